// Stand-in for the Ruby plug-in's block parameters.
package org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.methods

class RArgument extends com.intellij.psi.PsiElement {
  String getName() { text }
}

class RBlockArgumentList extends com.intellij.psi.PsiElement {
  List<RArgument> getArguments() { children }
}
