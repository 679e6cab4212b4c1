/*
 * Interface joining Element, Annotated and Declared, and adding tag, label and enabled-state
 * accessors.
 */
package com.ralvovio;

public interface Named extends Element, Annotated, Declared {
    String getTag();

    String getLabel();

    boolean isEnabled();
}
