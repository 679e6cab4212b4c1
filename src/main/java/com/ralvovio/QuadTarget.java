/*
 * Wraps a delegate through DelegatingWrapper, keeps a Target, and implements Quad.
 */
package com.ralvovio;

public final class QuadTarget extends DelegatingWrapper implements Quad {
    private final Target target;

    public QuadTarget(Delegate delegate, Target target) {
        super(delegate);
        this.target = target;
    }


}
