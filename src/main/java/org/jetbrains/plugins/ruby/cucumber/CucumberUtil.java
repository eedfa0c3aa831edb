/*
 * Helpers that pick a Ruby call out of the syntax tree, find the `step` call that runs another
 * step from Ruby code, and read a step name from a string-literal argument.
 */
package org.jetbrains.plugins.ruby.cucumber;

import com.intellij.psi.PsiElement;

import org.jetbrains.plugins.ruby.ruby.lang.psi.basicTypes.stringLiterals.RStringLiteral;
import org.jetbrains.plugins.ruby.ruby.lang.psi.methodCall.RCall;

public final class CucumberUtil {
  public static RCall getStepCall(PsiElement element) {
    return element instanceof RCall ? (RCall)element : null;
  }

  // The call of these arguments when it runs a step from Ruby: step "name".
  public static RCall getStepInvocation(PsiElement arguments) {
    final RCall call = getStepCall(arguments.getParent());
    return call != null && call.getCommand().equals("step") ? call : null;
  }

  public static String getStepNameFromStepCall(PsiElement parameter) {
    return parameter instanceof RStringLiteral ? parameter.getText().replaceAll("^.|.$", "") : null;
  }
}
