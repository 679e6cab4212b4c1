package com.ralvovio.presentation.entity;

/**
 * A solved Geetest captcha, as the captcha view hands it over in JSON.
 */
public final class GeetestEntity {
    public String geetest_challenge;
    public String geetest_validate;
    public String geetest_seccode;
}
