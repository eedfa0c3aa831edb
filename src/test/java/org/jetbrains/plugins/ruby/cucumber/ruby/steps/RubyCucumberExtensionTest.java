/*
 * Tests the Ruby Cucumber extension on the example/shop project, with example/gems as a library.
 * The tests cover finding steps by their text, Cucumber-expression steps, step file listing, block
 * parameter names, the name of a step run from Ruby, and renaming a step's pattern.
 */
package org.jetbrains.plugins.ruby.cucumber.ruby.steps;

import com.intellij.idea.Main;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

import java.util.List;
import java.util.Set;

import org.jetbrains.plugins.cucumber.psi.GherkinFile;
import org.jetbrains.plugins.cucumber.steps.*;
import org.jetbrains.plugins.ruby.ruby.lang.RubyFileType;
import org.junit.Test;

import static org.junit.Assert.*;

public class RubyCucumberExtensionTest {
  private final Project project = Main.open("example/shop", "example/gems");
  private final AbstractCucumberExtension extension = Main.extension();
  /**
   * These fields initialise in order, and file() reads project, so project must be declared before
   * them.
   */
  private final PsiFile steps = file("shop/steps.rb"), library = file("gems/steps.rb");

  private PsiFile file(String path) {
    return project.getFiles().stream().filter(file -> file.getVirtualFile().endsWith(path)).findFirst().get();
  }

  private AbstractStepDefinition find(String step) {
    // Loads the step definitions of the first module with no feature file given. It returns the
    // first definition that matches the text, or null.
    return extension.loadStepsFor(null, project.getModules().get(0)).stream().filter(d -> d.matches(step)).findFirst().orElse(null);
  }

  @Test
  public void findsStepsInModuleAndLibrary() {
    assertSame(steps, find("I have 3 cukes").getElement().getContainingFile());
    assertSame(library, find("I get a bill for Ann").getElement().getContainingFile());
    assertNull(find("works"));
  }

  @Test
  public void findsCucumberExpressionSteps() {
    assertTrue(find("the cart holds 5 cukes") instanceof RubyStep3Definition);
    assertNull(find("the cart is red"));
  }

  @Test
  public void listsStepFiles() {
    assertFalse(extension.isWritableStepLikeFile(library, library.getParent()));
    // Only the module's own steps file counts as a container. The library file is left out.
    assertEquals(Set.of(steps), extension.getStepDefinitionContainers((GherkinFile)file("shop.feature")));
    assertSame(RubyFileType.RUBY, extension.getStepFileType().getFileType());
  }

  @Test
  public void namesBlockParameters() {
    assertEquals(List.of("paper", "who"), find("I get a bill for Ann").getVariableNames());
    assertEquals(List.of(), find("a full cart").getVariableNames());
  }

  @Test
  public void namesStepRunFromRuby() {
    // step "I have 5 cukes", line 14
    assertEquals("I have 5 cukes", extension.getStepName(steps.getChildren().get(13).getChildren().get(0)));
  }

  @Test
  public void renamesRegexStepOnly() {
    final AbstractStepDefinition step = find("I have 3 cukes");
    ((RubyStepDefinition)step).setValue("^I own (\\d+) cuke/s$");
    // The Java string's doubled backslash becomes \d+ in the regex, so "3" fills the group.
    assertTrue(step.matches("I own 3 cuke/s"));
    assertFalse(step.matches("I have 3 cukes"));
    ((RubyStepDefinition)find("I add 2 cukes")).setValue("x");
    // The step is still found by its old text after the call, so setting a value left a step of
    // this kind unchanged.
    assertNotNull(find("I add 2 cukes"));
  }
}
