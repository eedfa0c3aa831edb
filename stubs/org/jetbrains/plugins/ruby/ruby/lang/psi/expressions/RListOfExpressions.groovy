// Stand-in for the Ruby plug-in's argument list.
package org.jetbrains.plugins.ruby.ruby.lang.psi.expressions

class RListOfExpressions extends com.intellij.psi.PsiElement {}
