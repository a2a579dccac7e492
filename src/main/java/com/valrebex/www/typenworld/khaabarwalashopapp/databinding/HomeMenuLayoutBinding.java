/*
 * Holds the inflated home_menu_layout root, a RelativeLayout, together with two text views and one
 * image view, each found once by id. The inflate overloads load the layout and pass its root to
 * bind. bind resolves the three children in order and either builds the immutable binding or
 * throws an exception naming the first absent id.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class HomeMenuLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mnDetails;

  @NonNull
  public final TextView mnPrice;

  @NonNull
  public final ImageView mnVeg;

  private HomeMenuLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView mnDetails,
      @NonNull TextView mnPrice, @NonNull ImageView mnVeg) {
    this.rootView = rootView;
    this.mnDetails = mnDetails;
    this.mnPrice = mnPrice;
    this.mnVeg = mnVeg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is attached by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // If mn_details and mn_price are found but mn_veg is not, id ends as R.id.mn_veg and that
    // resource name goes into the exception.
    missingId: {
      id = R.id.mn_details;
      TextView mnDetails = ViewBindings.findChildViewById(rootView, id);
      if (mnDetails == null) {
        break missingId;
      }

      id = R.id.mn_price;
      TextView mnPrice = ViewBindings.findChildViewById(rootView, id);
      if (mnPrice == null) {
        break missingId;
      }

      id = R.id.mn_veg;
      ImageView mnVeg = ViewBindings.findChildViewById(rootView, id);
      if (mnVeg == null) {
        break missingId;
      }

      return new HomeMenuLayoutBinding((RelativeLayout) rootView, mnDetails, mnPrice, mnVeg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
