/*
 * Tests two Items for equivalence; the AlwaysEqual singleton reports every pair as equivalent.
 */
package com.ralvovio;

public interface EquivalenceCheck {
    boolean isEquivalent(Item item1, Item item2);

    final class AlwaysEqual implements EquivalenceCheck {
        public static final AlwaysEqual INSTANCE = new AlwaysEqual();

        private AlwaysEqual() {
        }

        @Override
        public boolean isEquivalent(Item item1, Item item2) {
            // Both arguments are ignored, including nulls.
            return true;
        }
    }
}
