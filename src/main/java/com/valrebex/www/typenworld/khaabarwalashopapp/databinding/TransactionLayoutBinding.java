/*
 * Binds the transaction layout, whose root is a LinearLayout, and exposes four TextViews:
 * recordBalance, recordDate, recordDetails and recordPrice. inflate inflates the layout and hands
 * it to bind, which finds each view in that order and builds the binding only when all four exist;
 * the first missing one stops the chain and is reported by resource name.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

/**
 * Holds final references fixed at construction; bind is the only path that creates an instance.
 */
public final class TransactionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordBalance;

  @NonNull
  public final TextView recordDate;

  @NonNull
  public final TextView recordDetails;

  @NonNull
  public final TextView recordPrice;

  private TransactionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordBalance, @NonNull TextView recordDate,
      @NonNull TextView recordDetails, @NonNull TextView recordPrice) {
    this.rootView = rootView;
    this.recordBalance = recordBalance;
    this.recordDate = recordDate;
    this.recordDetails = recordDetails;
    this.recordPrice = recordPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so attaching is controlled by the flag below, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.transaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block lands on the error path with id still set to the id whose lookup
    // returned null.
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

      // Final lookup: if only record_price is missing, the three earlier lookups succeed and the
      // message names record_price.
      id = R.id.record_price;
      TextView recordPrice = ViewBindings.findChildViewById(rootView, id);
      if (recordPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws a
      // ClassCastException here.
      return new TransactionLayoutBinding((LinearLayout) rootView, recordBalance, recordDate,
          recordDetails, recordPrice);
    }
    // Converts the failing id into a resource name so the NullPointerException below identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
