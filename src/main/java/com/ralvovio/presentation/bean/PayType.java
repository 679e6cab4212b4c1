package com.ralvovio.presentation.bean;

/**
 * A way to pay: its name as shown and the method the panel knows it by.
 */
public final class PayType {
    public final String name;
    public final String method;

    public PayType(String name, String method) {
        this.name = name;
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
