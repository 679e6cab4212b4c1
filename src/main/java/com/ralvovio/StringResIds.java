/*
 * Holds one static, non-final int resource identifier, mtrl_badge_content_description.
 */
package com.ralvovio;

public abstract class StringResIds {
    public static int mtrl_badge_content_description = 2131820550;
}
