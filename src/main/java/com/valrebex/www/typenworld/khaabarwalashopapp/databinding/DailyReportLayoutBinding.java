/*
 * Wraps the daily report card layout: a CardView root and five required TextViews. The inflate
 * overloads create the view tree and hand it to bind, which resolves every child by id and stops
 * at the first absent one. Callers that already have a view inflated from this layout can call
 * bind themselves. The private constructor sets every field once, and all of them are final.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class DailyReportLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to CardView only after all five children are found, so a layout whose root
   * is another type fails at that point with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView staAmount;

  @NonNull
  public final TextView staCount;

  @NonNull
  public final TextView staDate;

  @NonNull
  public final TextView staTitle1;

  @NonNull
  public final TextView staTitle2;

  private DailyReportLayoutBinding(@NonNull CardView rootView, @NonNull TextView staAmount,
      @NonNull TextView staCount, @NonNull TextView staDate, @NonNull TextView staTitle1,
      @NonNull TextView staTitle2) {
    this.rootView = rootView;
    this.staAmount = staAmount;
    this.staCount = staCount;
    this.staDate = staDate;
    this.staTitle1 = staTitle1;
    this.staTitle2 = staTitle2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, which leaves the card detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_report_layout, parent, false);
    // addView is reached only when attachToParent is true and throws on a null parent, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyReportLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Suppose sta_date is the first missing id: the sta_amount and sta_count lookups succeed, id
      // becomes R.id.sta_date, the break skips sta_title_1 and sta_title_2, and the message names
      // sta_date.
      id = R.id.sta_amount;
      TextView staAmount = ViewBindings.findChildViewById(rootView, id);
      if (staAmount == null) {
        break missingId;
      }

      id = R.id.sta_count;
      TextView staCount = ViewBindings.findChildViewById(rootView, id);
      if (staCount == null) {
        break missingId;
      }

      id = R.id.sta_date;
      TextView staDate = ViewBindings.findChildViewById(rootView, id);
      if (staDate == null) {
        break missingId;
      }

      id = R.id.sta_title_1;
      TextView staTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (staTitle1 == null) {
        break missingId;
      }

      id = R.id.sta_title_2;
      TextView staTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (staTitle2 == null) {
        break missingId;
      }

      return new DailyReportLayoutBinding((CardView) rootView, staAmount, staCount, staDate,
          staTitle1, staTitle2);
    }
    // Control gets here only via a break, so id always holds the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
