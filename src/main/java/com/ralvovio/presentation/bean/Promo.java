package com.ralvovio.presentation.bean;

/**
 * A checked promo code and its discount, in percent of the price.
 */
public final class Promo {
    public String code;
    public double value;

    public double promoValue() {
        return value;
    }
}
