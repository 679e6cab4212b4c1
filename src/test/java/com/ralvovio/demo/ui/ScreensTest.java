/*
 * Exercises the store tab, the order screen, the order list and the notices screen against local
 * HTTP servers. The store test runs its own JDK HttpServer whose /plans reply can be swapped
 * during the test, and it counts requests to see when the tab reloads. The other tests use the
 * panel server from UiSupport. Every launched activity is kept in a list so the after-step can
 * destroy them all. The panel is stopped there only if a test left one set.
 */
package com.ralvovio.demo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.ralvovio.ItemNotificationBinding;
import com.ralvovio.ItemOrderBinding;
import com.ralvovio.ItemStorePlanBinding;
import com.ralvovio.R;
import com.ralvovio.SignStatus;
import com.ralvovio.common.widget.plus.df.PlusRecyclerView;
import com.ralvovio.presentation.bean.Plan;
import com.ralvovio.presentation.bean.PurchaseEditor;
import com.ralvovio.presentation.remote.RemoteConfig;
import com.ralvovio.presentation.store.HttpRetrofitNetImpl;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * One plan named Basic priced 9.9; its content fields feed the row texts checked below, and
     * contentExtra "A;B" is expected to become two content list items.
     */
    private static final String PLANS = "{\"ret\":1,\"list\":[{\"id\":\"1\",\"name\":\"Basic\",\"price\":9.9,\"content\":{"
            + "\"bandwidth\":\"100\",\"levelExpire\":\"30\",\"level\":\"1\",\"connector\":\"2\",\"speedLimited\":\"50\","
            + "\"reset\":\"7\",\"resetValue\":\"20\",\"contentExtra\":\"A;B\"}}]}";
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private PanelServer panel;

    @After
    public void stop() {
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
        if (panel != null) {
            panel.stop();
        }
    }

    /**
     * The intent may be null; every controller is kept so that teardown can destroy it.
     */
    private <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Row views exist only once the recycler has laid them out, so callers first wait for the
     * child count.
     */
    private static View row(PlusRecyclerView list, int position) {
        return list.getRecycler().findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void storeTabListsPlansAndShowsItsStates() throws Exception {
        // A one-slot array lets the handler lambda read replies that the test swaps later, since a
        // lambda can capture only effectively final locals.
        String[] answer = {PLANS};
        AtomicInteger loads = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/plans", exchange -> {
            loads.incrementAndGet();
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            // The declared length is the byte count of the UTF-8 body, which is what the stream
            // writes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            UiSupport.point("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // Loginless plans let the store tab load without signing in, since point has just
            // turned this off and cleared the session.
            RemoteConfig.Companion.setPlansLoginless(true);
            MainNewActivity activity = launch(MainNewActivity.class, null);
            PlusRecyclerView list = ((ParentFragment) MainNewActivity.getFragments(activity).get(1)).getView().findViewById(R.id.planList);
            UiSupport.await(() -> list.getRecycler().getChildCount() == 1);
            ItemStorePlanBinding plan = ItemStorePlanBinding.bind(row(list, 0));
            assertEquals("Basic", plan.nameText.getText().toString());
            // The price text joins the currency sign, the price 9.9, bandwidth 100 as GB and
            // levelExpire 30 as days.
            assertEquals("￥9.9 (100 GB for 30 days)", plan.priceText.getText().toString());
            // The texts come from the content fields: level 1, connector 2, speedLimited 50 as
            // Mbps, levelExpire 30 days, reset 7 days and resetValue 20 GB.
            assertEquals("Lv.1 2 50Mbps 30 days 7 days 20 GB for 0 days", plan.levelText.getText() + " " + plan.connectorText.getText()
                    + " " + plan.speedText.getText() + " " + plan.validityText.getText() + " " + plan.resetText.getText()
                    + " " + plan.resetValueText.getText());
            assertEquals(2, plan.contentList.getAdapter().getItemCount());

            // Swapping the reply and pulling walks the list through its empty view for an empty
            // list, then its error view for ret 0. Tapping the error view with PLANS restored
            // brings the one row back.
            answer[0] = "{\"ret\":1,\"list\":[]}";
            UiSupport.pull(list);
            UiSupport.await(() -> UiSupport.shows(list, R.id.plus_refresh_empty_view));
            answer[0] = "{\"ret\":0,\"msg\":\"down\"}";
            UiSupport.pull(list);
            UiSupport.await(() -> UiSupport.shows(list, R.id.plus_refresh_error_view));
            answer[0] = PLANS;
            list.findViewById(R.id.plus_refresh_error_view).performClick();
            UiSupport.await(() -> list.getRecycler().getVisibility() == View.VISIBLE && list.getRecycler().getChildCount() == 1);
            // A sign-in status event must make the visible store page reload once, which the
            // request counter shows.
            int before = loads.get();
            RxBus.get().post("sign_in_status_changed", SignStatus.User);
            UiSupport.await(() -> loads.get() == before + 1);
            // A store page that has no view yet loads once its view comes, and does not crash before.
            List<Throwable> crashes = new ArrayList<>();
            // Collects any exception left uncaught on this thread, so a crash from the viewless
            // page shows up in the assertion below instead of passing unseen.
            Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
            MainStorePageFragment viewless = MainStorePageFragment.Companion.createInstance();
            // Capping the new page at CREATED keeps it without a view, so the second post adds
            // only the visible page's load (before + 2). Raising the cap to RESUMED must then add
            // the new page's own load (before + 3).
            activity.getSupportFragmentManager().beginTransaction().add(viewless, null)
                    .setMaxLifecycle(viewless, Lifecycle.State.CREATED).commitNow();
            RxBus.get().post("sign_in_status_changed", SignStatus.User);
            UiSupport.await(() -> loads.get() == before + 2);
            // The handler is reset before asserting, so the collector does not outlive this check.
            Thread.currentThread().setUncaughtExceptionHandler(null);
            assertEquals(new ArrayList<>(), crashes);
            activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(viewless, Lifecycle.State.RESUMED).commitNow();
            UiSupport.await(() -> loads.get() == before + 3);

            // Buy on the first row must start the order screen with that plan as the parcelable
            // "data" extra, the key the order tests also pass.
            ItemStorePlanBinding.bind(row(list, 0)).buyButton.performClick();
            Intent order = shadowOf(activity).getNextStartedActivity();
            assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
            assertEquals("Basic", ((Plan) order.getParcelableExtra("data")).getName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void orderScreenPricesThePlanWithAPromo() throws Exception {
        panel = UiSupport.panel();
        UiSupport.signIn("demo@example.com", "demo1234");
        // Index 1 of the panel's list is Premium at 50.00, whose order screen lists three content
        // items.
        Plan premium = HttpRetrofitNetImpl.INSTANCE.plans().toBlocking().single().get(1);
        OrderActivity activity = launch(OrderActivity.class, new Intent().putExtra("data", premium));
        assertEquals("Premium 50.00 ￥50.00", text(activity, R.id.titleView) + " " + text(activity, R.id.planPrice) + " " + text(activity, R.id.totalView));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View discountRow = activity.findViewById(R.id.discountRow);
        assertEquals(View.GONE, discountRow.getVisibility());

        EditText coupon = activity.findViewById(R.id.couponInput);
        // An unknown code must leave the total at 50.00 and the discount row hidden. SAVE20 on
        // 50.00 must show -10.00 off and a total of 40.00.
        coupon.setText("FREE");
        activity.findViewById(R.id.checkPromoButton).performClick();
        UiSupport.await(() -> "Unknown promo code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("￥50.00", text(activity, R.id.totalView));
        assertEquals(View.GONE, discountRow.getVisibility());
        coupon.setText("SAVE20");
        activity.findViewById(R.id.checkPromoButton).performClick();
        UiSupport.await(() -> discountRow.getVisibility() == View.VISIBLE);
        assertEquals("-10.00 40.00", text(activity, R.id.discountView) + " " + text(activity, R.id.totalView));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void orderListShowsTheUsersOrders() throws Exception {
        panel = UiSupport.panel();
        // Signed out, the order list shows its error view; the guard account has no orders and
        // shows the empty view; after the demo account buys plan 1, one row appears.
        PlusRecyclerView failed = launch(OrderListActivity.class, null).findViewById(R.id.recyclerView);
        UiSupport.await(() -> UiSupport.shows(failed, R.id.plus_refresh_error_view));

        UiSupport.signIn("guard@example.com", "guard1234");
        PlusRecyclerView empty = launch(OrderListActivity.class, null).findViewById(R.id.recyclerView);
        UiSupport.await(() -> UiSupport.shows(empty, R.id.plus_refresh_empty_view));

        UiSupport.signIn("demo@example.com", "demo1234");
        PurchaseEditor purchase = new PurchaseEditor();
        purchase.planId = "1";
        HttpRetrofitNetImpl.INSTANCE.purchase(purchase).toBlocking().single();
        PlusRecyclerView list = launch(OrderListActivity.class, null).findViewById(R.id.recyclerView);
        UiSupport.await(() -> list.getRecycler().getChildCount() == 1);
        ItemOrderBinding row = ItemOrderBinding.bind(row(list, 0));
        assertEquals("Basic ￥10.00", row.planName.getText() + " " + row.price.getText());
        // The creation time must match the yyyy-MM-dd HH:mm pattern.
        assertTrue(row.createTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void noticesShowAndRefresh() throws Exception {
        panel = UiSupport.panel();
        PlusRecyclerView list = launch(NotificationActivity.class, null).findViewById(R.id.recyclerView);
        UiSupport.await(() -> list.getRecycler().getChildCount() == 1);
        ItemNotificationBinding notice = ItemNotificationBinding.bind(row(list, 0));
        assertEquals("Welcome to the panel 2026-12-01", notice.contentView.getText() + " " + notice.timeView.getText());
        // With the panel stopped, a pull must show the error view. A new panel, which point makes
        // the host, then brings the list back with one item.
        panel.stop();
        UiSupport.pull(list);
        UiSupport.await(() -> UiSupport.shows(list, R.id.plus_refresh_error_view));
        panel = UiSupport.panel();
        UiSupport.pull(list);
        UiSupport.await(() -> list.getRecycler().getVisibility() == View.VISIBLE);
        assertEquals(1, list.getRecycler().getAdapter().getItemCount());
        // Stopped here and set to null, so the after-step does not stop it again.
        panel.stop();
        panel = null;
    }
}
