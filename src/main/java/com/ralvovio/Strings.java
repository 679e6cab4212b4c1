/*
 * Copies seven generated string ids, for plan contents, account validity, purchase success, pay
 * errors, balance, pay-type choice and the sign-in prompt, into static fields the screens read.
 */
package com.ralvovio;

/**
 * The strings the screens read by id.
 */
public abstract class Strings {
    public static int shop_plan_include_format = R.string.shop_plan_include_format;
    public static int shop_plan_config_account_valid_format = R.string.shop_plan_config_account_valid_format;
    public static int shop_plan_purchase_success = R.string.shop_plan_purchase_success;
    public static int pay_status_error = R.string.pay_status_error;
    public static int pay_balance_format = R.string.pay_balance_format;
    public static int pay_choose_type = R.string.pay_choose_type;
    public static int sign_in_first = R.string.sign_in_first;
}
