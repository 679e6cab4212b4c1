/*
 * Implements the app's data store over the Retrofit service obtained from getService(). Most
 * methods call one endpoint and map the response entity into a presentation bean or an empty
 * Response. Several also write side effects into shared singletons: cookies, balance, user and
 * subscription links go to AccountStore, saved logins go to CredentialStore, and server notices go
 * to NotificationCenter. These RxJava 1 Observables are cold, so requests and side effects run
 * only when a caller subscribes. The single INSTANCE is registered on RxBus so that "host_changed"
 * events reach it.
 */
package com.ralvovio.presentation.store;

import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ralvovio.AccountStore;
import com.ralvovio.CollectionsUtil;
import com.ralvovio.CredentialStore;
import com.ralvovio.Equality;
import com.ralvovio.JsonUtil;
import com.ralvovio.NotificationCenter;
import com.ralvovio.TextUtil;
import com.ralvovio.presentation.bean.Invite;
import com.ralvovio.presentation.bean.Notification;
import com.ralvovio.presentation.bean.Order;
import com.ralvovio.presentation.bean.PayRequestEditor;
import com.ralvovio.presentation.bean.PayType;
import com.ralvovio.presentation.bean.Payment;
import com.ralvovio.presentation.bean.Plan;
import com.ralvovio.presentation.bean.Promo;
import com.ralvovio.presentation.bean.PurchaseEditor;
import com.ralvovio.presentation.bean.Reply;
import com.ralvovio.presentation.bean.Response;
import com.ralvovio.presentation.bean.Result;
import com.ralvovio.presentation.bean.SubLink;
import com.ralvovio.presentation.bean.Ticket;
import com.ralvovio.presentation.bean.TicketEditor;
import com.ralvovio.presentation.bean.UserEditor;
import com.ralvovio.presentation.bean.Version;
import com.ralvovio.presentation.entity.Back;
import com.ralvovio.presentation.entity.Code;
import com.ralvovio.presentation.entity.GeetestEntity;
import com.ralvovio.presentation.entity.Notice;
import com.ralvovio.presentation.entity.OrderListEntity;
import com.ralvovio.presentation.entity.Paybacks;
import com.ralvovio.presentation.entity.PaymentEntity;
import com.ralvovio.presentation.entity.PlanListEntity;
import com.ralvovio.presentation.entity.ReplyEntity;
import com.ralvovio.presentation.entity.ReplyListEntity;
import com.ralvovio.presentation.entity.ShareUrlEntity;
import com.ralvovio.presentation.entity.TicketListEntity;
import com.ralvovio.presentation.entity.VersionEntity;
import com.ralvovio.presentation.remote.RemoteConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public final class HttpRetrofitNetImpl extends BaseRetrofitNetImpl<IRetrofit> implements IDataStore {
    @NotNull
    public static final HttpRetrofitNetImpl INSTANCE;

    private HttpRetrofitNetImpl() {

    }

    static {
        // INSTANCE must be assigned before registration, because RxBus scans this object for its
        // @Subscribe methods, such as onHostChanged.
        INSTANCE = new HttpRetrofitNetImpl();
        RxBus.get().register(INSTANCE);
    }

    /**
     * Authenticates with email and password only, stores the returned cookies and emits an empty
     * Response. Unlike loginWithCredentials, it saves nothing to CredentialStore.
     */
    private static final Observable<Response> loginAuto(UserEditor editor) {
        return INSTANCE.getService().auth(editor.getEmail(), editor.getPassword())
                .map(it -> {
                    AccountStore.Companion.getInstance().setCookies(it.getCookie());
                    return new Response();
                });
    }

    private static final Observable<Response> loginWithCredentials(UserEditor editor) {
        // The captcha may be a JSON Geetest payload or something else. Any parse failure leaves
        // geetest null, so the raw captcha is still sent and the three Geetest fields go as null.
        GeetestEntity geetest;
        try {
            geetest = JsonUtil.parse(editor.getCaptcha(), GeetestEntity.class);
        } catch (Exception e) {
            geetest = null;
        }
        return INSTANCE.getService().login(editor.getEmail(), editor.getPassword(), editor.getCode(),
                        editor.getCaptcha(), geetest == null ? null : geetest.geetest_challenge,
                        geetest == null ? null : geetest.geetest_validate,
                        geetest == null ? null : geetest.geetest_seccode)
                .doOnNext(it -> CredentialStore.getInstance().save(editor.getEmail(), editor.getPassword(), editor.getCode()))
                .map(it -> {
                    AccountStore.Companion.getInstance().setCookies(it.getCookie());
                    return new Response();
                });
    }

    @Override
    @NotNull
    public Observable<String> balance() {
        // Reads the "money" field from the JSON reply, caches it in AccountStore, and passes the
        // same string on to the subscriber.
        return getService().money()
                .map(it -> it.getString("money"))
                .map(it -> {
                    AccountStore.Companion.getInstance().setBalance(it);
                    return it;
                });
    }

    @Override
    @NotNull
    public Observable<Result> checkIn(@Nullable String captcha) {
        // Uses the same lenient Geetest parsing as loginWithCredentials: a captcha that cannot be
        // parsed still goes out raw, with null Geetest fields.
        GeetestEntity geetest;
        try {
            geetest = JsonUtil.parse(captcha, GeetestEntity.class);
        } catch (Exception e) {
            geetest = null;
        }
       return getService().checkIn(captcha, geetest == null ? null : geetest.geetest_challenge,
                geetest == null ? null : geetest.geetest_validate,
                geetest == null ? null : geetest.geetest_seccode);
    }

    @Override
    @NotNull
    public Observable<Response> code(@Nullable String target) {
        // Sends the target together with the full URL of the "auth/register" page, which
        // RemoteConfig builds for the current host.
        return getService().code(target, RemoteConfig.Companion.buildUrl("auth/register"));
    }

    @Override
    @NotNull
    public Observable<Response> info() {
        // The avatar is copied onto the user before the doOnNext that stores the user, so
        // AccountStore receives a user that already carries it.
        return getService().userInfo()
                .map(it -> {
                    it.getUser().setAvatar(it.getGravatar());
                    return it;
                })
                .doOnNext(it -> {
                    // A notice is posted only when the info block has one. Its id, content and
                    // "date" keys map onto the Notification fields.
                    JSONObject o = it.getInfo().getNotification();
                    if (o != null) {
                        Notification notification = new Notification();
                        notification.setId(o.getString("id"));
                        notification.setContent(o.getString("content"));
                        notification.setTime(o.getString("date"));
                        NotificationCenter.getInstance().post(notification);
                    }
                })
                .doOnNext(it -> AccountStore.Companion.getInstance().setUser(it.getUser()))
                .doOnNext(it -> {
                    // For panel types 3 or 6, the server's own subLink is stored, but only if it
                    // is present. Every other case, including a missing subLink on those panels,
                    // falls through to the built links below.
                    if (CollectionsUtil.contains(CollectionsUtil.listOf(Integer.valueOf(3), Integer.valueOf(6)), RemoteConfig.Companion.getPanelType()) && it.getSubLink() != null) {
                        AccountStore.Companion.getInstance().setSubLink(it.getSubLink());
                        return;
                    }
                    // Otherwise build the subscription links from the subscribe url and token
                    SubLink subLink = new SubLink();
                    // Each link is this base plus a query string. For example, a subUrl "U" and a
                    // token "T" give "UT?clash=1" for Clash and "UT?sub=3" for V2Ray.
                    String base = it.getInfo().getSubUrl() + it.getInfo().getSsrSubToken();
                    subLink.setClash(base + "?clash=1");
                    subLink.setSs(base + "?sub=2");
                    subLink.setSsr(base + "?sub=1");
                    subLink.setV2ray(base + "?sub=3");
                    subLink.setTrojan(base + "?sub=4");
                    AccountStore.Companion.getInstance().setSubLink(subLink);
                })
                .map(it -> new Response());
    }

    @Override
    @NotNull
    public Observable<Invite> invite() {
        return getService().invite()
                .map(it -> {
                    Invite invite = new Invite();
                    Code code = it.getCode();
                    // Always a one-element list. That element is null when the reply has no code.
                    invite.setCode(CollectionsUtil.listOf(code == null ? null : code.getCode()));
                    invite.setInviteNum(it.getInvite_num());
                    invite.setBackRate(it.getCode_payback());
                    invite.setBackSum(it.getPaybacks_sum());
                    Paybacks paybacks = it.getPaybacks();
                    // The payback total, not the page size, sets how many items are built. It is 0
                    // when the reply has no paybacks.
                    invite.setBackNum(paybacks == null ? 0 : paybacks.getTotal());
                    invite.setHost(it.getHost());
                    int backNum = invite.getBackNum();
                    ArrayList<Invite.Item> items = new ArrayList<>(backNum);
                    // One Item is added per counted payback. For example, with total 5 and a page
                    // of 2, items 0 and 1 are filled and items 2 to 4 stay blank.
                    for (int index = 0; index < backNum; index++) {
                        Invite.Item item = new Invite.Item();
                        if (paybacks != null) {
                            List<Back> data = paybacks.getData();
                            if (data != null) {
                                // The data holds one page, which can be shorter than the total.
                                Back back = index < data.size() ? data.get(index) : null;
                                if (back != null) {
                                    item.setId(back.getId());
                                    item.setTotal(back.getTotal());
                                    item.setUserId(back.getUser_id());
                                    item.setBack(back.getRef_get());
                                    Long datetime = back.getDatetime();
                                    // datetime is in seconds, so it is multiplied by 1000 for
                                    // Date. It is formatted in the device's default time zone, and
                                    // a missing value shows the epoch.
                                    item.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1000 * (datetime == null ? 0L : datetime.longValue()))));
                                }
                            }
                        }
                        items.add(item);
                    }
                    invite.setBackList(items);
                    return invite;
                });
    }

    @Override
    @NotNull
    public Observable<Response> login(@NotNull UserEditor editor) {
        // Auto login with authMode above 1 goes straight to the auth endpoint. A non-auto login
        // uses only the credential endpoint, and its errors reach the caller.
        if (editor.isAuto()) {
            if (RemoteConfig.Companion.getAuthMode() > 1) {
                return loginAuto(editor);
            }
            // Falls back to the auth endpoint when the credential login fails
            return loginWithCredentials(editor).onErrorResumeNext(it -> loginAuto(editor));
        } else {
            return loginWithCredentials(editor);
        }
    }

    @Override
    @NotNull
    public Observable<Notification> notice() {
        // When the reply has no data, the map emits null rather than a Notification, so
        // subscribers must accept a null item.
        return getService().notice()
                .map(it -> {
                    Notification notification = new Notification();
                    Notice data = it.getData();
                    if (data == null) {
                        return null;
                    }
                    notification.setId(data.getId());
                    notification.setTime(data.getDate());
                    notification.setContent(data.getContent());
                    return notification;
                });
    }

    @Override
    @NotNull
    public Observable<List<Notification>> noticeAll() {
        // Completes at once without emitting any list and without calling the service.
        return Observable.empty();
    }

    @Override
    @NotNull
    public Observable<Notification> notification() {
        return getService().notification()
                .map(it -> null);
    }

    /**
     * Runs on the main thread for each "host_changed" event. It ignores the host string and
     * delegates to the inherited no-argument onHostChanged.
     */
    @Subscribe(tags = {@Tag("host_changed")}, thread = EventThread.MAIN_THREAD)
    public final void onHostChanged(@NotNull String it) {
        onHostChanged();
    }

    @Override
    @NotNull
    public Observable<List<Order>> orders() {
        // Unwraps the two nested data levels. The item emitted is null when the outer data is
        // missing.
        return getService().orderList()
                .map(it -> {
                    OrderListEntity.Data data = it.getData();
                    return data == null ? null : data.getData();
                });
    }

    @Override
    @NotNull
    public Observable<Response> payOrder(@NotNull PayRequestEditor editor) {
        // Boolean options are encoded as "1" or "0". Price and promo are each sent twice and the
        // autoReset flag twice, followed by the fixed "web" and true. A missing pay type sends a
        // null method.
        return getService().checkout(editor.getPrice(), editor.getPrice(),
                editor.getPayType() == null ? null : editor.getPayType().getMethod(), editor.getPlanId(),
                editor.getAutoReset() ? "1" : "0", editor.getAutoReset() ? "1" : "0", editor.getDisableOther() ? "1" : "0",
                editor.getPromo(), editor.getPromo(), editor.getPayment(), editor.getTraffic() ? "1" : "0", "web", true);
    }

    @Override
    @NotNull
    public Observable<Boolean> payQuery(@Nullable String tradeNo) {
        // True only when "result" is non-empty and not "0". For example, "1" gives true, while
        // "0", "" or a missing field gives false.
        return getService().payQuery(tradeNo)
                .map(it -> {
                    String result = it.getString("result");
                    return !(result == null || result.length() == 0) && !Equality.areEqual(result, "0");
                });
    }

    @Override
    @NotNull
    public Observable<Payment> payRequest(@Nullable PayRequestEditor editor) {
        PayType requestType;
        // A null editor is tolerated: every field is sent as null and every flag as "0". The
        // argument order mirrors payOrder, minus the traffic flag.
        return getService().payRequestStaff(editor == null ? null : editor.getPrice(), editor == null ? null : editor.getPrice(),
                (editor == null || (requestType = editor.getPayType()) == null) ? null : requestType.getMethod(),
                editor == null ? null : editor.getPlanId(), (editor == null || !editor.getAutoReset()) ? "0" : "1",
                (editor == null || !editor.getAutoReset()) ? "0" : "1", (editor == null || !editor.getDisableOther()) ? "0" : "1",
                editor == null ? null : editor.getPromo(), editor == null ? null : editor.getPromo(),
                editor == null ? null : editor.getPayment(), "web", true)
                .map(it -> {
                    PaymentEntity.Result result = it.getResult();
                    // The candidates go to TextUtil.coalesce in this order: the nested result url,
                    // then url, qrcode, txt and code, with an empty string last.
                    String url = TextUtil.coalesce(result == null ? null : result.getUrl(), it.getUrl(), it.getQrcode(), it.getTxt(), it.getCode(), "");
                    String pid = it.getPid();
                    PayType payType = editor == null ? null : editor.getPayType();
                    String type = it.getType();
                    // A missing pid or type becomes "". The pay type comes from the request
                    // editor, not from the reply.
                    return new Payment(url, pid == null ? "" : pid, payType, type == null ? "" : type);
                });
    }

    @Override
    @NotNull
    public Observable<List<Plan>> plans() {
        // RemoteConfig decides whether plans are fetched from the endpoint that needs no login or
        // from the logged-in one.
        return (RemoteConfig.Companion.isPlansLoginless() ? getService().plansLoginless() : getService().plans())
                .map(PlanListEntity::getList);
    }

    @Override
    @NotNull
    public Observable<Promo> promo(@Nullable String code, @Nullable String planId) {
        // Sends a fixed "1" as the third argument along with the code and plan id.
        return getService().promo(code, planId, "1");
    }

    @Override
    @NotNull
    public Observable<Response> purchase(@NotNull PurchaseEditor editor) {
        // Flags are encoded as "1" or "0", in the same way as in payOrder.
        return getService().purchase(editor.getPromo(), editor.getPlanId(), editor.getAutoReset() ? "1" : "0",
                editor.getDisableOther() ? "1" : "0");
    }

    @Override
    @NotNull
    public Observable<Response> register(@NotNull UserEditor editor) {
        GeetestEntity geetest;
        try {
            geetest = JsonUtil.parse(editor.getCaptcha(), GeetestEntity.class);
        } catch (Exception e) {
            geetest = null;
        }
        // The password is sent twice. Registration saves the credentials with an empty code,
        // unlike login, which saves the editor's code.
        return getService().register(editor.getEmail(), editor.getName(), editor.getPassword(), editor.getPassword(),
                editor.getImtype(), editor.getWechat(), editor.getCode(), editor.getEmailCode(), editor.getCaptcha(),
                geetest == null ? null : geetest.geetest_challenge,
                geetest == null ? null : geetest.geetest_validate,
                geetest == null ? null : geetest.geetest_seccode)
                .doOnNext(it -> CredentialStore.getInstance().save(editor.getEmail(), editor.getPassword(), ""))
                .map(it -> {
                    List<String> cookie = it.getCookie();
                    // Cookies are stored only when the list is non-empty, so a registration
                    // without a session keeps any cookies already in AccountStore.
                    if (!(cookie == null || cookie.isEmpty())) {
                        AccountStore.Companion.getInstance().setCookies(it.getCookie());
                    }
                    return new Response();
                });
    }

    @Override
    @NotNull
    public Observable<Response> resetPwd(@Nullable UserEditor editor) {
        // A null editor sends a null email.
        return getService().resetPwd(editor == null ? null : editor.getEmail());
    }

    @Override
    @NotNull
    public Observable<String> shareUrl() {
        return getService().shareUrl()
                .map(ShareUrlEntity::getShareUrl);
    }

    @Override
    @NotNull
    public Observable<Response> ticketClose(@Nullable String ticketId) {
        // Closing reuses the update endpoint with the fixed content "Closed!" and 0 as the last
        // argument, where ticketReply passes 1.
        return getService().ticketUpdate(ticketId, "", "Closed!", 0);
    }

    @Override
    @NotNull
    public Observable<Response> ticketCreate(@NotNull TicketEditor editor) {
        return getService().ticketCreate(editor.getTitle(), editor.getContent());
    }

    @Override
    @NotNull
    public Observable<Ticket> ticketDetail(@Nullable String ticketId) {
        return getService().ticketReplies(ticketId)
                .map(it -> {
                    Ticket ticket = new Ticket();
                    ReplyListEntity.Data data = it.getData();
                    List<ReplyEntity> replies;
                    ReplyEntity entity;
                    // The ticket header comes from the first reply entity. It is null when there
                    // is no data or the list is empty.
                    if (data != null && (replies = data.getData()) != null) {
                        entity = CollectionsUtil.firstOrNull(replies);
                    } else {
                        entity = null;
                    }
                    ticket.setId(entity == null ? null : entity.getId());
                    ticket.setTitle(entity == null ? null : entity.getTitle());
                    ticket.setContent(entity == null ? null : entity.getContent());
                    // Closed only when an entity exists and its status is 0. A missing entity or
                    // any other status yields Open.
                    ticket.setStatus((entity == null || entity.getStatus() != 0) ? Ticket.State.Open : Ticket.State.Closed);
                    Long datetime;
                    long createTime = (entity == null || (datetime = entity.getDatetime()) == null) ? 0L : datetime.longValue();
                    // The seconds value is scaled by 1000 to milliseconds. A missing entity or
                    // datetime gives the epoch.
                    ticket.setCreateDate(new Date(1000 * createTime));
                    ticket.setReplies(it.replies());
                    return ticket;
                });
    }

    @Override
    @NotNull
    public Observable<List<Reply>> ticketReplies(@Nullable String ticketId) {
        return getService().ticketReplies(ticketId)
                .map(ReplyListEntity::replies);
    }

    @Override
    @NotNull
    public Observable<Response> ticketReply(@NotNull TicketEditor editor) {
        return getService().ticketUpdate(editor.getId(), "", editor.getContent(), 1);
    }

    @Override
    @NotNull
    public Observable<List<Ticket>> tickets() {
        return getService().tickets()
                .map(TicketListEntity::tickets);
    }

    @Override
    @NotNull
    public Observable<Response> updatePwd(@NotNull UserEditor editor) {
        // The new password is sent twice, once as the value and once as its confirmation.
        return getService().updatePwd(editor.getOldPassword(), editor.getPassword(), editor.getPassword());
    }

    @Override
    @NotNull
    public Observable<Version> version() {
        return getService().version()
                .map(VersionEntity::getVersion);
    }
}
