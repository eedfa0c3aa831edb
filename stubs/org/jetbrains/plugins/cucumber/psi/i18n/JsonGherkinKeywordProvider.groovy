// Stand-in for the Gherkin plug-in's keywords, from io.cucumber's gherkin.
package org.jetbrains.plugins.cucumber.psi.i18n

class JsonGherkinKeywordProvider {
  static JsonGherkinKeywordProvider keywordProvider = new JsonGherkinKeywordProvider()
  Set<String> stepKeywords = io.cucumber.gherkin.GherkinDialects.dialects.collectMany { it.stepKeywords*.trim() }

  boolean isStepKeyword(String keyword) { keyword in stepKeywords }
}
