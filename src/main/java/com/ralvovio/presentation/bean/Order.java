package com.ralvovio.presentation.bean;

import java.util.Date;

/**
 * A plan the user bought, what it cost and when.
 */
public final class Order {
    public Plan plan;
    public String price;
    public Date createTime;

    public Plan getPlan() {
        return plan;
    }

    public String getPrice() {
        return price;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
