package com.ralvovio.presentation.bean;

/**
 * A requested payment: the link to pay at, the trade number to ask about it, how it is paid and
 * the kind of link.
 */
public final class Payment {
    public final String url;
    public final String pid;
    public final PayType payType;
    public final String type;

    public Payment(String url, String pid, PayType payType, String type) {
        this.url = url;
        this.pid = pid;
        this.payType = payType;
        this.type = type;
    }
}
