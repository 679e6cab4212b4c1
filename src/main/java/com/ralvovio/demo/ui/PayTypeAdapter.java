/*
 * Lists pay types as radio buttons with one choice at a time: a tap records the tapped type,
 * rebinds every row so that only it shows checked, then tells the listener.
 */
package com.ralvovio.demo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ralvovio.BaseViewHolder;
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus;
import com.ralvovio.presentation.bean.PayType;

/**
 * The ways to pay, one choice at a time; the listener is told of each choice.
 */
public final class PayTypeAdapter extends AdapterPlus<PayType> {
    public interface OnPayTypeSelectedListener {
        void onPayTypeSelected(PayType payType);
    }

    private OnPayTypeSelectedListener listener;
    private PayType selected;

    public PayTypeAdapter(Context context) {
        super(context);
    }

    public void setOnPayTypeSelectedListener(OnPayTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        RadioButton row = new RadioButton(parent.getContext());
        return new BaseViewHolder(row) {
            @Override
            public void bind(int position, Object item) {
                row.setText(((PayType) item).name);
                // Compared by identity, so the selected object must be the very item in the list;
                // an equal copy would not show checked.
                row.setChecked(item == selected);
                row.setOnClickListener(clicked -> select((PayType) item));
            }
        };
    }

    private void select(PayType payType) {
        selected = payType;
        // Rebinding all rows is what unchecks the row chosen before. With no listener set, the
        // choice is only recorded.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onPayTypeSelected(payType);
        }
    }
}
