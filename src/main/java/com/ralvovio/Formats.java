package com.ralvovio;

import android.text.Html;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * How prices, dates and notice texts show.
 */
public final class Formats {
    public static final Formats INSTANCE = new Formats();

    private Formats() {
    }

    /** Two decimals: 9.9 gives "9.90". */
    public String formatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    /** A price text with the currency sign: "9.90" gives "￥9.90". */
    public String formatPriceText(String price) {
        return "￥" + price;
    }

    /** Epoch milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone. */
    public String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }

    /** A notice's HTML as styled text; null gives "". */
    public CharSequence formatContent(String content) {
        return content == null ? "" : Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
    }
}
