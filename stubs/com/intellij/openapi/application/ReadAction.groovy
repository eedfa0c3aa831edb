// Stand-in for the IDE's read action.
package com.intellij.openapi.application

class ReadAction {
  static <T> T compute(java.util.function.Supplier<T> computation) { computation.get() }
}
