// Stand-in for the IDE's search scope: files under some folders.
package com.intellij.psi.search

import java.nio.file.Path

class GlobalSearchScope {
  List<Path> roots

  boolean accept(Path file) { roots.any { file.startsWith(it) } }
  GlobalSearchScope uniteWith(GlobalSearchScope scope) { new GlobalSearchScope(roots: roots + scope.roots) }

  static GlobalSearchScope moduleWithDependenciesAndLibrariesScope(com.intellij.openapi.module.Module module, boolean includeTests) {
    new GlobalSearchScope(roots: [module.root] + module.libraries)
  }
}
