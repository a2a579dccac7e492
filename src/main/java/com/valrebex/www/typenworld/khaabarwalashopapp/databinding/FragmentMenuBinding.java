/*
 * Binds the menu fragment layout: a FrameLayout root with four buttons, a progress bar, a
 * recycler, a search EditText and a search ImageView, all of them required. inflate builds the
 * tree and passes it to bind. bind finds each of the eight children by id in declaration order and
 * throws NullPointerException at the first gap. The private constructor only stores what bind
 * found, so every field of a built instance refers to a located view.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to FrameLayout only after all eight lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton menuAllItem;

  @NonNull
  public final AppCompatButton menuEditBtn;

  @NonNull
  public final AppCompatButton menuInStock;

  @NonNull
  public final AppCompatButton menuOutOfStock;

  @NonNull
  public final ProgressBar menuProgress;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final EditText menuSearch;

  @NonNull
  public final ImageView menuSearchBtn;

  private FragmentMenuBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton menuAllItem, @NonNull AppCompatButton menuEditBtn,
      @NonNull AppCompatButton menuInStock, @NonNull AppCompatButton menuOutOfStock,
      @NonNull ProgressBar menuProgress, @NonNull RecyclerView menuRecycler,
      @NonNull EditText menuSearch, @NonNull ImageView menuSearchBtn) {
    this.rootView = rootView;
    this.menuAllItem = menuAllItem;
    this.menuEditBtn = menuEditBtn;
    this.menuInStock = menuInStock;
    this.menuOutOfStock = menuOutOfStock;
    this.menuProgress = menuProgress;
    this.menuRecycler = menuRecycler;
    this.menuSearch = menuSearch;
    this.menuSearchBtn = menuSearchBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the parent is null and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order only decides which id is reported. If menu_in_stock and menu_search are both
      // missing, the exception names menu_in_stock, and menu_search is never searched.
      id = R.id.menu_all_item;
      AppCompatButton menuAllItem = ViewBindings.findChildViewById(rootView, id);
      if (menuAllItem == null) {
        break missingId;
      }

      id = R.id.menu_edit_btn;
      AppCompatButton menuEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuEditBtn == null) {
        break missingId;
      }

      id = R.id.menu_in_stock;
      AppCompatButton menuInStock = ViewBindings.findChildViewById(rootView, id);
      if (menuInStock == null) {
        break missingId;
      }

      id = R.id.menu_out_of_stock;
      AppCompatButton menuOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (menuOutOfStock == null) {
        break missingId;
      }

      id = R.id.menu_progress;
      ProgressBar menuProgress = ViewBindings.findChildViewById(rootView, id);
      if (menuProgress == null) {
        break missingId;
      }

      id = R.id.menu_recycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.menu_search;
      EditText menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.menu_search_btn;
      ImageView menuSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The FrameLayout cast here can
      // still throw ClassCastException if the root has another type.
      return new FragmentMenuBinding((FrameLayout) rootView, menuAllItem, menuEditBtn, menuInStock,
          menuOutOfStock, menuProgress, menuRecycler, menuSearch, menuSearchBtn);
    }
    // id holds the lookup that returned null; getResourceName converts it to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
