/*
 * Wraps a Ruby step call as a Cucumber step definition. The pattern is read from the call's index
 * data on first request and cached in `myPattern`. `setValue` rewrites the call's regex literal
 * and clears that cache, so the next read recomputes it. Variable names come from the parameters
 * of the block attached to the call.
 */
package org.jetbrains.plugins.ruby.cucumber.ruby.steps;

import com.intellij.openapi.util.Ref;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.cucumber.psi.i18n.JsonGherkinKeywordProvider;
import org.jetbrains.plugins.cucumber.steps.AbstractStepDefinition;
import org.jetbrains.plugins.ruby.cucumber.CucumberUtil;
import org.jetbrains.plugins.ruby.cucumber.ruby.RubyCucumberCallData;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RubyElementFactoryCore;
import org.jetbrains.plugins.ruby.ruby.lang.psi.basicTypes.stringLiterals.RRegexpLiteral;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.methods.RArgument;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.methods.RBlockArgumentList;
import org.jetbrains.plugins.ruby.ruby.lang.psi.expressions.RListOfExpressions;
import org.jetbrains.plugins.ruby.ruby.lang.psi.iterators.RBlockCall;
import org.jetbrains.plugins.ruby.ruby.lang.psi.iterators.RCodeBlock;
import org.jetbrains.plugins.ruby.ruby.lang.psi.methodCall.RCall;

public class RubyStepDefinition extends AbstractStepDefinition {
  /**
   * Null means not yet computed; a Ref holding null means computed and no pattern exists, which
   * avoids repeating the lookup.
   */
  protected Ref<String> myPattern;

  public RubyStepDefinition(PsiElement element) {
    super(element);
  }

  @Override
  public List<String> getVariableNames() {
    final PsiElement element = getElement();
    // Only a call with a block has parameters, e.g. `Given /(\d+) items/ do |count|` yields
    // ["count"].
    if (element != null && element.getParent() instanceof RBlockCall) {
      final PsiElement parent = element.getParent();
      final RCodeBlock block = ((RBlockCall)parent).getBlock();
      final RBlockArgumentList blockVars = block.getBlockArguments();
      if (blockVars != null)
      {
        final List<String> result = new ArrayList<>();
        for (RArgument arg : blockVars.getArguments()) {
          result.add(arg.getName());
        }
        return result;
      }
    }
    // No block or no block parameter list gives an empty list.
    return Collections.emptyList();
  }

  @Nullable
  protected String getCucumberRegexFromElement(PsiElement element) {
    if (myPattern == null) {
      final RCall call = CucumberUtil.getStepCall(element);
      if (call == null) return null;

      String result = null;
      final String command = call.getCommand();
      // Only calls whose command is a Gherkin step keyword get a pattern; any other command caches
      // null.
      if (JsonGherkinKeywordProvider.getKeywordProvider().isStepKeyword(command)) {
        result = getStepPattern(call);
      }
      myPattern = new Ref<>(result);
    }

    return myPattern.get();
  }

  @Nullable
  protected String getStepPattern(@NotNull final RCall call) {
    // The call data is cast without a check, so this relies on the call carrying
    // `RubyCucumberCallData`.
    final RubyCucumberCallData data = (RubyCucumberCallData) call.getData();
    return data.getExpressionValue();
  }

  public void setValue(@NotNull final String newValue) {
    final RCall call = CucumberUtil.getStepCall(getElement());
    if (call == null) return;

    final RListOfExpressions arguments = PsiTreeUtil.getChildOfType(call, RListOfExpressions.class);
    final RRegexpLiteral regex = PsiTreeUtil.getChildOfType(arguments, RRegexpLiteral.class);
    // Slashes would end the Ruby regex literal early, so each is escaped: "a/b" becomes "a\/b",
    // and the text built is "/a\/b/".
    final String escapedNewValue = newValue.replaceAll("/", "\\\\/");
    final PsiElement newString = RubyElementFactoryCore.createElementFromText(call, '/'+escapedNewValue+'/');
    // Nothing changes unless the call already has a regex literal argument; after replacing it the
    // cache is cleared so `getCucumberRegexFromElement` rereads the new pattern.
    if (regex != null) {
      regex.replace(newString);
      myPattern = null;
    }
  }

}
