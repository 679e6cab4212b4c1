/*
 * Shows a list of Notification items in a pull-to-refresh view. The view binding is created lazily
 * on first access, which also sets the content view, so onCreate touches it before initialize().
 * initView wires the list, adapter and NoticesViewModel, then requests the first load. Each
 * refresh calls get() again, and every result reaches handleResult through the view-model
 * observer, which replaces the adapter rows or shows the error state. NotificationAdapter creates
 * a NotificationViewHolder per row that copies the title, formatted content and time from a
 * Notification.
 */
package com.ralvovio.demo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.ActivityNotificationBinding;
import com.ralvovio.BaseViewHolder;
import com.ralvovio.Dimens;
import com.ralvovio.Formats;
import com.ralvovio.ItemNotificationBinding;
import com.ralvovio.Layouts;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.ralvovio.LogUtil;
import com.ralvovio.SpaceItemDecoration;
import com.ralvovio.common.widget.recyclerview.LinearLayoutManagerWrapper;
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus;
import com.ralvovio.presentation.bean.Notification;
import com.ralvovio.presentation.vm.Resource;
import com.ralvovio.presentation.vm.user.NoticesViewModel;

import java.util.List;

public final class NotificationActivity extends ParentActivity {

    /**
     * Lazy holder for ActivityNotificationBinding; the factory runs once, on the first getValue(),
     * and the binding is then cached.
     */
    private final Lazy binding;
    private NotificationAdapter adapter;
    private NoticesViewModel noticesViewModel;

    public NotificationActivity() {
        super();
        // The factory only stores this activity here; inflating waits until getBinding() is first
        // called in onCreate, when the activity can take a content view.
        binding = LazyKt.lazy(new NotificationBindingFactory(this));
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
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(this));

        getBinding().recyclerView.setLoadMoreEnabled(false);

        // Pull-to-refresh only re-requests the data; the result arrives through the observer
        // registered below, not here.
        getBinding().recyclerView.setOnRefreshListener(() -> loadNotices(this));

        adapter = new NotificationAdapter(this);
        getBinding().recyclerView.setAdapter(adapter);

        // One small-margin size in pixels is passed for all three spacing arguments of the
        // decoration.
        int size = getContext().getResources().getDimensionPixelOffset(Dimens.sizeMarginSmall2);
        getBinding().recyclerView.getRecycler().addItemDecoration(new SpaceItemDecoration(size, size, size));

        RecyclerView.ItemAnimator animator = getBinding().recyclerView.getRecycler().getItemAnimator();
        if (animator != null) {
            // A zero change duration makes updated rows redraw at once instead of cross-fading.
            animator.setChangeDuration(0L);
        }

        noticesViewModel = ViewModelProviders.of(this).get(NoticesViewModel.class);
        // The observer follows this activity's lifecycle; each Resource emitted is routed to
        // handleResult.
        noticesViewModel.observerData(this, resource -> handleResult(this, (Resource) resource));

        // Initial load, issued after the observer is registered.
        noticesViewModel.get();
    }

    private final ActivityNotificationBinding getBinding() {
        return (ActivityNotificationBinding) binding.getValue();
    }

    private static void loadNotices(final NotificationActivity activity) {
        activity.noticesViewModel.get();
    }

    private static void handleResult(final NotificationActivity activity, Resource resource) {
        // Old rows are cleared before the new list is added, so a refresh replaces the list rather
        // than appending to it.
        if (resource instanceof Resource.Success) {
            if (activity.adapter != null) {
                activity.adapter.clear();
            }
            if (activity.adapter != null) {
                activity.adapter.addItems((List) ((Resource.Success) resource).getData());
            }
            activity.getBinding().recyclerView.showContent();
        } else if (resource instanceof Resource.Failure) {
            activity.getBinding().recyclerView.showError();
        } else {
            // Any other Resource type changes no view and is only logged.
            LogUtil.log("when - else empty");
        }
    }

    public final class NotificationAdapter extends AdapterPlus {
        public NotificationAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
            return new NotificationActivity.NotificationAdapter.NotificationViewHolder(inflate(Layouts.item_notification, parent));
        }

        public final class NotificationViewHolder extends BaseViewHolder {
            private final ItemNotificationBinding binding;

            public NotificationViewHolder(View itemView) {
                super(itemView);

                binding = ItemNotificationBinding.bind(itemView);
            }

            @Override
            public void bind(int position, Object obj) {
                bindNotification(position, (Notification) obj);
            }

            public void bindNotification(int position, Notification data) {
                // A null Notification leaves all three text views empty; the content still passes
                // through formatContent as null.
                binding.titleView.setText(data == null ? null : data.getTitle());

                String content = data == null ? null : data.getContent();
                binding.contentView.setText(Formats.INSTANCE.formatContent(content));

                binding.timeView.setText(data == null ? null : data.getTime());
            }
        }
    }

}
