// Stand-in for the IDE's modules: a folder and library folders.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import com.intellij.psi.search.GlobalSearchScope
import java.nio.file.Path

class Module {
  Project project
  Path root
  List<Path> libraries = []

  GlobalSearchScope getModuleScope(boolean includeTests) { new GlobalSearchScope(roots: [root]) }
  GlobalSearchScope getModuleContentScope() { getModuleScope(true) }
  GlobalSearchScope getModuleContentWithDependenciesScope() { getModuleScope(true) }
}

class ModuleManager {
  Module[] modules

  static ModuleManager getInstance(Project project) { new ModuleManager(modules: project.modules) }
}

class ModuleUtilCore {
  static Module findModuleForPsiElement(com.intellij.psi.PsiElement element) {
    element.project.modules.find { it.moduleContentScope.accept(element.containingFile.virtualFile) }
  }
}
