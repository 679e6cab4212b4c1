/*
 * Each method answers through an Rx Observable. View models subscribe on an IO thread and post
 * every emitted value or error as a Resource, so an Observable error reaches the screen as
 * Resource.Failure.
 */
package com.ralvovio.presentation.store;

import com.ralvovio.presentation.bean.Invite;
import com.ralvovio.presentation.bean.Notification;
import com.ralvovio.presentation.bean.Order;
import com.ralvovio.presentation.bean.PayRequestEditor;
import com.ralvovio.presentation.bean.Payment;
import com.ralvovio.presentation.bean.Plan;
import com.ralvovio.presentation.bean.Promo;
import com.ralvovio.presentation.bean.PurchaseEditor;
import com.ralvovio.presentation.bean.Reply;
import com.ralvovio.presentation.bean.Response;
import com.ralvovio.presentation.bean.Result;
import com.ralvovio.presentation.bean.Ticket;
import com.ralvovio.presentation.bean.TicketEditor;
import com.ralvovio.presentation.bean.UserEditor;
import com.ralvovio.presentation.bean.Version;

import java.util.List;

import rx.Observable;

/**
 * What the app asks of its panel: the account, the shop, tickets and notices.
 */
public interface IDataStore {
    Observable<Response> login(UserEditor editor);

    Observable<Response> register(UserEditor editor);

    Observable<Response> code(String target);

    Observable<Response> resetPwd(UserEditor editor);

    Observable<Response> updatePwd(UserEditor editor);

    Observable<Response> info();

    /**
     * UserInfoViewModel chains this after info when it also wants the profile.
     */
    Observable<String> balance();

    Observable<Result> checkIn(String captcha);

    Observable<Invite> invite();

    Observable<String> shareUrl();

    /**
     * May emit null for no notice; NoticesViewModel maps that to an empty list.
     */
    Observable<Notification> notice();

    Observable<List<Notification>> noticeAll();

    Observable<Notification> notification();

    Observable<List<Plan>> plans();

    Observable<Promo> promo(String code, String planId);

    Observable<Response> purchase(PurchaseEditor editor);

    Observable<List<Order>> orders();

    /**
     * PayRequestViewModel reads url, pid and type from this answer's data object.
     */
    Observable<Response> payOrder(PayRequestEditor editor);

    /**
     * Emits the Payment directly, unlike payOrder, whose answer a view model maps into one.
     */
    Observable<Payment> payRequest(PayRequestEditor editor);

    /**
     * Emits whether the trade is paid; PurchaseViewModel turns false into a failure.
     */
    Observable<Boolean> payQuery(String tradeNo);

    Observable<List<Ticket>> tickets();

    Observable<Response> ticketCreate(TicketEditor editor);

    Observable<Response> ticketReply(TicketEditor editor);

    Observable<Response> ticketClose(String ticketId);

    Observable<Ticket> ticketDetail(String ticketId);

    Observable<List<Reply>> ticketReplies(String ticketId);

    Observable<Version> version();
}
