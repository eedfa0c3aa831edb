// Stand-in for the Ruby plug-in's gem search; no room to read gems, so it finds none.
package org.jetbrains.plugins.ruby.gem.util

class RubyProjectGemSearchService {
  public static final RubyProjectGemSearchService Companion = new RubyProjectGemSearchService()

  org.jetbrains.plugins.ruby.gem.GemInfo findGem(com.intellij.openapi.module.Module module, String name) { null }
}
