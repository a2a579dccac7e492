/*
 * Inflates or wraps the order layout and hands out typed references to twenty of its descendant
 * views plus its LinearLayout root. Both inflate overloads end in bind, which resolves every view
 * once, in a fixed order, and passes the results to the private constructor, so a binding either
 * holds all its views or is never created. Callers then read the public final fields directly, and
 * they must place the root from getRoot themselves unless attachToParent was true.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

/**
 * Immutable holder: every field is set once in the constructor, and none is null because bind
 * refuses to build an instance while any view is missing.
 */
public final class LayoutOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteDelivery;

  @NonNull
  public final TextView noteDeliveryTitle;

  @NonNull
  public final CardView noteLay;

  @NonNull
  public final TextView noteRestaurant;

  @NonNull
  public final TextView noteShopTitle;

  @NonNull
  public final AppCompatButton ordAcceptBtn;

  @NonNull
  public final LinearLayout ordAcceptLay;

  @NonNull
  public final TextView ordCustomerName;

  @NonNull
  public final CardView ordPickupLay;

  @NonNull
  public final ProgressBar ordProgress;

  @NonNull
  public final AppCompatButton ordReadyBtn;

  @NonNull
  public final CardView ordReadyLay;

  @NonNull
  public final RecyclerView ordRecycler;

  @NonNull
  public final AppCompatButton ordRejectBtn;

  @NonNull
  public final ImageView ordRiderCall;

  @NonNull
  public final TextView ordRiderName;

  @NonNull
  public final TextView ordStatusPickedUp;

  @NonNull
  public final TextView ordTopTitle;

  @NonNull
  public final TextView ordTotalBill;

  @NonNull
  public final LinearLayout ordTotalBillLay;

  /**
   * Private so that bind is the only way in; it just stores the references it receives and does no
   * checking of its own.
   */
  private LayoutOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView noteDelivery,
      @NonNull TextView noteDeliveryTitle, @NonNull CardView noteLay,
      @NonNull TextView noteRestaurant, @NonNull TextView noteShopTitle,
      @NonNull AppCompatButton ordAcceptBtn, @NonNull LinearLayout ordAcceptLay,
      @NonNull TextView ordCustomerName, @NonNull CardView ordPickupLay,
      @NonNull ProgressBar ordProgress, @NonNull AppCompatButton ordReadyBtn,
      @NonNull CardView ordReadyLay, @NonNull RecyclerView ordRecycler,
      @NonNull AppCompatButton ordRejectBtn, @NonNull ImageView ordRiderCall,
      @NonNull TextView ordRiderName, @NonNull TextView ordStatusPickedUp,
      @NonNull TextView ordTopTitle, @NonNull TextView ordTotalBill,
      @NonNull LinearLayout ordTotalBillLay) {
    this.rootView = rootView;
    this.noteDelivery = noteDelivery;
    this.noteDeliveryTitle = noteDeliveryTitle;
    this.noteLay = noteLay;
    this.noteRestaurant = noteRestaurant;
    this.noteShopTitle = noteShopTitle;
    this.ordAcceptBtn = ordAcceptBtn;
    this.ordAcceptLay = ordAcceptLay;
    this.ordCustomerName = ordCustomerName;
    this.ordPickupLay = ordPickupLay;
    this.ordProgress = ordProgress;
    this.ordReadyBtn = ordReadyBtn;
    this.ordReadyLay = ordReadyLay;
    this.ordRecycler = ordRecycler;
    this.ordRejectBtn = ordRejectBtn;
    this.ordRiderCall = ordRiderCall;
    this.ordRiderName = ordRiderName;
    this.ordStatusPickedUp = ordStatusPickedUp;
    this.ordTopTitle = ordTopTitle;
    this.ordTotalBill = ordTotalBill;
    this.ordTotalBillLay = ordTotalBillLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on every call; inflate leaves it unattached unless
    // asked, so the caller decides where it goes.
    return rootView;
  }

  @NonNull
  public static LayoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be resolved against it, but attach
    // is always false here, so attaching is decided explicitly below rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_order, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the single-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id is updated
    // before each lookup so that, on exit, it holds exactly the id that was not found.
    missingId: {
      id = R.id.note_delivery;
      // Each lookup searches under rootView for the id and returns null when nothing matches; the
      // declared variable type fixes the view class expected for that id.
      TextView noteDelivery = ViewBindings.findChildViewById(rootView, id);
      if (noteDelivery == null) {
        break missingId;
      }

      id = R.id.note_delivery_title;
      TextView noteDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.note_lay;
      CardView noteLay = ViewBindings.findChildViewById(rootView, id);
      if (noteLay == null) {
        break missingId;
      }

      id = R.id.note_restaurant;
      TextView noteRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (noteRestaurant == null) {
        break missingId;
      }

      id = R.id.note_shop_title;
      TextView noteShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteShopTitle == null) {
        break missingId;
      }

      id = R.id.ord_accept_btn;
      AppCompatButton ordAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (ordAcceptBtn == null) {
        break missingId;
      }

      id = R.id.ord_accept_lay;
      LinearLayout ordAcceptLay = ViewBindings.findChildViewById(rootView, id);
      if (ordAcceptLay == null) {
        break missingId;
      }

      id = R.id.ord_customer_name;
      TextView ordCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (ordCustomerName == null) {
        break missingId;
      }

      id = R.id.ord_pickup_lay;
      CardView ordPickupLay = ViewBindings.findChildViewById(rootView, id);
      if (ordPickupLay == null) {
        break missingId;
      }

      // Worked trace: if the layout lacked ord_progress, the first nine lookups succeed, id
      // becomes R.id.ord_progress, this lookup returns null, and the break skips the remaining ten
      // lookups, so only this first missing view is reported.
      id = R.id.ord_progress;
      ProgressBar ordProgress = ViewBindings.findChildViewById(rootView, id);
      if (ordProgress == null) {
        break missingId;
      }

      id = R.id.ord_ready_btn;
      AppCompatButton ordReadyBtn = ViewBindings.findChildViewById(rootView, id);
      if (ordReadyBtn == null) {
        break missingId;
      }

      id = R.id.ord_ready_lay;
      CardView ordReadyLay = ViewBindings.findChildViewById(rootView, id);
      if (ordReadyLay == null) {
        break missingId;
      }

      id = R.id.ord_recycler;
      RecyclerView ordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordRecycler == null) {
        break missingId;
      }

      id = R.id.ord_reject_btn;
      AppCompatButton ordRejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (ordRejectBtn == null) {
        break missingId;
      }

      id = R.id.ord_rider_call;
      ImageView ordRiderCall = ViewBindings.findChildViewById(rootView, id);
      if (ordRiderCall == null) {
        break missingId;
      }

      id = R.id.ord_rider_name;
      TextView ordRiderName = ViewBindings.findChildViewById(rootView, id);
      if (ordRiderName == null) {
        break missingId;
      }

      id = R.id.ord_status_picked_up;
      TextView ordStatusPickedUp = ViewBindings.findChildViewById(rootView, id);
      if (ordStatusPickedUp == null) {
        break missingId;
      }

      id = R.id.ord_top_title;
      TextView ordTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ordTopTitle == null) {
        break missingId;
      }

      id = R.id.ord_total_bill;
      TextView ordTotalBill = ViewBindings.findChildViewById(rootView, id);
      if (ordTotalBill == null) {
        break missingId;
      }

      id = R.id.ord_total_bill_lay;
      LinearLayout ordTotalBillLay = ViewBindings.findChildViewById(rootView, id);
      if (ordTotalBillLay == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires rootView itself to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new LayoutOrderBinding((LinearLayout) rootView, noteDelivery, noteDeliveryTitle,
          noteLay, noteRestaurant, noteShopTitle, ordAcceptBtn, ordAcceptLay, ordCustomerName,
          ordPickupLay, ordProgress, ordReadyBtn, ordReadyLay, ordRecycler, ordRejectBtn,
          ordRiderCall, ordRiderName, ordStatusPickedUp, ordTopTitle, ordTotalBill,
          ordTotalBillLay);
    }
    // Only reached through a break, so id holds the failing lookup's id; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Carrying the resource name makes the failure surface at bind time and point at the absent
    // view, rather than later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
