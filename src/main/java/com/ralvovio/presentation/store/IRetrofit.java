/*
 * Each route is a relative path resolved against the host base URL. Form posts send named fields
 * and GETs send query parameters. After the interceptor in BaseRetrofitNetImpl has turned a ret of
 * 0 into an error, the JSON converter parses each answer into the type shown.
 */
package com.ralvovio.presentation.store;

import com.alibaba.fastjson.JSONObject;
import com.ralvovio.presentation.bean.Promo;
import com.ralvovio.presentation.bean.Response;
import com.ralvovio.presentation.bean.Result;
import com.ralvovio.presentation.entity.InviteEntity;
import com.ralvovio.presentation.entity.NoticeEntity;
import com.ralvovio.presentation.entity.OrderListEntity;
import com.ralvovio.presentation.entity.PaymentEntity;
import com.ralvovio.presentation.entity.PlanListEntity;
import com.ralvovio.presentation.entity.ReplyListEntity;
import com.ralvovio.presentation.entity.ShareUrlEntity;
import com.ralvovio.presentation.entity.TicketListEntity;
import com.ralvovio.presentation.entity.UserInfoEntity;
import com.ralvovio.presentation.entity.VersionEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The panel's routes. Null arguments are left out of the request.
 */
public interface IRetrofit {
    /**
     * Needs only email and password, with no code or captcha fields.
     */
    @FormUrlEncoded
    @POST("auth/token")
    Observable<Response> auth(@Field("email") String email, @Field("passwd") String password);

    /**
     * The three geetest fields use the same names as GeetestEntity's fields.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Observable<Response> login(@Field("email") String email, @Field("passwd") String password, @Field("code") String code,
            @Field("captcha") String captcha, @Field("geetest_challenge") String challenge,
            @Field("geetest_validate") String validate, @Field("geetest_seccode") String seccode);

    /**
     * repasswd is sent apart from passwd, and code here carries the invitation code argument.
     */
    @FormUrlEncoded
    @POST("auth/register")
    Observable<Response> register(@Field("email") String email, @Field("name") String name, @Field("passwd") String password,
            @Field("repasswd") String repeatedPassword, @Field("imtype") String imtype, @Field("wechat") String wechat,
            @Field("code") String inviteCode, @Field("emailcode") String emailCode, @Field("captcha") String captcha,
            @Field("geetest_challenge") String challenge, @Field("geetest_validate") String validate,
            @Field("geetest_seccode") String seccode);

    @FormUrlEncoded
    @POST("auth/reset")
    Observable<Response> resetPwd(@Field("email") String email);

    /**
     * Besides the email, sends the given address as url.
     */
    @FormUrlEncoded
    @POST("auth/send")
    Observable<Response> code(@Field("email") String email, @Field("url") String registerUrl);

    /**
     * Answers with the user, avatar link, subscription info and sub link in one object.
     */
    @GET("user/info")
    Observable<UserInfoEntity> userInfo();

    /**
     * Comes back as a raw JSONObject, so the caller picks the fields itself.
     */
    @GET("user/money")
    Observable<JSONObject> money();

    /**
     * Takes the same captcha and geetest fields as login.
     */
    @FormUrlEncoded
    @POST("user/checkin")
    Observable<Result> checkIn(@Field("captcha") String captcha, @Field("geetest_challenge") String challenge,
            @Field("geetest_validate") String validate, @Field("geetest_seccode") String seccode);

    @GET("user/invite")
    Observable<InviteEntity> invite();

    @FormUrlEncoded
    @POST("user/password")
    Observable<Response> updatePwd(@Field("oldpwd") String oldPassword, @Field("pwd") String password,
            @Field("repwd") String repeatedPassword);

    @GET("user/share")
    Observable<ShareUrlEntity> shareUrl();

    @GET("notice")
    Observable<NoticeEntity> notice();

    /**
     * Unlike notice, answers with the generic Response rather than a dedicated entity.
     */
    @GET("user/notification")
    Observable<Response> notification();

    @GET("user/plans")
    Observable<PlanListEntity> plans();

    /**
     * Gives the same entity as user/plans, from the route outside user/.
     */
    @GET("plans")
    Observable<PlanListEntity> plansLoginless();

    @FormUrlEncoded
    @POST("user/promo")
    Observable<Promo> promo(@Field("code") String code, @Field("plan_id") String planId, @Field("type") String type);

    /**
     * coupon carries the promo argument; autorenew and disableothers go as strings.
     */
    @FormUrlEncoded
    @POST("user/purchase")
    Observable<Response> purchase(@Field("coupon") String promo, @Field("plan_id") String planId,
            @Field("autorenew") String autoReset, @Field("disableothers") String disableOther);

    @GET("user/orders")
    Observable<OrderListEntity> orderList();

    /**
     * Sends autorenew and auto_renew, and coupon and coupon_code, as separate fields; redirect is
     * a primitive, so unlike the String fields it is always sent, as true or false.
     */
    @FormUrlEncoded
    @POST("user/checkout")
    Observable<Response> checkout(@Field("price") String price, @Field("amount") String amount, @Field("method") String method,
            @Field("plan_id") String planId, @Field("autorenew") String autoReset, @Field("auto_renew") String autoRenew,
            @Field("disableothers") String disableOther, @Field("coupon") String coupon, @Field("coupon_code") String couponCode,
            @Field("payment") String payment, @Field("traffic") String traffic, @Field("client") String client,
            @Field("redirect") boolean redirect);

    /**
     * Takes the checkout fields except traffic and answers with a PaymentEntity instead of a
     * Response.
     */
    @FormUrlEncoded
    @POST("user/pay/staff")
    Observable<PaymentEntity> payRequestStaff(@Field("price") String price, @Field("amount") String amount,
            @Field("method") String method, @Field("plan_id") String planId, @Field("autorenew") String autoReset,
            @Field("auto_renew") String autoRenew, @Field("disableothers") String disableOther, @Field("coupon") String coupon,
            @Field("coupon_code") String couponCode, @Field("payment") String payment, @Field("client") String client,
            @Field("redirect") boolean redirect);

    /**
     * The trade number travels as the pid query parameter.
     */
    @GET("user/pay/query")
    Observable<JSONObject> payQuery(@Query("pid") String tradeNo);

    @GET("user/tickets")
    Observable<TicketListEntity> tickets();

    @FormUrlEncoded
    @POST("user/ticket/create")
    Observable<Response> ticketCreate(@Field("title") String title, @Field("content") String content);

    /**
     * status is a primitive, so it is sent on every call and is never left out as a null would be.
     */
    @FormUrlEncoded
    @POST("user/ticket/update")
    Observable<Response> ticketUpdate(@Field("id") String ticketId, @Field("title") String title,
            @Field("content") String content, @Field("status") int status);

    /**
     * The ticket id travels as the id query parameter.
     */
    @GET("user/ticket/replies")
    Observable<ReplyListEntity> ticketReplies(@Query("id") String ticketId);

    @GET("version")
    Observable<VersionEntity> version();
}
