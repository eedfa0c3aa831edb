// Stand-in for the Ruby plug-in's parser: one statement a line.
package org.jetbrains.plugins.ruby.ruby.lang.psi

import com.intellij.psi.*
import org.jetbrains.plugins.ruby.ruby.lang.psi.basicTypes.stringLiterals.*
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.methods.*
import org.jetbrains.plugins.ruby.ruby.lang.psi.expressions.*
import org.jetbrains.plugins.ruby.ruby.lang.psi.iterators.*
import org.jetbrains.plugins.ruby.ruby.lang.psi.methodCall.*

class RFile extends PsiFile {
  RFile(com.intellij.openapi.project.Project project, java.nio.file.Path path) {
    super(project, path)
    for (String line : path.toFile().readLines()) add(RubyElementFactoryCore.createElementFromText(this, line.trim()))
  }
}

class RubyElementFactoryCore {
  static PsiElement createElementFromText(PsiElement context, String text) {
    if (text ==~ '/.*/') return new RRegexpLiteral(text: text)
    if (text ==~ /(["']).*\1/) return new RStringLiteral(text: text)
    def matcher = text =~ /(\w+)[( ](.+?)\)?( do(?: \|(.*)\|)?)?/
    if (!matcher.matches()) return new PsiElement(text: text)
    PsiElement call = new RCall(text: matcher.group(1)), blockCall = new RBlockCall(), block = new RCodeBlock()
    call.add(new RListOfExpressions()).add(createElementFromText(context, matcher.group(2)))
    if (matcher.group(3) == null) return call
    blockCall.add(call)
    blockCall.add(block)
    if (matcher.group(4) != null) {
      PsiElement arguments = block.add(new RBlockArgumentList())
      for (String name : matcher.group(4).split(',')) arguments.add(new RArgument(text: name.trim()))
    }
    blockCall
  }
}
