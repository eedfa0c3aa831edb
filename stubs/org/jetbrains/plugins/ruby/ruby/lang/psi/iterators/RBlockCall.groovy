// Stand-in for the Ruby plug-in's call with a block.
package org.jetbrains.plugins.ruby.ruby.lang.psi.iterators

class RBlockCall extends com.intellij.psi.PsiElement {
  RCodeBlock getBlock() { children[1] }
}

class RCodeBlock extends com.intellij.psi.PsiElement {
  org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.methods.RBlockArgumentList getBlockArguments() {
    children ? children[0] : null
  }
}
