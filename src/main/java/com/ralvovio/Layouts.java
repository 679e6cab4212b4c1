/*
 * Copies six generated layout ids into static fields that screens read. The fields are not final,
 * so each holds whatever was last assigned to it.
 */
package com.ralvovio;

/**
 * The layouts the screens inflate.
 */
public abstract class Layouts {
    public static int fragment_main_store_v2b = R.layout.fragment_main_store_v2b;
    public static int item_store_plan = R.layout.item_store_plan;
    public static int item_order = R.layout.item_order;
    public static int item_notification = R.layout.item_notification;
    public static int dialog_order_purchase = R.layout.dialog_order_purchase;
    public static int fragment_main_mine = R.layout.fragment_main_mine;
}
