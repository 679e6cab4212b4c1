/*
 * A base bottom-sheet dialog for buying a plan with a chosen pay type and an optional coupon. The
 * constructor wires up the pay-type list, the close and confirm buttons, and four activity-scoped
 * view models whose results arrive through the static handlers. After layout it requests user
 * info, and that result loads the balance. applyPlanAndCoupon sets the plan, starts a promo check
 * and redraws the prices; a successful promo result redraws them again with the discount.
 * Subclasses supply onConfirm, onPayTypeChanged, onPaymentResult and onBalanceLoaded, and
 * dismissing the dialog destroys all four view models.
 */
package com.ralvovio.demo.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.ralvovio.PayTypeProvider;
import com.ralvovio.ResourceIds;
import com.ralvovio.Formats;
import com.ralvovio.SpaceItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralvovio.common.widget.recyclerview.LinearLayoutManagerWrapper;
import com.ralvovio.Dimens;
import com.ralvovio.Strings;
import com.ralvovio.AccountStore;
import com.ralvovio.presentation.bean.PayType;
import com.ralvovio.presentation.bean.Payment;
import com.ralvovio.presentation.bean.Plan;
import com.ralvovio.presentation.bean.Promo;
import com.ralvovio.presentation.vm.Resource;
import com.ralvovio.presentation.vm.pay.PayRequestViewModel;
import com.ralvovio.presentation.vm.pay.PromoViewModel;
import com.ralvovio.presentation.vm.pay.PurchaseViewModel;
import com.ralvovio.presentation.vm.user.UserInfoViewModel;
import com.ralvovio.LogUtil;
import com.ralvovio.Layouts;

import org.jetbrains.annotations.NotNull;

/**
 * Must be created with a Context that is a ParentActivity, because the constructor casts it and
 * all loading and message display goes through that activity.
 */
public class BasePurchaseDialog extends BottomSheetDialog {
   private PayType payType;
   private Promo promo;
   private BasePurchaseDialog.PurchaseListener purchaseListener;
   private ParentActivity activity;
   /**
    * The price shown to the user. refreshPriceViews recomputes it from the plan price minus any
    * promo discount, and subclasses can also set it.
    */
   private double amount;
   /**
    * Parsed from AccountStore once user info loads; it is 0 when the store holds no balance.
    */
   private double balance;
   private Plan plan;
   /**
    * Starts empty, so no promo check runs until applyPlanAndCoupon supplies a non-empty code.
    */
   private String couponCode = "";
   private PayTypeAdapter payTypeAdapter;
   private PromoViewModel promoViewModel;
   private PayRequestViewModel payRequestViewModel;
   private PurchaseViewModel purchaseViewModel;
   private UserInfoViewModel userInfoViewModel;

   protected final double getAmount() {
      return this.amount;
   }

   protected final double getBalance() {
      return this.balance;
   }
    /**
     * These static handlers take the dialog explicitly; the listeners and lambdas in the
     * constructor forward to them.
     */
    private static final void onCloseClicked(BasePurchaseDialog dialog, View it) {
        dialog.dismiss();
    }

    private static final void onConfirmClicked(BasePurchaseDialog dialog, View it) {
        dialog.onConfirm();
    }

    private static final void onBalanceResult(BasePurchaseDialog dialog, Resource it) {
        dialog.activity.hideLoading();
        if (it instanceof Resource.Success) {
            // The balance is read from AccountStore, not from the resource's data, and a
            // non-numeric string would make parseDouble throw NumberFormatException.
            String balanceString = AccountStore.Companion.getInstance().getBalance();
            dialog.balance = balanceString != null ? Double.parseDouble(balanceString) : 0.0D;
            dialog.refreshPriceViews();
            // Runs after refreshPriceViews, so a subclass hook sees the current amount and
            // balance.
            dialog.onBalanceLoaded();
        } else {
            // Any result that is not a success is only logged; the loading indicator has already
            // been hidden either way.
            LogUtil.log("when - else empty");
        }

    }

    private static final void onPromoResult(BasePurchaseDialog dialog, Resource it) {
        dialog.activity.hideLoading();
        if (it instanceof Resource.Success) {
            // Stores the promo and redraws, which is how the percentage discount reaches the
            // amount.
            dialog.promo = (Promo)((Resource.Success) it).getData();
            dialog.refreshPriceViews();
        } else {
            LogUtil.log("when - else empty");
        }

    }

    private static final void onPaymentResultEvent(BasePurchaseDialog dialog, Resource it) {
        dialog.activity.hideLoading();
        if (it instanceof Resource.Success) {
            dialog.onPaymentResult((Payment)((Resource.Success)it).getData());
        } else if (it instanceof Resource.Failure) {
            String message = ((Resource.Failure)it).getThrowable().getMessage();
            // Falls back to "Error" when the throwable carries no message.
            dialog.activity.showMessage(message == null ? "Error" : message);
        } else {
            LogUtil.log("when - else empty");
        }

    }

    private static final void onPurchaseResult(BasePurchaseDialog dialog, Resource it) {
        dialog.activity.hideLoading();
        if (it instanceof Resource.Success) {
            dialog.onPurchaseSuccess();
        } else if (it instanceof Resource.Failure) {
            // A failed purchase shows a fixed string resource rather than the throwable's message.
            dialog.activity.showMessageRes(Strings.pay_status_error);
        } else {
            LogUtil.log("when - else empty");
        }

    }

    private static final void onDismissEvent(BasePurchaseDialog dialog, DialogInterface it) {
        dialog.onDismissed();
    }

    private static final void refreshOnPost(BasePurchaseDialog dialog) {
        dialog.refreshUserInfo();
    }

    public BasePurchaseDialog(@NotNull Context context) {
        super(context);
        this.activity = (ParentActivity)context;
        // getLayoutId is called from the constructor, so an override runs before the subclass's
        // own fields are initialised and must not depend on them.
        this.setContentView(this.getLayoutId());
        // Back presses and outside touches cannot dismiss the dialog; only the close button or
        // code can.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.payTypeAdapter = new PayTypeAdapter(this.activity);
        this.payTypeAdapter.setOnPayTypeSelectedListener(new PayTypeAdapter.OnPayTypeSelectedListener() {
            @Override
            public void onPayTypeSelected(PayType payType) {
                // The pay type is stored before the hook runs, so onPayTypeChanged can read the
                // new value through getPayType.
                BasePurchaseDialog.this.setPayType(payType);
                BasePurchaseDialog.this.onPayTypeChanged();
            }
        });
        // Looked up with a null check, so a subclass layout may leave out the list; btnClose and
        // btnConfirm below are not checked and must exist.
        RecyclerView recyclerView = this.findViewById(ResourceIds.recycler);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(recyclerView.getContext()));
            recyclerView.setAdapter(this.payTypeAdapter);
            recyclerView.addItemDecoration(new SpaceItemDecoration(recyclerView.getContext().getResources().getDimensionPixelSize(Dimens.sizeMarginSmall2)));
        }

        if (this.payTypeAdapter != null) {
            this.payTypeAdapter.setItems(PayTypeProvider.Companion.getPayTypes(), false);
        }

        this.findViewById(ResourceIds.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                BasePurchaseDialog.onCloseClicked(BasePurchaseDialog.this, it);
            }
        });
        this.findViewById(ResourceIds.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                BasePurchaseDialog.onConfirmClicked(BasePurchaseDialog.this, it);
            }
        });
        // Scoping to the activity means these view models are shared with anything else in that
        // activity and outlive the dialog; each observer is registered with the activity as its
        // owner.
        this.promoViewModel = ViewModelProviders.of(this.activity).get(PromoViewModel.class);
        this.promoViewModel.observerData(this.activity, it -> BasePurchaseDialog.onPromoResult(this, (Resource)it));
        this.payRequestViewModel = ViewModelProviders.of(this.activity).get(PayRequestViewModel.class);
        this.payRequestViewModel.observerData(this.activity, it -> BasePurchaseDialog.onPaymentResultEvent(this, (Resource)it));
        this.purchaseViewModel = ViewModelProviders.of(this.activity).get(PurchaseViewModel.class);
        this.purchaseViewModel.observerData(this.activity, it -> BasePurchaseDialog.onPurchaseResult(this, (Resource)it));
        this.userInfoViewModel = ViewModelProviders.of(this.activity).get(UserInfoViewModel.class);
        this.userInfoViewModel.observerData(this.activity, it -> BasePurchaseDialog.onBalanceResult(this, (Resource)it));
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface it) {
                BasePurchaseDialog.onDismissEvent(BasePurchaseDialog.this, it);
            }
        });
        // View.post defers the user-info request until the message queue runs, after construction
        // and attachment.
        this.findViewById(ResourceIds.btnConfirm).post(() -> refreshOnPost(BasePurchaseDialog.this));
    }

    protected void onBalanceLoaded() {
    }

    protected final PayRequestViewModel getPayRequestViewModel() {
        return this.payRequestViewModel;
    }

    private final void checkPromoCode() {
        if (this.couponCode != null && this.couponCode.length() > 0) {
            // Sends the plan id with the code, or null when no plan has been set yet.
            this.promoViewModel.check(this.couponCode, this.plan != null ? this.plan.getId() : null);
        }

    }

    protected int getLayoutId() {
        return Layouts.dialog_order_purchase;
    }

    protected void onPaymentResult(Payment payment) {
    }

    protected final ParentActivity getActivity() {
        return this.activity;
    }

    /**
     * Posts the purchase event on RxBus, shows a success message and notifies the listener if one
     * is set. An override that skips super loses all three.
     */
    protected void onPurchaseSuccess() {
        RxBus.get().post("user_plan_purchased", "aa");
        this.activity.showMessageRes(Strings.shop_plan_purchase_success);
        BasePurchaseDialog.PurchaseListener listener = this.purchaseListener;
        if (listener != null) {
            listener.onSuccess();
        }

    }

    protected final PurchaseViewModel getPurchaseViewModel() {
        return this.purchaseViewModel;
    }

    /**
     * A public entry point that behaves the same as tapping the confirm button.
     */
    public void confirm() {
        this.onConfirm();
    }

    protected final Plan getPlan() {
        return this.plan;
    }

    protected final PayType getPayType() {
        return this.payType;
    }

    protected final String getCouponCode() {
        return this.couponCode;
    }

    protected final void refreshUserInfo() {
        // The result comes back through onBalanceResult.
        this.userInfoViewModel.info(false);
    }

    protected void onPayTypeChanged() {
    }

    protected void onConfirm() {
    }

    protected final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setPurchaseListener(BasePurchaseDialog.PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    protected final void setPayType(PayType payType) {
        this.payType = payType;
    }

    /**
     * Views are null-checked so a subclass layout may omit any of them. The amount is recomputed
     * from the plan price on every call, so calling it repeatedly never applies the discount
     * twice.
     */
    protected void refreshPriceViews() {
        TextView nameView = this.findViewById(ResourceIds.textName);
        if (nameView != null) {
            nameView.setText(this.plan != null ? this.plan.getName() : null);
        }

        TextView priceView = this.findViewById(ResourceIds.textPrice);
        if (priceView != null) {
            priceView.setText(Formats.INSTANCE.formatPrice(this.plan != null ? this.plan.getPrice() : 0.0D));
        }

        // With no plan, the price and the amount both fall back to 0.
        this.amount = this.plan != null ? this.plan.getPrice() : 0.0D;
        if (this.promo == null) {
            TextView promoLabel = this.findViewById(ResourceIds.text3);
            if (promoLabel != null) {
                promoLabel.setVisibility(View.GONE);
            }

            TextView promoView = this.findViewById(ResourceIds.textPromo);
            if (promoView != null) {
                promoView.setVisibility(View.GONE);
            }
        } else {
            TextView promoLabel = this.findViewById(ResourceIds.text3);
            if (promoLabel != null) {
                promoLabel.setVisibility(View.VISIBLE);
            }

            TextView promoView = this.findViewById(ResourceIds.textPromo);
            if (promoView != null) {
                promoView.setVisibility(View.VISIBLE);
            }

            if (this.promo != null) {
                // promo value is a percentage of the plan price
                double discount = this.promo.promoValue() * (this.plan != null ? this.plan.getPrice() : 0.0D) / 100;
                TextView discountView = this.findViewById(ResourceIds.textPromo);
                if (discountView != null) {
                    // The promo view is reused here to show the discount, prefixed with a minus
                    // sign.
                    discountView.setText("-" + Formats.INSTANCE.formatPrice(discount));
                }

                this.amount -= discount;
            }
        }

        TextView amountView = this.findViewById(ResourceIds.textAmount);
        if (amountView != null) {
            amountView.setText(Formats.INSTANCE.formatPrice(this.amount));
        }
    }

    /**
     * The first redraw uses whatever promo is already stored, because promo is not cleared here.
     * The new check result arrives later through onPromoResult and redraws again.
     */
    public final void applyPlanAndCoupon(Plan plan, String couponCode) {
        this.plan = plan;
        this.couponCode = couponCode;
        this.checkPromoCode();
        this.refreshPriceViews();
    }

    /**
     * Destroys the shared activity-scoped view models; an override must call super to keep this.
     */
    protected void onDismissed() {
        this.promoViewModel.destroy();
        this.payRequestViewModel.destroy();
        this.purchaseViewModel.destroy();
        this.userInfoViewModel.destroy();
    }

    /**
     * Called from onPurchaseSuccess each time a purchase result succeeds.
     */
    public interface PurchaseListener {
        void onSuccess();
    }
}
