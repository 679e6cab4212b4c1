/*
 * Lists the payment options offered, Alipay then WeChat Pay, each a display label with a code,
 * reached through the static Companion.
 */
package com.ralvovio;

import com.ralvovio.presentation.bean.PayType;

import java.util.Arrays;
import java.util.List;

/**
 * The ways to pay the purchase dialog offers.
 */
public final class PayTypeProvider {
    public static final Companion Companion = new Companion();

    private PayTypeProvider() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a new fixed-size list each call; adding or removing throws.
         */
        public List<PayType> getPayTypes() {
            return Arrays.asList(new PayType("Alipay", "alipay"), new PayType("WeChat Pay", "wxpay"));
        }
    }
}
