// Stand-in for the IDE's version comparison; not rebuilt, as no gem is found.
package com.intellij.util.text

class VersionComparatorUtil {
  static int compare(String v1, String v2) { throw new UnsupportedOperationException() }
}
