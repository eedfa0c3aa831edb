Given(/^I have (\d+) cukes$/) do |n|
  @cukes = n.to_i
end

When "I add {int} cukes" do |n|
  @cukes += n
end

Then "the cart holds {int} cukes" do |n|
  expect(@cukes).to eq(n)
end

Given "a full cart" do
  step "I have 5 cukes"
end
