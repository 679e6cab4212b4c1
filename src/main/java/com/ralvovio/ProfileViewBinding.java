/*
 * Binds a layout whose root is a NestedScrollView and exposes each required child view as a public
 * final field. bind() looks up every child by its id in a fixed order. At the first child that is
 * absent, it leaves a labeled block and throws a NullPointerException naming that id's resource
 * name. When all children are found, it passes them in constructor order to the private
 * constructor, which only stores them, and getRoot() returns the root for the ViewBinding
 * contract. A partly filled binding is never produced.
 */
package com.ralvovio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileViewBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind(), cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView root;

  /**
   * Each child field is assigned once in the constructor, and bind() never passes null for any of
   * them, so callers can use them directly.
   */
  @NonNull
  public final RelativeLayout btnCheckin;

  @NonNull
  public final RelativeLayout btnEmail;

  @NonNull
  public final TextView btnExcharge;

  @NonNull
  public final RelativeLayout btnOrder;

  @NonNull
  public final RelativeLayout btnPrivacy;

  @NonNull
  public final RelativeLayout btnRate;

  @NonNull
  public final RelativeLayout btnShare;

  /**
   * Typed as a plain View, so whatever view class carries this id is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View btnSign;

  @NonNull
  public final ImageView btnSignOut;

  @NonNull
  public final RelativeLayout btnTelegram;

  @NonNull
  public final TextView btnTrafficReset;

  @NonNull
  public final RelativeLayout btnUsage;

  @NonNull
  public final RelativeLayout btnWebsite;

  @NonNull
  public final ImageView image;

  /**
   * Held as a plain View, like itemTraffic below, so its concrete class is not constrained here.
   */
  @NonNull
  public final View itemInfo;

  @NonNull
  public final View itemTraffic;

  @NonNull
  public final RelativeLayout layoutBal;

  @NonNull
  public final ConstraintLayout layoutContact;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutInvite;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final RelativeLayout layoutTicket;

  @NonNull
  public final ConstraintLayout layoutTraffic;

  @NonNull
  public final RelativeLayout layoutVip;

  @NonNull
  public final RelativeLayout layoutVipExpire;

  @NonNull
  public final ProgressBar progressTraffic;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text02;

  @NonNull
  public final TextView text03;

  @NonNull
  public final TextView text15;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTrafficProgress;

  @NonNull
  public final TextView textTrafficToday;

  @NonNull
  public final TextView textTrafficTotal;

  @NonNull
  public final TextView textTrafficUsed;

  @NonNull
  public final TextView textVip;

  @NonNull
  public final TextView textVipExpireDate;

  /**
   * Private, so instances come only from bind(). The arguments are positional and many share a
   * type, so the call in bind() must keep this exact order or same-typed views would be swapped
   * without any error.
   */
  private ProfileViewBinding(@NonNull NestedScrollView root, @NonNull RelativeLayout btnCheckin,
      @NonNull RelativeLayout btnEmail, @NonNull TextView btnExcharge,
      @NonNull RelativeLayout btnOrder, @NonNull RelativeLayout btnPrivacy,
      @NonNull RelativeLayout btnRate, @NonNull RelativeLayout btnShare, @NonNull View btnSign,
      @NonNull ImageView btnSignOut, @NonNull RelativeLayout btnTelegram,
      @NonNull TextView btnTrafficReset, @NonNull RelativeLayout btnUsage,
      @NonNull RelativeLayout btnWebsite, @NonNull ImageView image, @NonNull View itemInfo,
      @NonNull View itemTraffic, @NonNull RelativeLayout layoutBal,
      @NonNull ConstraintLayout layoutContact, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout layoutInvite,
      @NonNull RelativeLayout layoutPassword, @NonNull RelativeLayout layoutTicket,
      @NonNull ConstraintLayout layoutTraffic, @NonNull RelativeLayout layoutVip,
      @NonNull RelativeLayout layoutVipExpire, @NonNull ProgressBar progressTraffic,
      @NonNull TextView text01, @NonNull TextView text02, @NonNull TextView text03,
      @NonNull TextView text15, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView textEmail, @NonNull TextView textMoney, @NonNull TextView textName,
      @NonNull TextView textTrafficProgress, @NonNull TextView textTrafficToday,
      @NonNull TextView textTrafficTotal, @NonNull TextView textTrafficUsed,
      @NonNull TextView textVip, @NonNull TextView textVipExpireDate) {
    // Only stores references; the non-null guarantee comes from the checks in bind().
    this.root = root;
    this.btnCheckin = btnCheckin;
    this.btnEmail = btnEmail;
    this.btnExcharge = btnExcharge;
    this.btnOrder = btnOrder;
    this.btnPrivacy = btnPrivacy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.btnSign = btnSign;
    this.btnSignOut = btnSignOut;
    this.btnTelegram = btnTelegram;
    this.btnTrafficReset = btnTrafficReset;
    this.btnUsage = btnUsage;
    this.btnWebsite = btnWebsite;
    this.image = image;
    this.itemInfo = itemInfo;
    this.itemTraffic = itemTraffic;
    this.layoutBal = layoutBal;
    this.layoutContact = layoutContact;
    this.layoutContent = layoutContent;
    this.layoutInfo = layoutInfo;
    this.layoutInvite = layoutInvite;
    this.layoutPassword = layoutPassword;
    this.layoutTicket = layoutTicket;
    this.layoutTraffic = layoutTraffic;
    this.layoutVip = layoutVip;
    this.layoutVipExpire = layoutVipExpire;
    this.progressTraffic = progressTraffic;
    this.text01 = text01;
    this.text02 = text02;
    this.text03 = text03;
    this.text15 = text15;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.textEmail = textEmail;
    this.textMoney = textMoney;
    this.textName = textName;
    this.textTrafficProgress = textTrafficProgress;
    this.textTrafficToday = textTrafficToday;
    this.textTrafficTotal = textTrafficTotal;
    this.textTrafficUsed = textTrafficUsed;
    this.textVip = textVip;
    this.textVipExpireDate = textVipExpireDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ProfileViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, with
    // id still holding the id of the lookup that failed.
    missingId: {
      id = ResourceIds.btnCheckin;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another class under this id raises ClassCastException instead of
      // reaching the null check.
      RelativeLayout btnCheckin = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckin == null) {
        break missingId;
      }

      id = ResourceIds.btnEmail;
      RelativeLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = ResourceIds.btnExcharge;
      TextView btnExcharge = ViewBindings.findChildViewById(rootView, id);
      if (btnExcharge == null) {
        break missingId;
      }

      id = ResourceIds.btnOrder;
      RelativeLayout btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = ResourceIds.btnPrivacy;
      RelativeLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = ResourceIds.btnRate;
      RelativeLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = ResourceIds.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ResourceIds.btnSign;
      // btnSign accepts any View type, so only absence can make this step fail.
      View btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = ResourceIds.btnSignOut;
      ImageView btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = ResourceIds.btnTelegram;
      RelativeLayout btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = ResourceIds.btnTrafficReset;
      TextView btnTrafficReset = ViewBindings.findChildViewById(rootView, id);
      if (btnTrafficReset == null) {
        break missingId;
      }

      id = ResourceIds.btnUsage;
      RelativeLayout btnUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnUsage == null) {
        break missingId;
      }

      id = ResourceIds.btnWebsite;
      RelativeLayout btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.itemInfo;
      // Also a plain View lookup, so only a missing view stops binding here.
      View itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = ResourceIds.itemTraffic;
      View itemTraffic = ViewBindings.findChildViewById(rootView, id);
      if (itemTraffic == null) {
        break missingId;
      }

      id = ResourceIds.layoutBal;
      RelativeLayout layoutBal = ViewBindings.findChildViewById(rootView, id);
      if (layoutBal == null) {
        break missingId;
      }

      id = ResourceIds.layoutContact;
      // The view must be an androidx ConstraintLayout or a subclass; a framework layout under this
      // id fails the cast.
      ConstraintLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = ResourceIds.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ResourceIds.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = ResourceIds.layoutInvite;
      RelativeLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = ResourceIds.layoutPassword;
      RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = ResourceIds.layoutTicket;
      RelativeLayout layoutTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicket == null) {
        break missingId;
      }

      id = ResourceIds.layoutTraffic;
      ConstraintLayout layoutTraffic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraffic == null) {
        break missingId;
      }

      id = ResourceIds.layoutVip;
      RelativeLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = ResourceIds.layoutVipExpire;
      RelativeLayout layoutVipExpire = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipExpire == null) {
        break missingId;
      }

      id = ResourceIds.progressTraffic;
      // Must be a ProgressBar or a subclass of it for the assignment to succeed.
      ProgressBar progressTraffic = ViewBindings.findChildViewById(rootView, id);
      if (progressTraffic == null) {
        break missingId;
      }

      id = ResourceIds.text01;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = ResourceIds.text02;
      TextView text02 = ViewBindings.findChildViewById(rootView, id);
      if (text02 == null) {
        break missingId;
      }

      id = ResourceIds.text03;
      TextView text03 = ViewBindings.findChildViewById(rootView, id);
      if (text03 == null) {
        break missingId;
      }

      id = ResourceIds.text15;
      TextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = ResourceIds.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ResourceIds.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ResourceIds.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = ResourceIds.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = ResourceIds.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = ResourceIds.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = ResourceIds.textMoney;
      TextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = ResourceIds.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = ResourceIds.textTrafficProgress;
      TextView textTrafficProgress = ViewBindings.findChildViewById(rootView, id);
      if (textTrafficProgress == null) {
        break missingId;
      }

      id = ResourceIds.textTrafficToday;
      TextView textTrafficToday = ViewBindings.findChildViewById(rootView, id);
      if (textTrafficToday == null) {
        break missingId;
      }

      id = ResourceIds.textTrafficTotal;
      TextView textTrafficTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTrafficTotal == null) {
        break missingId;
      }

      id = ResourceIds.textTrafficUsed;
      TextView textTrafficUsed = ViewBindings.findChildViewById(rootView, id);
      if (textTrafficUsed == null) {
        break missingId;
      }

      id = ResourceIds.textVip;
      TextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      id = ResourceIds.textVipExpireDate;
      // Passing this last check means every id in the list was found.
      TextView textVipExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textVipExpireDate == null) {
        break missingId;
      }

      // The root is cast only now, after all children are found. A root that is not a
      // NestedScrollView therefore fails with ClassCastException instead of the missing-view
      // error.
      return new ProfileViewBinding((NestedScrollView) rootView, btnCheckin, btnEmail, btnExcharge,
          btnOrder, btnPrivacy, btnRate, btnShare, btnSign, btnSignOut, btnTelegram,
          btnTrafficReset, btnUsage, btnWebsite, image, itemInfo, itemTraffic, layoutBal,
          layoutContact, layoutContent, layoutInfo, layoutInvite, layoutPassword, layoutTicket,
          layoutTraffic, layoutVip, layoutVipExpire, progressTraffic, text01, text02, text03,
          text15, text3, text4, text5, text6, text7, textEmail, textMoney, textName,
          textTrafficProgress, textTrafficToday, textTrafficTotal, textTrafficUsed, textVip,
          textVipExpireDate);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name for
    // id and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind() need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
