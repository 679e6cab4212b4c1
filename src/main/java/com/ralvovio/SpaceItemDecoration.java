/*
 * Gives each list row its spacing as the list lays it out: a top offset, a bottom offset on the
 * last row only, and the same side inset on the left and right.
 */
package com.ralvovio;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces list rows: edge before the first and after the last row, between between rows, and side
 * across the list.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public enum Orientation {
        Vertical
    }

    private final int edge;
    private final int between;
    private final int side;

    public SpaceItemDecoration(int edge, Orientation orientation, int between, int side) {
        this.edge = edge;
        this.between = between;
        this.side = side;
    }

    /**
     * The argument order differs from the main constructor: side comes first here.
     */
    public SpaceItemDecoration(int side, int edge, int between) {
        this(edge, Orientation.Vertical, between, side);
    }

    public SpaceItemDecoration(int between) {
        this(0, Orientation.Vertical, between, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With edge 16 and between 8 in three rows: row 0 gets top 16, rows 1 and 2 top 8, and row
        // 2 also bottom 16.
        int start = position == 0 ? edge : between;
        int end = position == state.getItemCount() - 1 ? edge : 0;
        outRect.set(side, start, side, end);
    }
}
