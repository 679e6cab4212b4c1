package com.ralvovio;

import java.util.Collection;

/**
 * A declaration that carries annotations.
 */
public interface AnnotatedDeclaration {
    Collection getAnnotations();
}
