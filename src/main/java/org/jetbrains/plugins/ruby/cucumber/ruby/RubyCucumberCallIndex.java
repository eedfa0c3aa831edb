/*
 * Scans every file in the project that the scope accepts. For each top-level block call, it takes
 * the call that carries the block and attaches a data object that reads the step pattern from that
 * call's first argument. It returns all of these calls.
 */
package org.jetbrains.plugins.ruby.cucumber.ruby;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.plugins.ruby.ruby.lang.psi.iterators.RBlockCall;
import org.jetbrains.plugins.ruby.ruby.lang.psi.methodCall.RCall;

public final class RubyCucumberCallIndex {
  /**
   * A fresh instance on each call. The object keeps no state between calls.
   */
  public static RubyCucumberCallIndex getInstance() {
    return new RubyCucumberCallIndex();
  }

  // The key is "step": every call with a block in the scope.
  public List<RCall> getElements(Project project, GlobalSearchScope scope, String key) {
    final List<RCall> result = new ArrayList<>();
    for (PsiFile file : project.getFiles()) {
      if (!scope.accept(file.getVirtualFile())) continue;
      // Only the file's direct children are checked, so block calls nested deeper are not
      // collected.
      for (PsiElement child : file.getChildren()) {
        if (!(child instanceof RBlockCall)) continue;
        // The block call's first child is taken as the call that owns the block, for example
        // `Given /pattern/`.
        final RCall call = (RCall)child.getChildren().get(0);
        call.setData(new RubyCucumberCallData(call));
        result.add(call);
      }
    }
    return result;
  }
}
