// Stand-in for the IDE: opens folders as a project and prints the definitions of its feature steps.
package com.intellij.idea

import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import org.jetbrains.plugins.cucumber.psi.GherkinFile
import org.jetbrains.plugins.ruby.ruby.lang.psi.RFile
import java.nio.file.*

class Main {
  static Project open(String... folders) {
    Project project = new Project()
    List<Path> roots = folders.collect { Paths.get(it) }
    project.modules.add(new Module(project: project, root: roots[0], libraries: roots.drop(1)))
    for (Path path : roots.collectMany { Files.walk(it).sorted().toList() }) {
      if ("$path".endsWith('.rb')) project.files.add(new RFile(project, path))
      if ("$path".endsWith('.feature')) project.files.add(new GherkinFile(project, path))
    }
    project
  }

  static org.jetbrains.plugins.cucumber.steps.AbstractCucumberExtension extension() {
    String name = (Main.getResource('/META-INF/plugin.xml').text =~ /implementation="(.+?)"/)[0][1]
    Class.forName(name).getDeclaredConstructor().tap { accessible = true }.newInstance()
  }

  static void main(String[] args) {
    Project project = open(args)
    def extension = extension(), module = project.modules[0]
    for (file in project.files.findAll { it instanceof GherkinFile }) {
      def definitions = extension.loadStepsFor(file, module)
      for (step in file.children) {
        println "$step.text $step.name"
        for (definition in definitions.findAll { it.matches(step.name) }) {
          println "  $definition.element.containingFile.virtualFile $definition.variableNames"
        }
      }
    }
  }
}
