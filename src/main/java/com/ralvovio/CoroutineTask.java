/*
 * Task hierarchy whose only usable constructor takes a DefaultConstructorMarker. PendingRequest
 * carries a Function2 block, a CompletableDeferred, a Scope token and a Subscriber callback, all
 * set once at construction and read back through getters.
 */
package com.ralvovio;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CompletableDeferred;

public abstract class CoroutineTask {

    private CoroutineTask() {
    }

    /**
     * The marker argument is ignored, so subclasses can simply pass null, as PendingRequest does.
     */
    public CoroutineTask(DefaultConstructorMarker defaultMarker) {
        this();
    }

    /**
     * Every field is final, so a request's block, deferred, token and callback never change once
     * it is built.
     */
    public static final class PendingRequest extends CoroutineTask {
        private final Function2 block;
        private final CompletableDeferred deferred;
        private final Scope token;
        private final Subscriber callback;

        public PendingRequest(Function2 block, CompletableDeferred deferred, Scope token, Subscriber callback) {
            super(null);
            this.block = block;
            this.deferred = deferred;
            this.token = token;
            this.callback = callback;
        }

        public final CompletableDeferred getDeferred() {
            return this.deferred;
        }

        public final Subscriber getCallback() {
            return this.callback;
        }

        public Scope getToken() {
            return this.token;
        }

        public final Function2 getBlock() {
            return this.block;
        }
    }
}
