/*
 * The order list sits two levels deep, at data.data, so a reader must null-check both the outer
 * Data and its list.
 */
package com.ralvovio.presentation.entity;

import com.ralvovio.presentation.bean.Order;

import java.util.List;

/**
 * The panel's answer listing the user's orders.
 */
public final class OrderListEntity {
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        public List<Order> data;

        public List<Order> getData() {
            return data;
        }
    }
}
