/*
 * Present case of OptionalValue holding one reference. get, orNull and or all return that
 * reference, isPresent is true, and equality and hashing delegate to it.
 */
package com.ralvovio;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

final class PresentOptional extends OptionalValue {
    private final Object reference;

    PresentOptional(Object obj) {
        this.reference = obj;
    }

    @Override
    public Object get() {
        return reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public Object orNull() {
        return reference;
    }

    @Override
    public Object or(Supplier defaultValue) {
        // The supplier is never called, but a null supplier still throws NullPointerException.
        Preconditions.checkNotNull(defaultValue);
        return reference;
    }

    @Override
    public boolean equals(Object object) {
        // Only another PresentOptional can be equal.
        if (object instanceof PresentOptional) {
            PresentOptional other = (PresentOptional) object;
            return reference.equals(other.reference);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return 1502476572 + reference.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + reference + ")";
    }
}
