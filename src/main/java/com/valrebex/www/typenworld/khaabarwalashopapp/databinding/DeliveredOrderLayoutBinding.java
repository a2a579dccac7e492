/*
 * Holds typed references for the delivered order card: the CardView root, four required TextViews,
 * and recordLay. Both inflate paths build the tree and call bind. bind resolves the children by id
 * in a fixed order and throws NullPointerException naming the first one that is absent. recordLay
 * is not looked up; it is the root itself, so it and getRoot return the same CardView.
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

public final class DeliveredOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView recordBalance;

  @NonNull
  public final TextView recordDate;

  @NonNull
  public final TextView recordDetails;

  /**
   * Same object as rootView. bind takes it from the root rather than finding it among the
   * children.
   */
  @NonNull
  public final CardView recordLay;

  @NonNull
  public final TextView recordPrice;

  private DeliveredOrderLayoutBinding(@NonNull CardView rootView, @NonNull TextView recordBalance,
      @NonNull TextView recordDate, @NonNull TextView recordDetails, @NonNull CardView recordLay,
      @NonNull TextView recordPrice) {
    this.rootView = rootView;
    this.recordBalance = recordBalance;
    this.recordDate = recordDate;
    this.recordDetails = recordDetails;
    this.recordLay = recordLay;
    this.recordPrice = recordPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveredOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the card goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveredOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivered_order_layout, parent, false);
    // The attaching happens here rather than in the inflater; passing true with a null parent
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveredOrderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.record_balance;
      TextView recordBalance = ViewBindings.findChildViewById(rootView, id);
      if (recordBalance == null) {
        break missingId;
      }

      id = R.id.record_date;
      TextView recordDate = ViewBindings.findChildViewById(rootView, id);
      if (recordDate == null) {
        break missingId;
      }

      id = R.id.record_details;
      TextView recordDetails = ViewBindings.findChildViewById(rootView, id);
      if (recordDetails == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is reused, so this entry can never
      // be the reported missing id. A root that is not a CardView throws ClassCastException right
      // here, before record_price is checked.
      CardView recordLay = (CardView) rootView;

      id = R.id.record_price;
      TextView recordPrice = ViewBindings.findChildViewById(rootView, id);
      if (recordPrice == null) {
        break missingId;
      }

      return new DeliveredOrderLayoutBinding((CardView) rootView, recordBalance, recordDate,
          recordDetails, recordLay, recordPrice);
    }
    // id still holds the failing lookup, for example R.id.record_price when only that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
