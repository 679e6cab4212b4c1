/*
 * Lists Order items in a pull-to-refresh view with loading, empty, error and content states. Two
 * request paths feed OrderListViewModel.list(). loadOrders shows the Get loading state for the
 * first load and for error retries, while refreshOrders shows the Refresh state for
 * pull-to-refresh. Every result returns through the observer to handleOrdersResult, which clears
 * the adapter and picks the empty or content state. OrderListAdapter builds an OrderViewHolder per
 * row that shows the plan name, formatted price and creation date.
 */
package com.ralvovio.demo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvovio.ActivityOrderListBinding;
import com.ralvovio.BaseViewHolder;
import com.ralvovio.Dimens;
import com.ralvovio.Formats;
import com.ralvovio.ItemOrderBinding;
import com.ralvovio.Layouts;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.ralvovio.LoadMode;
import com.ralvovio.LogUtil;
import com.ralvovio.SpaceItemDecoration;
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus;
import com.ralvovio.presentation.bean.Order;
import com.ralvovio.presentation.vm.Resource;
import com.ralvovio.presentation.vm.order.OrderListViewModel;

import java.util.List;

public final class OrderListActivity extends ParentActivity {

    private final Lazy binding;
    private OrderListAdapter adapter;
    private OrderListViewModel listViewModel;

    public OrderListActivity() {
        super();
        binding = LazyKt.lazy(new OrderListBindingFactory(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the layout and sets it as content view
        getBinding();
        initialize();
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        getBinding().recyclerView.setLoadMoreEnabled(false);

        getBinding().recyclerView.setOnRefreshListener(() -> refreshOrders(OrderListActivity.this));

        // A retry from the error state reuses the initial-load path, not the refresh one.
        getBinding().recyclerView.setOnErrorListener(() -> retryLoad(OrderListActivity.this));

        getBinding().recyclerView.getRecycler().addItemDecoration(new SpaceItemDecoration(0,
                SpaceItemDecoration.Orientation.Vertical,
                getContext().getResources().getDimensionPixelOffset(Dimens.sizeMarginSmall),
                getContext().getResources().getDimensionPixelOffset(Dimens.sizeMarginSmall)));

        adapter = new OrderListActivity.OrderListAdapter(getContext());
        getBinding().recyclerView.setAdapter(adapter);

        listViewModel = ViewModelProviders.of(this).get(OrderListViewModel.class);
        // Registered before the first request below, so its result reaches handleOrdersResult.
        listViewModel.observerData(this, resource -> handleOrdersResult(this, (Resource) resource));

        loadOrders();
    }

    private ActivityOrderListBinding getBinding() {
        return (ActivityOrderListBinding) binding.getValue();
    }

    private static void retryLoad(final OrderListActivity activity) {
        activity.loadOrders();
    }

    private static void refreshOrders(final OrderListActivity activity) {
        // Same request as loadOrders; only the loading mode shown differs.
        activity.getBinding().recyclerView.showLoading(LoadMode.Refresh);
        activity.listViewModel.list();
    }

    private void loadOrders() {
        getBinding().recyclerView.showLoading(LoadMode.Get);
        listViewModel.list();
    }

    private static void handleOrdersResult(final OrderListActivity activity, Resource resource) {
        if (resource instanceof Resource.Success) {
            // Rows are cleared first, so an empty result leaves no stale orders behind.
            if (activity.adapter != null) {
                activity.adapter.clear();
            }
            // Only a non-null empty list counts as empty; a null list goes to the content branch.
            if (((Resource.Success) resource).getData() != null && ((List) ((Resource.Success) resource).getData()).isEmpty()) {
                activity.getBinding().recyclerView.showEmpty();
            } else {
                if (activity.adapter != null) {
                    activity.adapter.setItems((List) ((Resource.Success) resource).getData(), false);
                }
                activity.getBinding().recyclerView.showContent();
            }
        } else if (resource instanceof Resource.Failure) {
            activity.getBinding().recyclerView.showError();
        } else {
            LogUtil.log("when - else empty");
        }
    }

    public final class OrderListAdapter extends AdapterPlus {

        public OrderListAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
            return new OrderViewHolder(inflate(Layouts.item_order, parent));
        }

        public final class OrderViewHolder extends BaseViewHolder {
            private ItemOrderBinding binding;

            public OrderViewHolder(View itemView) {
                super(itemView);
                binding = ItemOrderBinding.bind(itemView);
            }

            @Override
            public void bind(int position, Object obj) {
                bindOrder(position, (Order) obj);
            }

            public void bindOrder(int position, Order data) {
                // A missing order or plan leaves the name blank.
                binding.planName.setText(data == null || data.getPlan() == null ? null : data.getPlan().getName());

                // A missing price is shown as "0.00"; the empty-string concatenation turns the
                // formatted value into a String.
                binding.price.setText("" + Formats.INSTANCE.formatPriceText(data == null || data.getPrice() == null ? "0.00" : data.getPrice()));

                // A missing creation time is formatted from 0L milliseconds.
                binding.createTime.setText(Formats.INSTANCE.formatDate(data == null || data.getCreateTime() == null ? 0L : data.getCreateTime().getTime()));
            }
        }
    }

}
