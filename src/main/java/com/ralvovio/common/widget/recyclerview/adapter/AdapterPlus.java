package com.ralvovio.common.widget.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of type T: subclasses make the row holders, which show the items.
 */
public abstract class AdapterPlus<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final List<T> items = new ArrayList<>();

    /** Keeps the context only: an activity may pass itself before it is attached. */
    public AdapterPlus(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder onCreateHolder(ViewGroup parent, int viewType, LayoutInflater inflater);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType, LayoutInflater.from(context));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindItem(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A row view of the layout, not yet attached to the parent. */
    public View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Adds the items (none for null); hasMore tells whether a further page follows. */
    public void addItems(List<? extends T> more, boolean hasMore) {
        if (more != null) {
            items.addAll(more);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<? extends T> more) {
        addItems(more, false);
    }

    public void setItems(List<? extends T> items, boolean hasMore) {
        this.items.clear();
        addItems(items, hasMore);
    }
}
