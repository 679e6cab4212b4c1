/*
 * Static helpers shared by the screen tests. They start a panel server and point the app at it
 * with nobody signed in, sign in through the real network layer, and wait on the main looper for a
 * condition. point resets the host, the plans and account flags, cookies, user, saved credentials
 * and server type, so each test that calls it starts signed out with the sspanel server type.
 */
package com.ralvovio.demo.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvovio.AccountStore;
import com.ralvovio.AppConfig;
import com.ralvovio.CredentialStore;
import com.ralvovio.R;
import com.ralvovio.common.widget.plus.df.PlusRecyclerView;
import com.ralvovio.presentation.DataStoreTest;
import com.ralvovio.presentation.remote.RemoteConfig;
import com.ralvovio.presentation.store.HttpRetrofitNetImpl;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import panel.PanelServer;

/** Points the app at a fresh panel stand-in with nobody signed in, and waits for screens. */
final class UiSupport {
    private UiSupport() {
    }

    static PanelServer panel() throws Exception {
        // getUrl supplies the base url that point passes on as the app's host.
        PanelServer panel = new PanelServer(0);
        point(panel.getUrl());
        return panel;
    }

    static void point(String host) {
        RemoteConfig.Companion.setHost(host);
        RemoteConfig.Companion.setPlansLoginless(false);
        RemoteConfig.Companion.setAccountType(null);
        // onHostChanged follows setHost, so the network layer uses the new host for the requests
        // after it.
        HttpRetrofitNetImpl.INSTANCE.onHostChanged();
        AccountStore.Companion.getInstance().setCookies(null);
        AccountStore.Companion.getInstance().setUser(null);
        CredentialStore.getInstance().save(null, null, null);
        AppConfig.getInstance().setServerType("sspanel");
    }

    /**
     * Signs in, then fetches info in one blocking chain, so the session and user are stored before
     * it returns; a failed call throws out of single.
     */
    static void signIn(String email, String password) {
        HttpRetrofitNetImpl.INSTANCE.login(DataStoreTest.editor(email, password, true))
                .flatMap(response -> HttpRetrofitNetImpl.INSTANCE.info()).toBlocking().single();
    }

    /** Runs the main looper until the condition holds, while background calls finish. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition first, then runs up to 400 rounds of a main looper idle and a 10 ms
        // sleep, about 4 seconds, so background calls can post their results. A last idle and
        // assertion fail the test if it still does not hold.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Whether the list shows the state view with the id (plus_refresh_empty_view, ...). */
    static boolean shows(PlusRecyclerView list, int state) {
        return list.findViewById(state).getVisibility() == View.VISIBLE;
    }

    /** Pulls the list to refresh it, as a swipe down would. */
    static void pull(PlusRecyclerView list) throws Exception {
        // Reads the SwipeRefreshLayout's private listener by reflection and calls onRefresh
        // directly, since setRefreshing alone does not call the listener; the field name must
        // match the library's field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.plus_refresh_view))).onRefresh();
    }
}
