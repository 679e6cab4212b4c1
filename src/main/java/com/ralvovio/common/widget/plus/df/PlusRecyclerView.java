package com.ralvovio.common.widget.plus.df;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvovio.LoadMode;
import com.ralvovio.R;

/**
 * A list with pull-to-refresh that shows one state at a time: loading, its rows, empty, or an
 * error that retries when tapped.
 */
public class PlusRecyclerView extends FrameLayout {
    /** Told when the user taps the error view to retry. */
    public interface OnErrorListener {
        void onRetry();
    }

    private final SwipeRefreshLayout refresh;
    private final RecyclerView recycler;
    private final View emptyView;
    private final View errorView;
    private final View loadingView;

    public PlusRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_plus_recycler, this, true);
        refresh = findViewById(R.id.plus_refresh_view);
        recycler = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.plus_refresh_empty_view);
        errorView = findViewById(R.id.plus_refresh_error_view);
        loadingView = findViewById(R.id.loading_view);
    }

    public RecyclerView getRecycler() {
        return recycler;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    /** Whether reaching the end may load a further page; the app's lists are one page each. */
    public void setLoadMoreEnabled(boolean enabled) {
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refresh.setOnRefreshListener(listener);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorView.setOnClickListener(view -> listener.onRetry());
    }

    public void showLoading(LoadMode mode) {
        if (mode == LoadMode.Refresh) {
            refresh.setRefreshing(true);
        } else {
            show(loadingView);
        }
    }

    public void showContent() {
        show(recycler);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /** Shows the state's view; the list stays under it, so a pull refreshes from any state. */
    private void show(View state) {
        refresh.setRefreshing(false);
        recycler.setVisibility(state == recycler ? VISIBLE : INVISIBLE);
        for (View view : new View[]{emptyView, errorView, loadingView}) {
            view.setVisibility(view == state ? VISIBLE : GONE);
        }
    }
}
