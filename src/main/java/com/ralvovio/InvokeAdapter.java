/*
 * Function1 adapter that casts its argument to InputEvent and passes it, with the wrapped
 * interceptor, to the static Interceptors.Interceptor.intercept, returning that result.
 */
package com.ralvovio;

import android.view.InputEvent;

import kotlin.jvm.functions.Function1;

class InvokeAdapter implements Function1 {
    private final Interceptors.Interceptor delegate;

    public InvokeAdapter(Interceptors.Interceptor interceptor) {
        this.delegate = interceptor;
    }

    @Override
    public Object invoke(Object obj) {
        return Interceptors.Interceptor.intercept(this.delegate, (InputEvent) obj);
    }
}
