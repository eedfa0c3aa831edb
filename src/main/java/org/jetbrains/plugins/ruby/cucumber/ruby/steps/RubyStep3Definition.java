/*
 * A step definition for Cucumber expressions. The cucumber-expressions library turns the text that
 * the base class reads into a regular expression before it is matched.
 */
package org.jetbrains.plugins.ruby.cucumber.ruby.steps;

import com.intellij.psi.PsiElement;

import io.cucumber.cucumberexpressions.*;

import java.util.Locale;

import org.jetbrains.plugins.ruby.ruby.lang.psi.methodCall.RCall;

public class RubyStep3Definition extends RubyStepDefinition {
  /**
   * A single shared factory with an English registry. It knows only the library's built-in
   * parameter types, such as {int}.
   */
  private static final ExpressionFactory FACTORY = new ExpressionFactory(new ParameterTypeRegistry(Locale.ENGLISH));

  public RubyStep3Definition(PsiElement element) {
    super(element);
  }

  @Override
  protected String getStepPattern(RCall call) {
    try {
      // The base class's pattern is compiled as an expression. For example, {int} becomes the
      // library's number group, and the regex source is returned.
      return FACTORY.createExpression(super.getStepPattern(call)).getRegexp().pattern();
    }
    catch (UndefinedParameterTypeException e) {
      // A parameter type that the Ruby project defines itself.
      return null;
    }
  }
}
