// Stand-in for the Gherkin plug-in's extension point and step definition.
package org.jetbrains.plugins.cucumber.steps

import com.intellij.openapi.module.Module
import com.intellij.psi.*
import org.jetbrains.plugins.cucumber.*
import org.jetbrains.plugins.cucumber.psi.*

abstract class AbstractCucumberExtension {
  abstract boolean isStepLikeFile(PsiElement child, PsiElement parent)
  abstract boolean isWritableStepLikeFile(PsiElement child, PsiElement parent)
  abstract BDDFrameworkType getStepFileType()
  abstract StepDefinitionCreator getStepDefinitionCreator()
  String getStepName(PsiElement step) { step instanceof GherkinStep ? step.name : null }
  abstract List<AbstractStepDefinition> loadStepsFor(PsiFile featureFile, Module module)
  abstract Collection<? extends PsiFile> getStepDefinitionContainers(GherkinFile file)
  abstract boolean isGherkin6Supported(Module module)
}

abstract class AbstractStepDefinition {
  PsiElement element

  AbstractStepDefinition(PsiElement element) { this.element = element }

  abstract List<String> getVariableNames()
  protected abstract String getCucumberRegexFromElement(PsiElement element)

  boolean matches(String stepName) {
    String regex = getCucumberRegexFromElement(element)
    regex != null && stepName =~ regex
  }
}
