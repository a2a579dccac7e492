/*
 * Keeps typed references to the views of the activity_menu_edit layout so callers can use them
 * without their own lookups. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a view that already holds that layout. bind
 * finds fifteen required child views by ID, throws a NullPointerException naming the first one it
 * cannot find, and passes the views and the root to the private constructor. Every reference is
 * final, so one binding stays tied to one view tree.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Implementing ViewBinding
 * lets getRoot be used wherever a generic binding is expected.
 */
public final class ActivityMenuEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is cast from the view given to bind, so the layout's root
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout editAppBar;

  @NonNull
  public final EditText editCategory;

  @NonNull
  public final EditText editComission;

  @NonNull
  public final EditText editGst;

  @NonNull
  public final NestedScrollView editLay;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPacking;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final ProgressBar editProgress;

  @NonNull
  public final AppCompatButton editSave;

  @NonNull
  public final EditText editShopPrice;

  @NonNull
  public final CardView editStatus;

  @NonNull
  public final Toolbar editToolbar;

  @NonNull
  public final SwitchCompat editVeg;

  @NonNull
  public final AppCompatButton removeEdit;

  /**
   * Stores each argument as given. bind has already rejected nulls, so none of these fields is
   * null once construction finishes.
   */
  private ActivityMenuEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout editAppBar, @NonNull EditText editCategory,
      @NonNull EditText editComission, @NonNull EditText editGst, @NonNull NestedScrollView editLay,
      @NonNull EditText editName, @NonNull EditText editPacking, @NonNull EditText editPrice,
      @NonNull ProgressBar editProgress, @NonNull AppCompatButton editSave,
      @NonNull EditText editShopPrice, @NonNull CardView editStatus, @NonNull Toolbar editToolbar,
      @NonNull SwitchCompat editVeg, @NonNull AppCompatButton removeEdit) {
    this.rootView = rootView;
    this.editAppBar = editAppBar;
    this.editCategory = editCategory;
    this.editComission = editComission;
    this.editGst = editGst;
    this.editLay = editLay;
    this.editName = editName;
    this.editPacking = editPacking;
    this.editPrice = editPrice;
    this.editProgress = editProgress;
    this.editSave = editSave;
    this.editShopPrice = editShopPrice;
    this.editStatus = editStatus;
    this.editToolbar = editToolbar;
    this.editVeg = editVeg;
    this.removeEdit = removeEdit;
  }

  /**
   * Returns the RelativeLayout that bind received, with a narrower return type than the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the new root gets no layout params from a parent and is attached nowhere;
   * the caller must place it itself.
   */
  @NonNull
  public static ActivityMenuEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when a parent is given, so the parent only
   * supplies layout params. The root is then added by hand only when attachToParent is true. A
   * true flag with a null parent fails at addView, so that case needs a parent.
   */
  @NonNull
  public static ActivityMenuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Never returns null: a missing view ends in a NullPointerException. A found ID whose view has a
   * different class fails with a ClassCastException at the typed assignment.
   */
  @NonNull
  public static ActivityMenuEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id holding the ID
    // that failed. For example, if edit_gst and edit_name are both absent, edit_gst is checked
    // first, so it is the one named.
    missingId: {
      id = R.id.edit_app_bar;
      // findChildViewById searches below rootView, not the root itself, so an ID placed on the
      // root would not match here.
      AppBarLayout editAppBar = ViewBindings.findChildViewById(rootView, id);
      if (editAppBar == null) {
        break missingId;
      }

      id = R.id.edit_category;
      EditText editCategory = ViewBindings.findChildViewById(rootView, id);
      if (editCategory == null) {
        break missingId;
      }

      id = R.id.edit_comission;
      EditText editComission = ViewBindings.findChildViewById(rootView, id);
      if (editComission == null) {
        break missingId;
      }

      id = R.id.edit_gst;
      EditText editGst = ViewBindings.findChildViewById(rootView, id);
      if (editGst == null) {
        break missingId;
      }

      id = R.id.edit_lay;
      NestedScrollView editLay = ViewBindings.findChildViewById(rootView, id);
      if (editLay == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_packing;
      EditText editPacking = ViewBindings.findChildViewById(rootView, id);
      if (editPacking == null) {
        break missingId;
      }

      id = R.id.edit_price;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.edit_progress;
      ProgressBar editProgress = ViewBindings.findChildViewById(rootView, id);
      if (editProgress == null) {
        break missingId;
      }

      id = R.id.edit_save;
      AppCompatButton editSave = ViewBindings.findChildViewById(rootView, id);
      if (editSave == null) {
        break missingId;
      }

      id = R.id.edit_shop_price;
      EditText editShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (editShopPrice == null) {
        break missingId;
      }

      id = R.id.edit_status;
      CardView editStatus = ViewBindings.findChildViewById(rootView, id);
      if (editStatus == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      Toolbar editToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editToolbar == null) {
        break missingId;
      }

      id = R.id.edit_veg;
      SwitchCompat editVeg = ViewBindings.findChildViewById(rootView, id);
      if (editVeg == null) {
        break missingId;
      }

      id = R.id.remove_edit;
      AppCompatButton removeEdit = ViewBindings.findChildViewById(rootView, id);
      if (removeEdit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityMenuEditBinding((RelativeLayout) rootView, editAppBar, editCategory,
          editComission, editGst, editLay, editName, editPacking, editPrice, editProgress,
          editSave, editShopPrice, editStatus, editToolbar, editVeg, removeEdit);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
