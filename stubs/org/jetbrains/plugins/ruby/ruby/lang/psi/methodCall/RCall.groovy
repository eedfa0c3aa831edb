// Stand-in for the Ruby plug-in's method call.
package org.jetbrains.plugins.ruby.ruby.lang.psi.methodCall

import com.intellij.psi.PsiElement

class RCall extends PsiElement {
  Object data

  String getCommand() { text }
  List<PsiElement> getArguments() { children[0].children }
}
