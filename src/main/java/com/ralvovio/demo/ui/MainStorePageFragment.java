/*
 * Shows purchasable plans in a PlusRecyclerView. onCreateView inflates the layout, and
 * bindingDelegate binds it lazily. onViewCreated sets up the list, the adapter, the spacing and
 * the PlanListViewModel, then starts the first load. Every load path (first load, pull-to-refresh,
 * error retry and a User sign-in event) calls PlanListViewModel.list, and results come back
 * through observerData into updatePlans, which switches the list between its empty, content and
 * error states. Each row is an ItemViewHolder that formats one Plan, shows its extra lines in a
 * nested ContentAdapter and opens OrderActivity from its buy button.
 */
package com.ralvovio.demo.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ralvovio.ActivityLauncher;
import com.ralvovio.Dimens;
import com.ralvovio.BindingDelegates;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.ralvovio.Equality;
import com.ralvovio.FlagValues;
import com.ralvovio.FragmentMainStoreV2bBinding;
import com.ralvovio.BaseViewHolder;
import com.ralvovio.ItemStorePlanBinding;
import kotlin.Pair;
import com.ralvovio.Layouts;
import com.ralvovio.LoadMode;
import com.ralvovio.LogUtil;
import kotlin.TuplesKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.ralvovio.SignStatus;
import com.ralvovio.SpaceItemDecoration;
import kotlin.text.StringsKt;
import com.ralvovio.Strings;
import com.ralvovio.common.FragmentViewBindingDelegate;
import com.ralvovio.common.widget.plus.df.PlusRecyclerView;
import com.ralvovio.common.widget.recyclerview.LinearLayoutManagerWrapper;
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus;
import com.ralvovio.presentation.bean.Plan;
import com.ralvovio.presentation.remote.RemoteConfig;
import com.ralvovio.presentation.vm.Resource;
import com.ralvovio.presentation.vm.pay.PlanListViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MainStorePageFragment extends ParentFragment {
    /**
     * Created in onViewCreated and replaced each time the view is recreated; updatePlans fills it.
     */
    private ItemAdapter adapter;

    /**
     * The only property handle. It names "binding" and is passed to the delegate by getBinding.
     */
    static final KProperty[] PROPERTIES = new KProperty[]{Reflection.property1(new PropertyReference1Impl(MainStorePageFragment.class, "binding", "getBinding()Lcom/ralvovio/FragmentMainStoreV2bBinding;", 0))};
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onViewCreated assigns it; the loading methods hand a null value to
     * Equality.throwUninitialized.
     */
    private PlanListViewModel planListViewModel;
    /**
     * BindFunction turns the fragment's view into FragmentMainStoreV2bBinding with bind rather
     * than inflate, so onCreateView must inflate the layout itself.
     */
    private final FragmentViewBindingDelegate bindingDelegate = BindingDelegates.create(this, BindFunction.INSTANCE);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(Layouts.fragment_main_store_v2b, container, false);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which is longer than the view. A sign-in
        // event before onViewCreated is skipped: onViewCreated loads the plans itself.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().planList.setLayoutManager(new LinearLayoutManagerWrapper(this.getContext()));
        this.getBinding().planList.setLoadMoreEnabled(false);
        this.adapter = new ItemAdapter(this.requireContext());
        PlusRecyclerView planList = this.getBinding().planList;
        ItemAdapter itemAdapter = this.adapter;
        if (itemAdapter == null) {
            Equality.throwUninitialized("adapter");
        }

        planList.setAdapter(itemAdapter);
        // Pull-to-refresh reloads with the Refresh loading mode, while a retry from the error view
        // goes through loadPlans and shows the Get mode.
        this.getBinding().planList.setOnRefreshListener(() -> refreshPlans(this));
        this.getBinding().planList.setOnErrorListener(() -> retryPlans(this));

        // Without a context, no spacing decoration is added, but the list is still set up.
        Resources res = null;
        Context context = this.getContext();
        if (context != null) {
            res = context.getResources();
        }

        int sizeMargin;
        int height;
        if (res != null) {
            sizeMargin = res.getDimensionPixelOffset(Dimens.sizeMargin);
            // When FlagValues.ONE equals DEFAULT_ONE, the second spacing is just sizeMargin;
            // otherwise the status-bar margin is added, e.g. 16 px plus 24 px gives 40 px.
            if (Equality.areEqual(FlagValues.ONE, FlagValues.DEFAULT_ONE)) {
                height = sizeMargin;
            } else {
                height = sizeMargin + this.requireContext().getResources().getDimensionPixelOffset(Dimens.sizeMarginStatusBar);
            }
            this.getBinding().planList.getRecycler().addItemDecoration(new SpaceItemDecoration(sizeMargin, height, sizeMargin));
        }

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives a
        // recreated view while the fragment lives.
        PlanListViewModel viewModel = ViewModelProviders.of(this).get(PlanListViewModel.class);
        this.planListViewModel = viewModel;

        if (viewModel == null) {
            Equality.throwUninitialized("planListViewModel");
        }

        // The result of each list() call, from any load path, arrives here.
        viewModel.observerData(this, data -> updatePlans(this, (Resource) data));
        loadPlans();
    }

    private void loadPlans() {
        // Get mode shows the initial loading state; pull-to-refresh uses Refresh instead.
        this.getBinding().planList.showLoading(LoadMode.Get);
        PlanListViewModel viewModel = this.planListViewModel;
        if (viewModel == null) {
            Equality.throwUninitialized("planListViewModel");
        }

        viewModel.list();
    }

    @Subscribe(
            tags = {@Tag("sign_in_status_changed")},
            thread = EventThread.MAIN_THREAD
    )
    public final void onSignStatusChanged(@NotNull SignStatus status) {
        // Only SignStatus.User triggers a reload, once the view exists. Other statuses leave the
        // list untouched.
        if (status == SignStatus.User && this.planListViewModel != null) {
            PlanListViewModel viewModel = this.planListViewModel;
            if (viewModel == null) {
                Equality.throwUninitialized("planListViewModel");
            }

            viewModel.list();
        }
    }

    /**
     * Passes this fragment and the handle PROPERTIES[0] on every call; the delegate performs the
     * binding.
     */
    private FragmentMainStoreV2bBinding getBinding() {
        return (FragmentMainStoreV2bBinding) this.bindingDelegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * Converts a view-model result into one of the list's display states.
     */
    private static void updatePlans(MainStorePageFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            List plans = (List) ((Resource.Success) resource).getData();
            // Success with null or empty data shows the empty state and does not touch the
            // adapter's items.
            if (plans == null || plans.isEmpty()) {
                fragment.getBinding().planList.showEmpty();
                return;
            }

            fragment.getBinding().planList.showContent();
            AdapterPlus plansAdapter = fragment.adapter;
            if (plansAdapter == null) {
                Equality.throwUninitialized("adapter");
            }

            // A non-empty list replaces the rows: the adapter is cleared and then filled, so 3
            // plans arriving where 5 were shown leave 3 rows.
            plansAdapter.clear();
            plansAdapter = fragment.adapter;
            if (plansAdapter == null) {
                Equality.throwUninitialized("adapter");
            }

            plansAdapter.addItems(plans, false);
        } else if (resource instanceof Resource.Failure) {
            fragment.getBinding().planList.showError();
        } else {
            // Any other kind of resource is only logged and leaves the view unchanged.
            LogUtil.log("when - else empty");
        }
    }

    private static void refreshPlans(MainStorePageFragment fragment) {
        fragment.getBinding().planList.showLoading(LoadMode.Refresh);
        PlanListViewModel viewModel = fragment.planListViewModel;
        if (viewModel == null) {
            Equality.throwUninitialized("planListViewModel");
        }

        viewModel.list();
    }

    private static void retryPlans(MainStorePageFragment fragment) {
        fragment.loadPlans();
    }

    public MainStorePageFragment() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The arguments are an empty Bundle, and this fragment reads none, so its content comes
         * only from the view model.
         */
        public final MainStorePageFragment createInstance() {
            Bundle bundle = new Bundle();
            MainStorePageFragment fragment = new MainStorePageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Adapter for Plan rows; each holder inflates item_store_plan, and bind forwards to bindPlan.
     */
    public static final class ItemAdapter extends AdapterPlus<Plan> {
        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
            return new ItemViewHolder(this.inflate(Layouts.item_store_plan, parent));
        }

        public ItemAdapter(@NotNull Context context) {
            super(context);
        }

        public static final class ItemViewHolder extends BaseViewHolder {
            private final ContentAdapter contentAdapter;
            private final ItemStorePlanBinding binding;

            /**
             * Fills every text of one row from plan and its nullable content, then rebuilds the
             * nested list of extra lines.
             */
            public void bindPlan(int position, Plan plan) {
                this.binding.nameText.setText(plan.getName());
                Plan.Content content = plan.getContent();
                // When content is missing, bandwidth and levelExpire stay null and are passed to
                // the format string as they are.
                String levelExpire = null;
                String bandwidth;
                if (content != null) {
                    bandwidth = content.getBandwidth();
                } else {
                    bandwidth = null;
                }

                if (content != null) {
                    levelExpire = content.getLevelExpire();
                }
                // For example, price 9 gives "￥9 (" followed by the formatted bandwidth and expiry
                // and ")".
                this.binding.priceText.setText("￥" + plan.getPrice() + " (" + this.getContext().getString(Strings.shop_plan_include_format, bandwidth, levelExpire) + ")");
                // Without content these read "Lv.null" and "nullMbps", since a null is
                // concatenated as text.
                this.binding.levelText.setText("Lv." + (content != null ? content.getLevel() : null));
                this.binding.connectorText.setText(content != null ? content.getConnector() : null);
                this.binding.speedText.setText((content != null ? content.getSpeedLimited() : null) + "Mbps");
                String value;
                if (content != null) {
                    value = content.getLevelExpire();
                } else {
                    value = null;
                }

                // The validity and reset texts fall back to "0" when the content or the field is
                // missing.
                if (value == null) {
                    value = "0";
                }

                this.binding.validityText.setText(this.getContext().getString(Strings.shop_plan_config_account_valid_format, value));
                if (content != null) {
                    value = content.getReset();
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "0";
                }

                this.binding.resetText.setText(this.getContext().getString(Strings.shop_plan_config_account_valid_format, value));
                if (content != null) {
                    value = content.getResetValue();
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "0";
                }

                // resetValue and resetExpire both default to "0" and fill shop_plan_include_format
                // for resetValueText.
                String resetExpire = "0";
                if (content != null) {
                    String expire = content.getResetExpire();
                    if (expire != null) {
                        resetExpire = expire;
                    }
                }

                this.binding.resetValueText.setText(this.getContext().getString(Strings.shop_plan_include_format, value, resetExpire));
                // Holders are reused, so the previous plan's extra lines are cleared before this
                // plan's lines are added.
                this.contentAdapter.clear();
                // Stays null when there is no content or no contentExtra.
                List extras = null;
                if (content != null) {
                    String contentExtra = content.getContentExtra();
                    if (contentExtra != null) {
                        // Splits on ";" and keeps empty parts, e.g. "A;B;" gives "A", "B" and "".
                        extras = StringsKt.split(contentExtra, new String[]{";"}, false, 0);
                    }
                }

                this.contentAdapter.addItems(extras, false);
            }

            @Override
            public void bind(int position, Object item) {
                this.bindPlan(position, (Plan) item);
            }

            /**
             * Everything here runs once per holder, not once per bound plan.
             */
            public ItemViewHolder(View view) {
                super(view);
                this.contentAdapter = new ContentAdapter(this.getContext());
                this.binding = ItemStorePlanBinding.bind(view);
                this.binding.buyButton.setOnClickListener(clicked -> openOrder(this, clicked));

                this.binding.contentList.setLayoutManager(new LinearLayoutManager(this.getContext()));
                this.binding.contentList.setAdapter(this.contentAdapter);
                this.binding.contentList.addItemDecoration(new SpaceItemDecoration(this.getContext().getResources().getDimensionPixelSize(Dimens.size_5)));
                Group extraGroup = this.binding.extraGroup;
                // Read once when the holder is created: mode 5 hides extraGroup, while null or any
                // other value shows it, and a later change affects only new holders.
                Integer mode = RemoteConfig.Companion.getDisplayMode();
                boolean hidden = false;
                if (mode != null && mode == 5) {
                    hidden = true;
                }

                extraGroup.setVisibility(!hidden ? View.VISIBLE : View.GONE);
            }

            /**
             * Passes the holder's current item to OrderActivity under the key "data", so the click
             * uses the plan most recently bound.
             */
            private static final void openOrder(ItemViewHolder holder, View view) {
                ActivityLauncher.start(holder.getContext(), OrderActivity.class, new Pair[]{TuplesKt.to("data", holder.getItem())});
            }
        }
    }
}
