// Stand-in for the Gherkin plug-in's framework type and step creator.
package org.jetbrains.plugins.cucumber

class BDDFrameworkType {
  Object fileType

  BDDFrameworkType(Object fileType) { this.fileType = fileType }
}

interface StepDefinitionCreator {}
