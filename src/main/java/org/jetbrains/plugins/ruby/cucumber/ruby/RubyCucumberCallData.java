package org.jetbrains.plugins.ruby.cucumber.ruby;

import org.jetbrains.plugins.ruby.ruby.lang.psi.basicTypes.stringLiterals.RRegexpLiteral;
import org.jetbrains.plugins.ruby.ruby.lang.psi.methodCall.RCall;

// Read from the first argument each time, so a renamed step gives its new pattern.
public final class RubyCucumberCallData {
  private final RCall myCall;

  public RubyCucumberCallData(RCall call) {
    myCall = call;
  }

  public boolean isRegex() {
    return myCall.getArguments().get(0) instanceof RRegexpLiteral;
  }

  public String getExpressionValue() {
    return myCall.getArguments().get(0).getText().replaceAll("^.|.$", "");
  }
}
