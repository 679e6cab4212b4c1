/*
 * Holds one resolved type parameter: its source element, its position among the type parameters in
 * scope, the declaration it belongs to and the resolver context it was resolved in. It only stores
 * these four values and returns them.
 */
package com.ralvovio;

/**
 * A type parameter of a declaration, with its index among all the type parameters in scope.
 */
public final class ResolvedTypeParameter implements TypeParameterInfo {
    private final ResolverContext context;
    private final TypeParameterElement element;
    private final int index;
    private final AnnotatedDeclaration container;

    public ResolvedTypeParameter(ResolverContext context, TypeParameterElement element, int index, AnnotatedDeclaration container) {
        this.context = context;
        this.element = element;
        this.index = index;
        this.container = container;
    }

    public ResolverContext getContext() {
        return context;
    }

    public TypeParameterElement getElement() {
        return element;
    }

    public int getIndex() {
        return index;
    }

    public AnnotatedDeclaration getContainer() {
        return container;
    }
}
