// Stand-in for the IDE's project.
package com.intellij.openapi.project

class Project {
  List<com.intellij.openapi.module.Module> modules = []
  List<com.intellij.psi.PsiFile> files = []
}
