/*
 * Binds the report layout, whose root is a CardView, and exposes eleven descendant views: ten
 * TextViews and the LinearLayout rpLay. inflate builds the view tree and forwards to bind, which
 * looks up each id in constructor-argument order and calls the private constructor only once all
 * are present, so no field of a returned binding is null. The first missing id ends the lookup
 * chain and is reported by name through a NullPointerException.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

/**
 * Immutable after construction; callers read the fields directly and obtain the root through
 * getRoot.
 */
public final class ReportLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView repTitle2;

  @NonNull
  public final TextView rpAverage;

  @NonNull
  public final TextView rpAveragePercent;

  @NonNull
  public final TextView rpBottomScale;

  @NonNull
  public final TextView rpDeliveredOrder;

  @NonNull
  public final LinearLayout rpLay;

  @NonNull
  public final TextView rpTitle1;

  @NonNull
  public final TextView rpTotalDelivered;

  @NonNull
  public final TextView rpTotalDeliveredPercent;

  @NonNull
  public final TextView rpTotalSale;

  @NonNull
  public final TextView rpTotalSalePercent;

  private ReportLayoutBinding(@NonNull CardView rootView, @NonNull TextView repTitle2,
      @NonNull TextView rpAverage, @NonNull TextView rpAveragePercent,
      @NonNull TextView rpBottomScale, @NonNull TextView rpDeliveredOrder,
      @NonNull LinearLayout rpLay, @NonNull TextView rpTitle1, @NonNull TextView rpTotalDelivered,
      @NonNull TextView rpTotalDeliveredPercent, @NonNull TextView rpTotalSale,
      @NonNull TextView rpTotalSalePercent) {
    this.rootView = rootView;
    this.repTitle2 = repTitle2;
    this.rpAverage = rpAverage;
    this.rpAveragePercent = rpAveragePercent;
    this.rpBottomScale = rpBottomScale;
    this.rpDeliveredOrder = rpDeliveredOrder;
    this.rpLay = rpLay;
    this.rpTitle1 = rpTitle1;
    this.rpTotalDelivered = rpTotalDelivered;
    this.rpTotalDeliveredPercent = rpTotalDeliveredPercent;
    this.rpTotalSale = rpTotalSale;
    this.rpTotalSalePercent = rpTotalSalePercent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call; the flag is honoured by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break out of this block leaves id naming the view that
    // could not be found.
    missingId: {
      id = R.id.rep_title_2;
      TextView repTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (repTitle2 == null) {
        break missingId;
      }

      id = R.id.rp_average;
      TextView rpAverage = ViewBindings.findChildViewById(rootView, id);
      if (rpAverage == null) {
        break missingId;
      }

      id = R.id.rp_average_percent;
      TextView rpAveragePercent = ViewBindings.findChildViewById(rootView, id);
      if (rpAveragePercent == null) {
        break missingId;
      }

      id = R.id.rp_bottom_scale;
      TextView rpBottomScale = ViewBindings.findChildViewById(rootView, id);
      if (rpBottomScale == null) {
        break missingId;
      }

      id = R.id.rp_delivered_order;
      TextView rpDeliveredOrder = ViewBindings.findChildViewById(rootView, id);
      if (rpDeliveredOrder == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout variable, so a view with this id of another class
      // fails with a ClassCastException at this assignment rather than with the missing-view
      // message.
      id = R.id.rp_lay;
      LinearLayout rpLay = ViewBindings.findChildViewById(rootView, id);
      if (rpLay == null) {
        break missingId;
      }

      id = R.id.rp_title_1;
      TextView rpTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rpTitle1 == null) {
        break missingId;
      }

      id = R.id.rp_total_delivered;
      TextView rpTotalDelivered = ViewBindings.findChildViewById(rootView, id);
      if (rpTotalDelivered == null) {
        break missingId;
      }

      id = R.id.rp_total_delivered_percent;
      TextView rpTotalDeliveredPercent = ViewBindings.findChildViewById(rootView, id);
      if (rpTotalDeliveredPercent == null) {
        break missingId;
      }

      id = R.id.rp_total_sale;
      TextView rpTotalSale = ViewBindings.findChildViewById(rootView, id);
      if (rpTotalSale == null) {
        break missingId;
      }

      // Last lookup: if only rp_total_sale_percent is absent, all ten earlier lookups succeed and
      // the thrown message names this id.
      id = R.id.rp_total_sale_percent;
      TextView rpTotalSalePercent = ViewBindings.findChildViewById(rootView, id);
      if (rpTotalSalePercent == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root to be a
      // CardView.
      return new ReportLayoutBinding((CardView) rootView, repTitle2, rpAverage, rpAveragePercent,
          rpBottomScale, rpDeliveredOrder, rpLay, rpTitle1, rpTotalDelivered, rpTotalDeliveredPercent,
          rpTotalSale, rpTotalSalePercent);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
