package unnamed;

final class NoOpEffect implements Effect {
   public ItemStack2 apply(BlockContext context, ItemStack2 stack) {
      return stack;
   }
}
