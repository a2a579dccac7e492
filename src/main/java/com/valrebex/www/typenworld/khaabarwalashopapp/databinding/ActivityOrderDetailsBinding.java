/*
 * Gives typed access to the nineteen required views of the activity_order_details layout. inflate
 * builds the layout and passes its root to bind. bind looks up each view by ID, stops at the first
 * one it cannot find and throws a NullPointerException with that ID's resource name. Otherwise it
 * hands every view to the private constructor. The binding sets no text or content, so callers
 * fill the TextViews and set up the RecyclerView themselves.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

/**
 * Only bind can create an instance, because the constructor is private. The result can be passed
 * anywhere a ViewBinding is expected.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast. A layout whose root is not a RelativeLayout makes
   * bind fail with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout odAppBar;

  @NonNull
  public final TextView odAppCommission;

  @NonNull
  public final TextView odCommissionTax;

  @NonNull
  public final TextView odCreditAmount;

  @NonNull
  public final TextView odCustomerName;

  @NonNull
  public final TextView odDate;

  @NonNull
  public final TextView odDeliveryName;

  @NonNull
  public final TextView odDiscount;

  @NonNull
  public final TextView odGst;

  @NonNull
  public final TextView odItemTotal;

  @NonNull
  public final NestedScrollView odLay;

  @NonNull
  public final TextView odOrderId;

  @NonNull
  public final TextView odOrderTotal;

  @NonNull
  public final TextView odPacking;

  @NonNull
  public final ProgressBar odProgress;

  /**
   * A RecyclerView shows no rows until it is given an adapter and a layout manager, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView odRecycler;

  @NonNull
  public final TextView odShopAmount;

  @NonNull
  public final TextView odShopTds;

  @NonNull
  public final Toolbar odToolbar;

  /**
   * Assigns each view once. bind checks every argument before this call, so all fields are
   * non-null afterwards.
   */
  private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout odAppBar, @NonNull TextView odAppCommission,
      @NonNull TextView odCommissionTax, @NonNull TextView odCreditAmount,
      @NonNull TextView odCustomerName, @NonNull TextView odDate, @NonNull TextView odDeliveryName,
      @NonNull TextView odDiscount, @NonNull TextView odGst, @NonNull TextView odItemTotal,
      @NonNull NestedScrollView odLay, @NonNull TextView odOrderId, @NonNull TextView odOrderTotal,
      @NonNull TextView odPacking, @NonNull ProgressBar odProgress, @NonNull RecyclerView odRecycler,
      @NonNull TextView odShopAmount, @NonNull TextView odShopTds, @NonNull Toolbar odToolbar) {
    this.rootView = rootView;
    this.odAppBar = odAppBar;
    this.odAppCommission = odAppCommission;
    this.odCommissionTax = odCommissionTax;
    this.odCreditAmount = odCreditAmount;
    this.odCustomerName = odCustomerName;
    this.odDate = odDate;
    this.odDeliveryName = odDeliveryName;
    this.odDiscount = odDiscount;
    this.odGst = odGst;
    this.odItemTotal = odItemTotal;
    this.odLay = odLay;
    this.odOrderId = odOrderId;
    this.odOrderTotal = odOrderTotal;
    this.odPacking = odPacking;
    this.odProgress = odProgress;
    this.odRecycler = odRecycler;
    this.odShopAmount = odShopAmount;
    this.odShopTds = odShopTds;
    this.odToolbar = odToolbar;
  }

  /**
   * Returns the stored root itself, typed as RelativeLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root has no parent layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false in every case, so a non-null parent only sets the
   * root's layout params. The root is added to parent only when attachToParent is true, and that
   * path needs a non-null parent or addView fails.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Returns a complete binding or throws. A null result never occurs, and a view found under the
   * right ID but of the wrong class fails with a ClassCastException.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break leaves id set to the lookup that just failed. The checks run in the order written
    // here, so if od_discount and od_gst are both absent, only od_discount is reported.
    missingId: {
      id = R.id.od_app_bar;
      // The lookup covers rootView's descendants, not rootView itself.
      AppBarLayout odAppBar = ViewBindings.findChildViewById(rootView, id);
      if (odAppBar == null) {
        break missingId;
      }

      id = R.id.od_app_commission;
      TextView odAppCommission = ViewBindings.findChildViewById(rootView, id);
      if (odAppCommission == null) {
        break missingId;
      }

      id = R.id.od_commission_tax;
      TextView odCommissionTax = ViewBindings.findChildViewById(rootView, id);
      if (odCommissionTax == null) {
        break missingId;
      }

      id = R.id.od_credit_amount;
      TextView odCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (odCreditAmount == null) {
        break missingId;
      }

      id = R.id.od_customer_name;
      TextView odCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (odCustomerName == null) {
        break missingId;
      }

      id = R.id.od_date;
      TextView odDate = ViewBindings.findChildViewById(rootView, id);
      if (odDate == null) {
        break missingId;
      }

      id = R.id.od_delivery_name;
      TextView odDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (odDeliveryName == null) {
        break missingId;
      }

      id = R.id.od_discount;
      TextView odDiscount = ViewBindings.findChildViewById(rootView, id);
      if (odDiscount == null) {
        break missingId;
      }

      id = R.id.od_gst;
      TextView odGst = ViewBindings.findChildViewById(rootView, id);
      if (odGst == null) {
        break missingId;
      }

      id = R.id.od_item_total;
      TextView odItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (odItemTotal == null) {
        break missingId;
      }

      id = R.id.od_lay;
      NestedScrollView odLay = ViewBindings.findChildViewById(rootView, id);
      if (odLay == null) {
        break missingId;
      }

      id = R.id.od_order_id;
      TextView odOrderId = ViewBindings.findChildViewById(rootView, id);
      if (odOrderId == null) {
        break missingId;
      }

      id = R.id.od_order_total;
      TextView odOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (odOrderTotal == null) {
        break missingId;
      }

      id = R.id.od_packing;
      TextView odPacking = ViewBindings.findChildViewById(rootView, id);
      if (odPacking == null) {
        break missingId;
      }

      id = R.id.od_progress;
      ProgressBar odProgress = ViewBindings.findChildViewById(rootView, id);
      if (odProgress == null) {
        break missingId;
      }

      id = R.id.od_recycler;
      RecyclerView odRecycler = ViewBindings.findChildViewById(rootView, id);
      if (odRecycler == null) {
        break missingId;
      }

      id = R.id.od_shop_amount;
      TextView odShopAmount = ViewBindings.findChildViewById(rootView, id);
      if (odShopAmount == null) {
        break missingId;
      }

      id = R.id.od_shop_tds;
      TextView odShopTds = ViewBindings.findChildViewById(rootView, id);
      if (odShopTds == null) {
        break missingId;
      }

      id = R.id.od_toolbar;
      Toolbar odToolbar = ViewBindings.findChildViewById(rootView, id);
      if (odToolbar == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups returned a view. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityOrderDetailsBinding((RelativeLayout) rootView, odAppBar, odAppCommission,
          odCommissionTax, odCreditAmount, odCustomerName, odDate, odDeliveryName, odDiscount,
          odGst, odItemTotal, odLay, odOrderId, odOrderTotal, odPacking, odProgress, odRecycler,
          odShopAmount, odShopTds, odToolbar);
    }
    // The integer ID becomes its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
