package com.ralvovio;

import java.util.Collection;

/**
 * Something that carries annotations and can be switched off.
 */
public interface AnnotationHolder {
    Collection getAnnotations();

    boolean isEnabled();
}
