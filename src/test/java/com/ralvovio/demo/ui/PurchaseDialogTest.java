/*
 * Drives the purchase dialog that the order screen opens, against a local panel server. Each test
 * signs in, opens the order screen for one of the panel's plans, presses purchase and takes the
 * dialog the activity created. It then checks the prices shown, what confirm does and how the
 * dialog is closed. A subscriber on the RxBus purchase tag records each purchase event. It is
 * registered before each test and unregistered after, together with destroying the activity and
 * stopping the panel.
 */
package com.ralvovio.demo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ralvovio.R;
import com.ralvovio.ResourceIds;
import com.ralvovio.presentation.bean.Plan;
import com.ralvovio.presentation.remote.RemoteConfig;
import com.ralvovio.presentation.store.HttpRetrofitNetImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogTest {
    /**
     * Filled by the subscriber below, one entry per purchase event; JUnit makes a new test
     * instance for each test, so every test starts with an empty list.
     */
    private final List<String> purchased = new ArrayList<>();
    private final Object purchaseWatcher = new Object() {
        @Subscribe(tags = {@Tag("user_plan_purchased")})
        public void onPurchased(String event) {
            purchased.add(event);
        }
    };
    private PanelServer panel;
    private ActivityController<OrderActivity> controller;

    @Before
    public void start() throws Exception {
        panel = UiSupport.panel();
        RxBus.get().register(purchaseWatcher);
    }

    @After
    public void stop() {
        RxBus.get().unregister(purchaseWatcher);
        controller.destroy();
        panel.stop();
    }

    /**
     * Picks the plan by its index in the panel's plan list, which needs a signed-in session
     * because UiSupport.point turns loginless plans off. Any earlier order activity is destroyed
     * first, so only one is live. The method then types the coupon, presses purchase and waits
     * until the balance line starts with "Balance", the sign the tests take for a filled-in
     * dialog.
     */
    private BasePurchaseDialog open(int plan, String coupon) throws Exception {
        Plan chosen = HttpRetrofitNetImpl.INSTANCE.plans().toBlocking().single().get(plan);
        if (controller != null) {
            controller.destroy();
        }
        controller = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("data", chosen)).setup();
        ((EditText) controller.get().findViewById(R.id.couponInput)).setText(coupon);
        controller.get().findViewById(R.id.purchaseButton).performClick();
        BasePurchaseDialog dialog = OrderActivity.getPurchaseDialog(controller.get());
        UiSupport.await(() -> text(dialog, ResourceIds.textBalance).startsWith("Balance"));
        return dialog;
    }

    private static String text(BasePurchaseDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void enoughBalanceBuysThePlan() throws Exception {
        UiSupport.signIn("demo@example.com", "demo1234");
        BasePurchaseDialog dialog = open(0, "SAVE20");
        assertSame(PurchaseDialog.class, dialog.getClass());
        UiSupport.await(() -> dialog.findViewById(ResourceIds.textPromo).getVisibility() == View.VISIBLE);
        // Worked numbers: Basic costs 10.00, SAVE20 takes 2.00 off, which is 20 percent, and 8.00
        // remains to pay from a balance of 30.00.
        assertEquals("Basic 10.00 -2.00 8.00 Balance: 30.00", text(dialog, ResourceIds.textName) + " " + text(dialog, ResourceIds.textPrice)
                + " " + text(dialog, ResourceIds.textPromo) + " " + text(dialog, ResourceIds.textAmount) + " " + text(dialog, ResourceIds.textBalance));

        // With enough balance, confirm must finish the order activity and close the dialog. It
        // must also show a toast, post one bus event and leave one order priced 8.00.
        dialog.findViewById(ResourceIds.btnConfirm).performClick();
        UiSupport.await(() -> controller.get().isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals("Plan purchased", ShadowToast.getTextOfLatestToast());
        assertEquals(1, purchased.size());
        assertEquals("8.00", HttpRetrofitNetImpl.INSTANCE.orders().toBlocking().single().get(0).getPrice());
    }

    @Test
    public void aShortBalancePaysByLinkAndStaysUnpaid() throws Exception {
        UiSupport.signIn("guard@example.com", "guard1234");
        // Runs the same flow twice: with no account type the plain dialog is used, with account
        // type 5 the staff dialog, and both must behave alike.
        for (Integer accountType : new Integer[]{null, 5}) {
            RemoteConfig.Companion.setAccountType(accountType);
            BasePurchaseDialog dialog = open(1, "");
            assertSame(accountType == null ? PurchaseDialog.class : StaffPurchaseDialog.class, dialog.getClass());
            // The first confirm, with no pay type chosen, only shows a toast. After the first pay
            // type row is picked, confirm must start a view intent for a pay link under the
            // panel's url.
            dialog.findViewById(ResourceIds.btnConfirm).performClick();
            assertEquals("Choose how to pay", ShadowToast.getTextOfLatestToast());
            RecyclerView payTypes = dialog.findViewById(ResourceIds.recycler);
            payTypes.findViewHolderForAdapterPosition(0).itemView.performClick();
            dialog.findViewById(ResourceIds.btnConfirm).performClick();
            UiSupport.await(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
            Intent link = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertTrue(link.getDataString().startsWith(panel.getUrl() + "pay/"));

            // Takes the activity through pause, stop, restart and resume. The test then waits for
            // the not-paid toast and expects the dialog to still be open.
            controller.pause().stop().restart().resume();
            UiSupport.await(() -> "The payment did not go through".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(dialog.isShowing());
        }
        // Neither pass may post a purchase event or create an order.
        assertTrue(purchased.isEmpty());
        assertTrue(HttpRetrofitNetImpl.INSTANCE.orders().toBlocking().single().isEmpty());
    }

    @Test
    public void onlyCloseDismissesTheDialog() throws Exception {
        UiSupport.signIn("demo@example.com", "demo1234");
        BasePurchaseDialog dialog = open(0, "");
        // The back press must not close the dialog and outside touches are off, so only the close
        // button dismisses it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(ResourceIds.btnClose).performClick();
        assertFalse(dialog.isShowing());
    }
}
