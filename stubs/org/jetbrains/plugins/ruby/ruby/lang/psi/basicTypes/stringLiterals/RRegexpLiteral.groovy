// Stand-in for the Ruby plug-in's literals.
package org.jetbrains.plugins.ruby.ruby.lang.psi.basicTypes.stringLiterals

class RRegexpLiteral extends com.intellij.psi.PsiElement {}

class RStringLiteral extends com.intellij.psi.PsiElement {}
