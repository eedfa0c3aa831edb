// Stand-in for the Gherkin plug-in's feature file: its steps, one a line.
package org.jetbrains.plugins.cucumber.psi

import com.intellij.psi.*

class GherkinFile extends PsiFile {
  GherkinFile(com.intellij.openapi.project.Project project, java.nio.file.Path path) {
    super(project, path)
    for (String line : path.toFile().readLines()) {
      String[] words = line.trim().split(' ', 2)
      if (i18n.JsonGherkinKeywordProvider.keywordProvider.isStepKeyword(words[0])) add(new GherkinStep(text: words[0], name: words[1]))
    }
  }
}

class GherkinStep extends PsiElement {
  String name
}
