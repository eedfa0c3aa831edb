/*
 * Adapts Ruby code to the Cucumber plugin: it decides which Ruby files can hold step definitions,
 * loads every indexed `step` call visible to a module as step definition objects, and reports
 * which editable files contain them. `getAllStepDefinitions` reads `RubyCucumberCallIndex` and
 * picks a definition class per call from its `RubyCucumberCallData`. `getStepDefinitionContainers`
 * reuses that loading and then filters the files through `isWritableStepLikeFile`. Gherkin 6
 * support depends on the resolved cucumber gem version.
 */
package org.jetbrains.plugins.ruby.cucumber.ruby.steps;

import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.text.VersionComparatorUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.cucumber.BDDFrameworkType;
import org.jetbrains.plugins.cucumber.StepDefinitionCreator;
import org.jetbrains.plugins.cucumber.psi.GherkinFile;
import org.jetbrains.plugins.cucumber.steps.AbstractCucumberExtension;
import org.jetbrains.plugins.cucumber.steps.AbstractStepDefinition;
import org.jetbrains.plugins.ruby.cucumber.CucumberUtil;
import org.jetbrains.plugins.ruby.cucumber.ruby.RubyCucumberCallData;
import org.jetbrains.plugins.ruby.cucumber.ruby.RubyCucumberCallIndex;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.gem.util.RubyProjectGemSearchService;
import org.jetbrains.plugins.ruby.ruby.lang.RubyFileType;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RFile;
import org.jetbrains.plugins.ruby.ruby.lang.psi.expressions.RListOfExpressions;
import org.jetbrains.plugins.ruby.ruby.lang.psi.methodCall.RCall;

final class RubyCucumberExtension extends AbstractCucumberExtension {
  @Override
  public boolean isStepLikeFile(@NotNull PsiElement child, @NotNull PsiElement parent) {
    // Any Ruby file directly inside a directory counts as step-like, whatever its name or
    // contents.
    return parent instanceof PsiDirectory && child instanceof RFile;
  }

  @Override
  public boolean isWritableStepLikeFile(@NotNull PsiElement child, @NotNull PsiElement parent) {
    if (!isStepLikeFile(child, parent)) return false;

    // Writable means the file lies in some project module's own scope (tests included) or content
    // scope, so files that only come from libraries or gems are rejected.
    final Module[] modules = ModuleManager.getInstance(child.getProject()).getModules();
    for (Module module : modules) {
      if (module.getModuleScope(true).uniteWith(module.getModuleContentScope())
        .accept(child.getContainingFile().getVirtualFile())) return true;
    }

    return false;
  }

  @NotNull
  @Override
  public BDDFrameworkType getStepFileType() {
    return new BDDFrameworkType(RubyFileType.RUBY);
  }


  @NotNull
  @Override
  public StepDefinitionCreator getStepDefinitionCreator() {
    return new RubyStepDefinitionCreator();
  }

  @Override
  @Nullable
  public String getStepName(@NotNull final PsiElement step) {
    // For an argument list, the enclosing step call is found and its first argument holds the step
    // text; other elements fall back to the base behaviour.
    if (step instanceof RListOfExpressions) {
      final RCall stepCall = CucumberUtil.getStepInvocation(step);
      if (stepCall == null) return null;
      final PsiElement parameter = stepCall.getArguments().get(0);
      return CucumberUtil.getStepNameFromStepCall(parameter);
    }
    return super.getStepName(step);
  }

  @NotNull
  public static List<AbstractStepDefinition> getAllStepDefinitions(@NotNull final Module module) {
    // The scope adds dependencies, libraries and test sources to the content scope, so steps
    // defined in gems are loaded as well as the project's own.
    final GlobalSearchScope scope =
      GlobalSearchScope.moduleWithDependenciesAndLibrariesScope(module, true).
        uniteWith(module.getModuleContentWithDependenciesScope());

    // Index access must run under a read lock; "step" is the index key under which step calls are
    // stored.
    final Collection<RCall> steps = ReadAction.compute(
      () -> RubyCucumberCallIndex.getInstance().getElements(module.getProject(), scope, "step")
    );
    final ArrayList<AbstractStepDefinition> result = new ArrayList<>();
    for (RCall step : steps) {
      final Object data = step.getData();
      // Calls without `RubyCucumberCallData` cannot tell regex from non-regex patterns, so they
      // are skipped.
      if (!(data instanceof RubyCucumberCallData)) continue;
      final RubyStepDefinition stepDefinition;
      // Regex-based calls get `RubyStepDefinition`, all others `RubyStep3Definition`.
      if (((RubyCucumberCallData)data).isRegex()) {
        stepDefinition = new RubyStepDefinition(step);
      } else {
        stepDefinition = new RubyStep3Definition(step);
      }
      result.add(stepDefinition);
    }
    return result;
  }

  @NotNull
  @Override
  public List<AbstractStepDefinition> loadStepsFor(@Nullable PsiFile featureFile, @NotNull Module module) {
    // The feature file is ignored: every feature in a module sees the same full set of steps.
    return getAllStepDefinitions(module);
  }

  @NotNull
  @Override
  public Collection<? extends PsiFile> getStepDefinitionContainers(@NotNull GherkinFile file) {
    final Module module = ModuleUtilCore.findModuleForPsiElement(file);
    // A feature outside any module has no scope to search, so no containers are reported.
    if (module == null) return Collections.emptySet();
    final List<AbstractStepDefinition> stepDefs = loadStepsFor(file, module);
    // A set, so a file defining several steps is listed once.
    final Set<PsiFile> result = new HashSet<>();
    for (AbstractStepDefinition stepDef : stepDefs) {
      PsiElement stepDefElement = stepDef.getElement();
      if (stepDefElement == null) {
        continue;
      }
      PsiFile psiFile = stepDefElement.getContainingFile();
      // Definitions found in library files are loaded for matching but left out here because they
      // are not writable.
      if (isWritableStepLikeFile(psiFile, psiFile.getParent())) result.add(psiFile);
    }
    return result;
  }

  @Override
  public boolean isGherkin6Supported(@NotNull Module module) {
    GemInfo cucumberGemInfo = RubyProjectGemSearchService.Companion.findGem(module, "cucumber");
    if (cucumberGemInfo != null) {
      String version = cucumberGemInfo.getVersion();
      // True when the gem version is at least "4.0.0.a": "4.2.0" gives compare ≤ 0 and passes,
      // "3.1.2" gives a positive result and fails; a missing gem also yields false.
      return VersionComparatorUtil.compare("4.0.0.a", version) <= 0;
    }
    return false;
  }
}
