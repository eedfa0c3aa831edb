// Stand-in for the IDE's Ref.
package com.intellij.openapi.util

class Ref<T> {
  private T value

  Ref(T value) { this.value = value }
  T get() { value }
}
