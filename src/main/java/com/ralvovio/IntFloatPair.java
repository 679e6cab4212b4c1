/*
 * Immutable value pair of an int count and a float scale, usable as a hash key.
 */
package com.ralvovio;

public final class IntFloatPair {
    
    public final int count;
    
    public final float scale;

    public IntFloatPair(int count, float scale) {
        this.count = count;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IntFloatPair intFloatPair = (IntFloatPair) o;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f, agreeing with floatToIntBits in hashCode.
        return count == intFloatPair.count && Float.compare(intFloatPair.scale, scale) == 0;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + count;
        result = 31 * result + Float.floatToIntBits(scale);
        return result;
    }
}
