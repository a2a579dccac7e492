/*
 * Binds the activity_order_list layout: a RelativeLayout root holding an app bar, a progress bar,
 * a RecyclerView and a toolbar. inflate builds the layout and hands its root to bind. bind finds
 * the four views by ID and throws a NullPointerException naming the first missing ID, or else
 * builds the binding through the private constructor.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

/**
 * Created only by bind, because the constructor is private.
 */
public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout listAppBar;

  @NonNull
  public final ProgressBar listProgress;

  /**
   * A RecyclerView displays nothing until the caller sets an adapter and a layout manager; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final Toolbar listToolbar;

  private ActivityOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout listAppBar, @NonNull ProgressBar listProgress,
      @NonNull RecyclerView listRecycler, @NonNull Toolbar listToolbar) {
    this.rootView = rootView;
    this.listAppBar = listAppBar;
    this.listProgress = listProgress;
    this.listRecycler = listRecycler;
    this.listToolbar = listToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures surface here after any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // On a break, id holds the ID that failed. The lookups run in the order list_app_bar,
    // list_progress, list_recycler, list_toolbar, so the earliest missing one is named.
    missingId: {
      id = R.id.list_app_bar;
      AppBarLayout listAppBar = ViewBindings.findChildViewById(rootView, id);
      if (listAppBar == null) {
        break missingId;
      }

      id = R.id.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.list_toolbar;
      Toolbar listToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listToolbar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityOrderListBinding((RelativeLayout) rootView, listAppBar, listProgress,
          listRecycler, listToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
