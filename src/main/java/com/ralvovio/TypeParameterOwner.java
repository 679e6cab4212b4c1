package com.ralvovio;

import java.util.List;

/**
 * A declaration with type parameters, in declaration order.
 */
public interface TypeParameterOwner {
    List<TypeParameterElement> getTypeParameters();
}
