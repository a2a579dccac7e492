/*
 * Binds the layout_menu layout, whose LinearLayout root holds fifteen required child views: nine
 * text views, two image views, a card, a relative layout, a switch and a plain view. The inflate
 * overloads load the layout and pass the root to bind. bind resolves every child by id in a fixed
 * order and builds the immutable binding through the private constructor. A missing child stops
 * the lookups at that point and raises a NullPointerException carrying its resource name, so a
 * returned instance never has null view fields.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class LayoutMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of another type throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addRightLay;

  @NonNull
  public final CardView mvCountLay;

  @NonNull
  public final TextView mvCountText;

  @NonNull
  public final TextView mvDetails;

  /**
   * Declared as a plain View, so any widget type at mv_menu_empty_view satisfies the lookup; only
   * the id must be present.
   */
  @NonNull
  public final View mvMenuEmptyView;

  @NonNull
  public final ImageView mvMenuImage;

  @NonNull
  public final TextView mvMinusBtn;

  @NonNull
  public final TextView mvMrp;

  @NonNull
  public final TextView mvName;

  @NonNull
  public final TextView mvOffer;

  @NonNull
  public final TextView mvPlusBtn;

  @NonNull
  public final TextView mvPrice;

  @NonNull
  public final TextView mvStockStatus;

  /**
   * An AppCompat SwitchCompat. If a view of an incompatible class has this id, the assignment in
   * bind throws ClassCastException instead of reporting the view as missing; the same holds for
   * every typed lookup.
   */
  @NonNull
  public final SwitchCompat mvStockSwitch;

  @NonNull
  public final ImageView mvVegImage;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found and
   * keeps the NonNull annotations true.
   */
  private LayoutMenuBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addRightLay,
      @NonNull CardView mvCountLay, @NonNull TextView mvCountText, @NonNull TextView mvDetails,
      @NonNull View mvMenuEmptyView, @NonNull ImageView mvMenuImage, @NonNull TextView mvMinusBtn,
      @NonNull TextView mvMrp, @NonNull TextView mvName, @NonNull TextView mvOffer,
      @NonNull TextView mvPlusBtn, @NonNull TextView mvPrice, @NonNull TextView mvStockStatus,
      @NonNull SwitchCompat mvStockSwitch, @NonNull ImageView mvVegImage) {
    this.rootView = rootView;
    this.addRightLay = addRightLay;
    this.mvCountLay = mvCountLay;
    this.mvCountText = mvCountText;
    this.mvDetails = mvDetails;
    this.mvMenuEmptyView = mvMenuEmptyView;
    this.mvMenuImage = mvMenuImage;
    this.mvMinusBtn = mvMinusBtn;
    this.mvMrp = mvMrp;
    this.mvName = mvName;
    this.mvOffer = mvOffer;
    this.mvPlusBtn = mvPlusBtn;
    this.mvPrice = mvPrice;
    this.mvStockStatus = mvStockStatus;
    this.mvStockSwitch = mvStockSwitch;
    this.mvVegImage = mvVegImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding to it happens below, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The lookup order decides which id is reported when several are absent. If both mv_count_text
    // and mv_price are missing, id stops at R.id.mv_count_text because it is looked up first.
    missingId: {
      id = R.id.add_right_lay;
      RelativeLayout addRightLay = ViewBindings.findChildViewById(rootView, id);
      if (addRightLay == null) {
        break missingId;
      }

      id = R.id.mv_count_lay;
      CardView mvCountLay = ViewBindings.findChildViewById(rootView, id);
      if (mvCountLay == null) {
        break missingId;
      }

      id = R.id.mv_count_text;
      TextView mvCountText = ViewBindings.findChildViewById(rootView, id);
      if (mvCountText == null) {
        break missingId;
      }

      id = R.id.mv_details;
      TextView mvDetails = ViewBindings.findChildViewById(rootView, id);
      if (mvDetails == null) {
        break missingId;
      }

      id = R.id.mv_menu_empty_view;
      View mvMenuEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mvMenuEmptyView == null) {
        break missingId;
      }

      id = R.id.mv_menu_image;
      ImageView mvMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (mvMenuImage == null) {
        break missingId;
      }

      id = R.id.mv_minus_btn;
      TextView mvMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (mvMinusBtn == null) {
        break missingId;
      }

      id = R.id.mv_mrp;
      TextView mvMrp = ViewBindings.findChildViewById(rootView, id);
      if (mvMrp == null) {
        break missingId;
      }

      id = R.id.mv_name;
      TextView mvName = ViewBindings.findChildViewById(rootView, id);
      if (mvName == null) {
        break missingId;
      }

      id = R.id.mv_offer;
      TextView mvOffer = ViewBindings.findChildViewById(rootView, id);
      if (mvOffer == null) {
        break missingId;
      }

      id = R.id.mv_plus_btn;
      TextView mvPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (mvPlusBtn == null) {
        break missingId;
      }

      id = R.id.mv_price;
      TextView mvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mvPrice == null) {
        break missingId;
      }

      id = R.id.mv_stock_status;
      TextView mvStockStatus = ViewBindings.findChildViewById(rootView, id);
      if (mvStockStatus == null) {
        break missingId;
      }

      id = R.id.mv_stock_switch;
      SwitchCompat mvStockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mvStockSwitch == null) {
        break missingId;
      }

      id = R.id.mv_veg_image;
      ImageView mvVegImage = ViewBindings.findChildViewById(rootView, id);
      if (mvVegImage == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new LayoutMenuBinding((LinearLayout) rootView, addRightLay, mvCountLay, mvCountText,
          mvDetails, mvMenuEmptyView, mvMenuImage, mvMinusBtn, mvMrp, mvName, mvOffer, mvPlusBtn,
          mvPrice, mvStockStatus, mvStockSwitch, mvVegImage);
    }
    // Reachable only through a break, so id holds the missing view's id; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
