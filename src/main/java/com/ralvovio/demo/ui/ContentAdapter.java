/*
 * Shows strings one per row: AdapterPlus keeps the list and asks this class for row holders, each
 * a plain TextView built in code and set to its item's text.
 */
package com.ralvovio.demo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvovio.BaseViewHolder;
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus;

/**
 * Shows each string as one text row.
 */
public final class ContentAdapter extends AdapterPlus<String> {
    public ContentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        // The given inflater goes unused; the row is made from the parent's context and needs no
        // layout.
        return new BaseViewHolder(new TextView(parent.getContext())) {
            @Override
            public void bind(int position, Object item) {
                ((TextView) itemView).setText((String) item);
            }
        };
    }
}
