/*
 * Wraps an inflated store-plan card and holds its views: text fields for name, price, level,
 * connector, speed, validity and reset, a buy button, a nested list for the plan's contents and a
 * group. Each view is looked up once by id under the card's root when bind is called, so an
 * adapter filling many cards reuses the found references.
 */
package com.ralvovio;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of item_store_plan: one plan of the store.
 */
public final class ItemStorePlanBinding implements ViewBinding {
    private final View root;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView levelText;
    public final TextView connectorText;
    public final TextView speedText;
    public final TextView validityText;
    public final TextView resetText;
    public final TextView resetValueText;
    /**
     * Typed as a plain View, so callers get click listeners and other View methods but nothing
     * specific to a button class.
     */
    public final View buyButton;
    public final RecyclerView contentList;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references at
     * once.
     */
    public final Group extraGroup;

    private ItemStorePlanBinding(View root) {
        this.root = root;
        this.nameText = BindingViews.require(root, R.id.nameText);
        this.priceText = BindingViews.require(root, R.id.priceText);
        this.levelText = BindingViews.require(root, R.id.levelText);
        this.connectorText = BindingViews.require(root, R.id.connectorText);
        this.speedText = BindingViews.require(root, R.id.speedText);
        this.validityText = BindingViews.require(root, R.id.validityText);
        this.resetText = BindingViews.require(root, R.id.resetText);
        this.resetValueText = BindingViews.require(root, R.id.resetValueText);
        this.buyButton = BindingViews.require(root, R.id.buyButton);
        this.contentList = BindingViews.require(root, R.id.contentList);
        this.extraGroup = BindingViews.require(root, R.id.extraGroup);
    }

    public static ItemStorePlanBinding bind(View root) {
        return new ItemStorePlanBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
