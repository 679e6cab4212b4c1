package com.ralvovio;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that shows one item of an AdapterPlus.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private Object item;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The item this row shows now. */
    public Object getItem() {
        return item;
    }

    public abstract void bind(int position, Object item);

    /** Keeps the item, then shows it. */
    public void bindItem(int position, Object item) {
        this.item = item;
        bind(position, item);
    }
}
