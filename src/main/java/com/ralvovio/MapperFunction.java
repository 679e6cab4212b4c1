/*
 * Function1 that passes a Request to StateConverter.fromRequest and returns the result; any other
 * argument type fails the cast.
 */
package com.ralvovio;

import kotlin.jvm.functions.Function1;

class MapperFunction implements Function1 {
    public static final MapperFunction INSTANCE = new MapperFunction();

    public MapperFunction() {
    }

    @Override
    public Object invoke(Object obj) {
        return StateConverter.fromRequest((Request) obj);
    }
}
