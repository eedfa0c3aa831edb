Feature: Shop
  Scenario: Buy cukes
    Given I have 3 cukes
    When I add 2 cukes
    Then the cart holds 5 cukes
    And I get a bill for Ann
