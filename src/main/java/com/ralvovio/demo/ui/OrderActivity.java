/*
 * Shows one Plan passed in the starting intent under "data": its name, a list of content lines,
 * its price, and a total that a checked promo code can discount. Checking a code and opening the
 * purchase dialog both run inside requireUser. The promo check goes to PromoViewModel and returns
 * through handlePromoResult, which stores the Promo and recomputes prices through
 * updatePriceViews. The purchase dialog receives the plan, the raw coupon text and a
 * PurchaseDialogCallback that closes the dialog and this activity on success.
 */
package com.ralvovio.demo.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvovio.ActivityOrderBinding;
import com.ralvovio.Dimens;
import com.ralvovio.Formats;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.ralvovio.LogUtil;
import com.ralvovio.SpaceItemDecoration;
import kotlin.text.StringsKt;
import com.ralvovio.presentation.bean.Plan;
import com.ralvovio.presentation.bean.Promo;
import com.ralvovio.presentation.remote.RemoteConfig;
import com.ralvovio.presentation.vm.Resource;
import com.ralvovio.presentation.vm.pay.PromoViewModel;
import com.ralvovio.presentation.vm.user.UserInfoViewModel;

import java.util.List;

public final class OrderActivity extends ParentActivity {

    private final Lazy binding;
    private final ContentAdapter contentAdapter = new ContentAdapter(getContext());

    private Plan plan;
    /**
     * The dialog opened most recently, replaced on each purchase click; read by
     * PurchaseDialogCallback and onRestart.
     */
    private BasePurchaseDialog purchaseDialog;
    private UserInfoViewModel userInfoViewModel;
    private PromoViewModel promoViewModel;
    /**
     * Last successful promo check; null means no discount row is shown.
     */
    private Promo promo;

    public OrderActivity() {
        super();
        binding = LazyKt.lazy(new OrderBindingFactory(this));
    }

    // Accessor used by PurchaseDialogCallback
    public static final BasePurchaseDialog getPurchaseDialog(OrderActivity activity) {
        return activity.purchaseDialog;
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
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras plan stays null, and each view that depends on it is left blank or
            // skipped.
            plan = extras.getParcelable("data");
        }

        getBinding().titleView.setText(plan == null ? null : plan.getName());

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(contentAdapter);

        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext().getResources().getDimensionPixelSize(Dimens.size_5));
        getBinding().recyclerView.addItemDecoration(decoration);

        // contentExtra holds ';'-separated lines, one row each: "a;b" gives two rows. Kotlin's
        // split with limit 0 does not cap the count and keeps empty pieces. A missing plan,
        // content or extra yields null items.
        List<String> data = plan == null || plan.getContent() == null || plan.getContent().getContentExtra() == null ? null :
                StringsKt.split(plan.getContent().getContentExtra(), new String[]{";"}, false, 0);

        contentAdapter.setItems(data, false);

        // Shows the undiscounted price first, since promo is still null here.
        updatePriceViews();

        getBinding().purchaseButton.setOnClickListener(v -> showPurchaseDialog());
        getBinding().checkPromoButton.setOnClickListener(v -> checkPromoCode());

        promoViewModel = ViewModelProviders.of(this).get(PromoViewModel.class);
        promoViewModel.observerData(this, resource -> handlePromoResult(this, (Resource) resource));
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }

    private static void handlePromoResult(final OrderActivity activity, Resource resource) {
        // Matches the showLoading in checkPromoCode and runs before any branch, so the loading
        // indicator ends on every outcome.
        activity.hideLoading();
        if (resource instanceof Resource.Success) {
            Promo data = (Promo) ((Resource.Success) resource).getData();
            // A success without data keeps any earlier promo.
            if (data != null) {
                activity.promo = data;
                activity.updatePriceViews();
            }
        } else if (resource instanceof Resource.Failure) {
            // A throwable with no message gives an empty toast text.
            activity.showToast(((Resource.Failure) resource).getThrowable().getMessage() == null ? "" :
                    ((Resource.Failure) resource).getThrowable().getMessage());
        } else {
            LogUtil.log("when - else empty");
        }
    }

    private void showPurchaseDialog() {
        requireUser(user -> {
            // A null account type falls through to the standard PurchaseDialog.
            Integer accountType = RemoteConfig.Companion.getAccountType();
            // Account type 5 gets the staff purchase dialog
            if (accountType != null && accountType == 5) {
                purchaseDialog = new StaffPurchaseDialog(getContext());
            } else {
                purchaseDialog = new PurchaseDialog(getContext());
            }

            if (purchaseDialog != null) {
                // The coupon field text is passed as typed, whether or not it was checked.
                purchaseDialog.applyPlanAndCoupon(plan, getBinding().couponInput.getText().toString());
            }

            if (purchaseDialog != null) {
                purchaseDialog.setPurchaseListener(new PurchaseDialogCallback(OrderActivity.this));
            }
            if (purchaseDialog != null) {
                purchaseDialog.show();
            }
        });
    }

    private void checkPromoCode() {
        requireUser(user -> {
            hideKeyboard();
            showLoading();
            promoViewModel.check(getBinding().couponInput.getText().toString(), plan == null ? null : plan.getId());
        });
    }

    private void updatePriceViews() {
        if (plan != null) {
            getBinding().planName.setText(plan.getName());
            getBinding().planPrice.setText(Formats.INSTANCE.formatPrice(plan.getPrice()));

            // The total starts as the formatted plan price and is overwritten below when a promo
            // exists.
            getBinding().totalView.setText(Formats.INSTANCE.formatPriceText(getBinding().planPrice.getText().toString()));
            if (promo != null) {
                // promoValue is a percentage of the price: a value of 20 on a price of 50.0 gives
                // a discount of 10.0 and a total of 40.0.
                double discount = promo.promoValue() * plan.getPrice() / 100;
                getBinding().discountView.setText("-" + Formats.INSTANCE.formatPrice(discount));
                getBinding().totalView.setText(Formats.INSTANCE.formatPrice(plan.getPrice() - discount));
            }

        }

        // Visibility depends only on promo, so it is set even when plan is null.
        getBinding().discountRow.setVisibility(promo == null ? View.GONE : View.VISIBLE);
    }

    private ActivityOrderBinding getBinding() {
        return (ActivityOrderBinding) binding.getValue();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity returns while the dialog is still open, confirm() is called on that
        // dialog.
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            if (purchaseDialog != null) {
                purchaseDialog.confirm();
            }
        }
    }

}
