Then(/^I get a (\w+) for (\w+)$/) do |paper, who|
  puts who
end

Then "the cart is {color}" do |color|
end

it "works" do
end
