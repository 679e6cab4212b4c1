package com.ralvovio.presentation.bean;

/**
 * The newest app version the panel offers.
 */
public final class Version {
    public String name;
    public int code;
    public String url;
}
