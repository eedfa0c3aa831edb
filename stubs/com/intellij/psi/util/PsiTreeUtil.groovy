// Stand-in for the IDE's PSI tree helpers.
package com.intellij.psi.util

import com.intellij.psi.PsiElement

class PsiTreeUtil {
  static <T extends PsiElement> T getChildOfType(PsiElement element, Class<T> type) {
    element?.children?.find { type.isInstance(it) }
  }
}
