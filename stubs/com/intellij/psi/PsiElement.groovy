// Stand-in for the IDE's PSI tree.
package com.intellij.psi

import com.intellij.openapi.project.Project
import java.nio.file.Path

class PsiElement {
  String text
  PsiElement parent
  List<PsiElement> children = []

  Project getProject() { containingFile.project }
  PsiFile getContainingFile() { parent.containingFile }

  PsiElement add(PsiElement child) {
    child.parent = this
    children.add(child)
    child
  }

  PsiElement replace(PsiElement element) {
    Collections.replaceAll(parent.children, this, element)
    element.parent = parent
    element
  }
}

class PsiFile extends PsiElement {
  Project project
  Path virtualFile

  PsiFile(Project project, Path virtualFile) {
    this.project = project
    this.virtualFile = virtualFile
  }

  PsiFile getContainingFile() { this }
  PsiDirectory getParent() { new PsiDirectory() }
}

class PsiDirectory extends PsiElement {}
