// Stand-in for the Ruby plug-in's gem.
package org.jetbrains.plugins.ruby.gem

class GemInfo {
  String version
}
