package com.ralvovio.presentation.entity;

/**
 * The panel's answer to a payment request. The link to pay at comes in one of several fields,
 * depending on the payment service.
 */
public final class PaymentEntity {
    public Result result;
    public String url;
    public String qrcode;
    public String txt;
    public String code;
    public String pid;
    public String type;

    public Result getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getTxt() {
        return txt;
    }

    public String getCode() {
        return code;
    }

    public String getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public static final class Result {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
