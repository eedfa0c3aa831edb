// Stand-in for the Ruby plug-in's file type.
package org.jetbrains.plugins.ruby.ruby.lang

class RubyFileType {
  public static final RubyFileType RUBY = new RubyFileType()
}
