package com.ralvovio.presentation.entity;

import java.util.List;

/**
 * The paybacks of invited users: how many, and the entries.
 */
public final class Paybacks {
    public int total;
    public List<Back> data;

    public int getTotal() {
        return total;
    }

    public List<Back> getData() {
        return data;
    }
}
