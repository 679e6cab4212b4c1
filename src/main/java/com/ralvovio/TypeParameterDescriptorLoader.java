package com.ralvovio;

import kotlin.jvm.functions.Function1;

/**
 * Fills a scoped resolver's cache: builds the descriptor of one type parameter.
 */
final class TypeParameterDescriptorLoader implements Function1 {
    private final ScopedTypeParameterResolver resolver;

    TypeParameterDescriptorLoader(ScopedTypeParameterResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object typeParameter) {
        return ScopedTypeParameterResolver.createTypeParameterDescriptor(resolver, (TypeParameterElement) typeParameter);
    }
}
