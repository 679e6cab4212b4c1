package com.ralvovio;

/**
 * Resolves the type parameters in scope.
 */
public interface TypeParameterLookup {
    TypeParameterInfo resolveTypeParameter(TypeParameterElement typeParameter);
}
