/*
 * Binds the layout_menu_edit layout, whose LinearLayout root holds fourteen required child views.
 * It matches the layout_menu binding except that it adds the mv_edit_menu text view and has no
 * stock status text or stock switch. Inflation passes the root to bind, which looks up each id in
 * turn. bind stops at the first absent id and throws with its name; otherwise it fills the final
 * fields through the private constructor. Callers therefore get either a binding with every view
 * present or an exception, never a partial one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class LayoutMenuEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout's root must be of
   * that type.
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
   * The one view this binding has that layout_menu lacks; bind resolves it between mv_details and
   * mv_menu_empty_view.
   */
  @NonNull
  public final TextView mvEditMenu;

  /**
   * Plain View type, so any widget with this id satisfies the lookup.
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
  public final ImageView mvVegImage;

  /**
   * Private because only bind calls it, and only after every lookup has succeeded, which is what
   * makes the NonNull annotations hold.
   */
  private LayoutMenuEditBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addRightLay,
      @NonNull CardView mvCountLay, @NonNull TextView mvCountText, @NonNull TextView mvDetails,
      @NonNull TextView mvEditMenu, @NonNull View mvMenuEmptyView, @NonNull ImageView mvMenuImage,
      @NonNull TextView mvMinusBtn, @NonNull TextView mvMrp, @NonNull TextView mvName,
      @NonNull TextView mvOffer, @NonNull TextView mvPlusBtn, @NonNull TextView mvPrice,
      @NonNull ImageView mvVegImage) {
    this.rootView = rootView;
    this.addRightLay = addRightLay;
    this.mvCountLay = mvCountLay;
    this.mvCountText = mvCountText;
    this.mvDetails = mvDetails;
    this.mvEditMenu = mvEditMenu;
    this.mvMenuEmptyView = mvMenuEmptyView;
    this.mvMenuImage = mvMenuImage;
    this.mvMinusBtn = mvMinusBtn;
    this.mvMrp = mvMrp;
    this.mvName = mvName;
    this.mvOffer = mvOffer;
    this.mvPlusBtn = mvPlusBtn;
    this.mvPrice = mvPrice;
    this.mvVegImage = mvVegImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and is handled by addView below, so passing
    // attachToParent true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_menu_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // If add_right_lay through mv_details are found but mv_edit_menu is not, the block exits with
    // id equal to R.id.mv_edit_menu and the remaining nine lookups never run.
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

      id = R.id.mv_edit_menu;
      TextView mvEditMenu = ViewBindings.findChildViewById(rootView, id);
      if (mvEditMenu == null) {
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

      id = R.id.mv_veg_image;
      ImageView mvVegImage = ViewBindings.findChildViewById(rootView, id);
      if (mvVegImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new LayoutMenuEditBinding((LinearLayout) rootView, addRightLay, mvCountLay,
          mvCountText, mvDetails, mvEditMenu, mvMenuEmptyView, mvMenuImage, mvMinusBtn, mvMrp,
          mvName, mvOffer, mvPlusBtn, mvPrice, mvVegImage);
    }
    // Reachable only through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
