/*
 * A balance purchase request: the purchase dialog sets plan id and promo only, so autoReset and
 * disableOther stay false unless set elsewhere.
 */
package com.ralvovio.presentation.bean;

/**
 * A purchase of a plan from the balance.
 */
public final class PurchaseEditor {
    public String promo;
    public String planId;
    public boolean autoReset;
    public boolean disableOther;

    public String getPromo() {
        return promo;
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
}
