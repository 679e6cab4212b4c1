/*
 * Plain request filled field by field before checkout: the purchase dialog sets plan id, formatted
 * price, pay type and promo, and the other fields keep their defaults, false or null, unless a
 * caller sets them.
 */
package com.ralvovio.presentation.bean;

/**
 * A request to pay for a plan with a pay type.
 */
public final class PayRequestEditor {
    /**
     * Text, already formatted by the caller.
     */
    public String price;
    public PayType payType;
    public String planId;
    public boolean autoReset;
    public boolean disableOther;
    public String promo;
    public String payment;
    public boolean traffic;

    public String getPrice() {
        return price;
    }

    public PayType getPayType() {
        return payType;
    }

    public String getPlanId() {
        return planId;
    }

    public boolean getAutoReset() {
        return autoReset;
    }

    public boolean getDisableOther() {
        return disableOther;
    }

    public String getPromo() {
        return promo;
    }

    public String getPayment() {
        return payment;
    }

    public boolean getTraffic() {
        return traffic;
    }
}
