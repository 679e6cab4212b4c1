/*
 * Tests the network singleton's calls against a fresh panel server for each test. They cover
 * sign-in and registration, account details and subscription links, plans, promos, orders and
 * payments, tickets, notices, invites and a change of host. Before each test the host, panel type
 * and auth mode are set and the cookies cleared, so each test starts signed out. get runs a call
 * blocking, and failure turns an expected error into its message. editor is public because
 * UiSupport.signIn builds its sign-in form with it.
 */
package com.ralvovio.presentation;

import static org.junit.Assert.*;

import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.ralvovio.AccountStore;
import com.ralvovio.CredentialStore;
import com.ralvovio.NotificationCenter;
import com.ralvovio.presentation.bean.Invite;
import com.ralvovio.presentation.bean.Order;
import com.ralvovio.presentation.bean.PayRequestEditor;
import com.ralvovio.presentation.bean.PayType;
import com.ralvovio.presentation.bean.Payment;
import com.ralvovio.presentation.bean.PurchaseEditor;
import com.ralvovio.presentation.bean.Response;
import com.ralvovio.presentation.bean.Ticket;
import com.ralvovio.presentation.bean.TicketEditor;
import com.ralvovio.presentation.bean.UserEditor;
import com.ralvovio.presentation.remote.RemoteConfig;
import com.ralvovio.presentation.store.HttpRetrofitNetImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import panel.PanelServer;
import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    private static final HttpRetrofitNetImpl STORE = HttpRetrofitNetImpl.INSTANCE;
    private PanelServer panel;

    @Before
    public void pointAtThePanel() throws Exception {
        panel = new PanelServer(0);
        RemoteConfig.Companion.setHost(panel.getUrl());
        RemoteConfig.Companion.setPanelType(null);
        RemoteConfig.Companion.setAuthMode(1);
        STORE.onHostChanged();
        AccountStore.Companion.getInstance().setCookies(null);
    }

    @After
    public void stopThePanel() {
        panel.stop();
    }

    private static <T> T get(Observable<T> call) {
        return call.toBlocking().single();
    }

    /**
     * Returns null when the call succeeds; otherwise the message of the wrapped cause, since
     * blocking rethrows checked errors wrapped in a RuntimeException, or else the exception's own
     * message.
     */
    private static String failure(Observable<?> call) {
        try {
            call.toBlocking().single();
            return null;
        } catch (RuntimeException e) {
            return (e.getCause() != null ? e.getCause() : e).getMessage();
        }
    }

    public static UserEditor editor(String email, String password, boolean auto) {
        UserEditor editor = new UserEditor();
        editor.email = email;
        editor.password = password;
        editor.auto = auto;
        return editor;
    }

    @Test
    public void signIn() {
        // A wrong password must leave no cookies; a good one must store a session cookie and keep
        // the email in the credential store.
        assertEquals("Wrong email or password", failure(STORE.login(editor("demo@example.com", "nope", false))));
        assertTrue(AccountStore.Companion.getInstance().getCookies().isEmpty());
        get(STORE.login(editor("demo@example.com", "demo1234", false)));
        assertTrue(AccountStore.Companion.getInstance().getCookies().get(0).startsWith("session="));
        assertEquals("demo@example.com", CredentialStore.getInstance().getEmail());
        assertEquals("30.00", get(STORE.balance()));

        get(STORE.login(editor("guard@example.com", "guard1234", true)));
        assertEquals("5.00", get(STORE.balance()));

        UserEditor newcomer = editor("new@example.com", "secret1", false);
        newcomer.name = "newcomer";
        get(STORE.register(newcomer));
        assertEquals("0.00", get(STORE.balance()));
    }

    @Test
    public void account() {
        assertEquals("Please sign in first", failure(STORE.info()));
        get(STORE.login(editor("demo@example.com", "demo1234", false)));
        get(STORE.info());
        AccountStore account = AccountStore.Companion.getInstance();
        assertEquals("demo@example.com", account.getUser().email);
        assertEquals("https://gravatar.example/1", account.getUser().avatar);
        // Subscription links follow the panel type: with none set they use the link path with a
        // query, and with panel type 6 the clash link becomes the sub path form.
        assertEquals(panel.getUrl() + "link/d3m0?clash=1", account.getSubLink().clash);
        assertEquals(panel.getUrl() + "link/d3m0?sub=4", account.getSubLink().trojan);
        assertEquals("Welcome to the panel", NotificationCenter.getInstance().getLatest().getContent());
        RemoteConfig.Companion.setPanelType(6);
        get(STORE.info());
        assertEquals(panel.getUrl() + "sub/d3m0/clash", account.getSubLink().clash);

        get(STORE.checkIn("{\"geetest_challenge\":\"c\"}"));
        // After the password changes, signing in with the old one is refused.
        UserEditor change = editor(null, "demo5678", false);
        change.oldPassword = "demo1234";
        get(STORE.updatePwd(change));
        assertEquals("Wrong email or password", failure(STORE.login(editor("demo@example.com", "demo1234", false))));
        get(STORE.resetPwd(editor("demo@example.com", null, false)));
        get(STORE.code("new@example.com"));
    }

    @Test
    public void shop() {
        // The loginless flag decides whether plans can be fetched signed out.
        RemoteConfig.Companion.setPlansLoginless(true);
        assertEquals("Basic", get(STORE.plans()).get(0).getName());
        RemoteConfig.Companion.setPlansLoginless(false);
        assertEquals("Please sign in first", failure(STORE.plans()));
        get(STORE.login(editor("demo@example.com", "demo1234", false)));
        assertEquals(2, get(STORE.plans()).size());
        // SAVE20 on plan 2 must give a promo value of exactly 20; the delta of 0 allows no
        // rounding.
        assertEquals(20, get(STORE.promo("SAVE20", "2")).promoValue(), 0);
        assertEquals("Unknown promo code", failure(STORE.promo("FREE", "2")));

        PurchaseEditor purchase = new PurchaseEditor();
        purchase.promo = "SAVE20";
        purchase.planId = "1";
        get(STORE.purchase(purchase));
        List<Order> orders = get(STORE.orders());
        assertEquals("Basic", orders.get(0).getPlan().getName());

        // A pay request for plan 2 at 50.00 returns a pay url built from its pid. payQuery then
        // reports it unpaid, and the order count stays 1, so neither payRequest nor payOrder adds
        // an order.
        PayRequestEditor pay = new PayRequestEditor();
        pay.planId = "2";
        pay.price = "50.00";
        pay.payType = new PayType("Alipay", "alipay");
        Payment payment = get(STORE.payRequest(pay));
        assertEquals(panel.getUrl() + "pay/" + payment.pid, payment.url);
        assertEquals("alipay", payment.type);
        Response checkout = get(STORE.payOrder(pay));
        assertTrue(checkout.data.getString("url").startsWith(panel.getUrl() + "pay/"));
        assertFalse(get(STORE.payQuery(payment.pid)));
        assertEquals(1, get(STORE.orders()).size());
    }

    @Test
    public void tickets() {
        get(STORE.login(editor("demo@example.com", "demo1234", false)));
        TicketEditor ticket = new TicketEditor();
        ticket.title = "No traffic";
        ticket.content = "Nodes time out";
        get(STORE.ticketCreate(ticket));
        // The ticket's first content plus one reply gives 2 replies; closing must show in both the
        // detail and the list.
        ticket.id = get(STORE.tickets()).get(0).id;
        ticket.content = "Still failing";
        get(STORE.ticketReply(ticket));
        Ticket detail = get(STORE.ticketDetail(ticket.id));
        assertEquals("No traffic", detail.title);
        assertEquals(Ticket.State.Open, detail.status);
        assertEquals(2, detail.replies.size());
        assertEquals("Still failing", get(STORE.ticketReplies(ticket.id)).get(1).content);
        get(STORE.ticketClose(ticket.id));
        assertEquals(Ticket.State.Closed, get(STORE.ticketDetail(ticket.id)).status);
        assertEquals(Ticket.State.Closed, get(STORE.tickets()).get(0).status);
    }

    @Test
    public void noticesInviteShareVersionAndHostChange() throws Exception {
        assertEquals("Welcome to the panel", get(STORE.notice()).getContent());
        // singleOrDefault(null) turns an empty stream into null, so noticeAll must emit nothing
        // here.
        assertNull(get(STORE.noticeAll().singleOrDefault(null)));
        get(STORE.login(editor("demo@example.com", "demo1234", false)));
        Invite invite = get(STORE.invite());
        assertEquals("INV1", invite.code.get(0));
        // The panel sends one page of paybacks: the rest of the total stay default items.
        assertEquals(2, invite.getBackNum());
        assertEquals(2, invite.backList.size());
        // Formats the expected time with the same pattern in the JVM's default zone, so the check
        // holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700000000000L)), invite.backList.get(0).time);
        assertEquals("2.00", invite.backList.get(0).back);
        assertEquals(panel.getUrl() + "auth/register?code=INV1", get(STORE.shareUrl()));
        assertEquals("1.2.0", get(STORE.version()).name);
        assertNull(get(STORE.notification()));

        // A second server gets its own url. Posting host_changed and idling the main looper lets
        // the network layer react. The old session must then no longer count: shareUrl needs a new
        // sign-in and afterwards uses the new host.
        PanelServer other = new PanelServer(0);
        try {
            RemoteConfig.Companion.setHost(other.getUrl());
            RxBus.get().post("host_changed", "other");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Please sign in first", failure(STORE.shareUrl()));
            get(STORE.login(editor("demo@example.com", "demo1234", false)));
            assertEquals(other.getUrl() + "auth/register?code=INV1", get(STORE.shareUrl()));
        } finally {
            other.stop();
        }
    }
}
