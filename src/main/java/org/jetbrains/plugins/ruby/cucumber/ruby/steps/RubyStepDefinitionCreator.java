package org.jetbrains.plugins.ruby.cucumber.ruby.steps;

import org.jetbrains.plugins.cucumber.StepDefinitionCreator;

// Writing a new step definition does not fit in this project's size limit; it writes none yet.
final class RubyStepDefinitionCreator implements StepDefinitionCreator {
}
