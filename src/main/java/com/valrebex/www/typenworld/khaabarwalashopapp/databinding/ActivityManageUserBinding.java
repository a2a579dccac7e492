/*
 * Binds the activity_manage_user layout: a RelativeLayout root holding a floating add button, an
 * alert TextView, an app bar, a progress bar, a RecyclerView and a toolbar. Either inflate
 * overload inflates the layout and delegates to bind. bind finds all six children by id or throws
 * NullPointerException naming the first one missing, so every public field of a returned instance
 * is non-null.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class ActivityManageUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton mguAddUser;

  @NonNull
  public final TextView mguAlert;

  @NonNull
  public final AppBarLayout mguAppBar;

  @NonNull
  public final ProgressBar mguProgress;

  @NonNull
  public final RecyclerView mguRecycler;

  @NonNull
  public final Toolbar mguToolbar;

  /**
   * Reached only from bind once all six views are found.
   */
  private ActivityManageUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton mguAddUser, @NonNull TextView mguAlert,
      @NonNull AppBarLayout mguAppBar, @NonNull ProgressBar mguProgress,
      @NonNull RecyclerView mguRecycler, @NonNull Toolbar mguToolbar) {
    this.rootView = rootView;
    this.mguAddUser = mguAddUser;
    this.mguAlert = mguAlert;
    this.mguAppBar = mguAppBar;
    this.mguProgress = mguProgress;
    this.mguRecycler = mguRecycler;
    this.mguToolbar = mguToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added to parent here, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_manage_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Lookups run in field order. If mgu_add_user and mgu_alert exist but mgu_app_bar does not,
      // the exception names mgu_app_bar, and mgu_progress, mgu_recycler and mgu_toolbar are never
      // searched.
      id = R.id.mgu_add_user;
      // If a view with this id exists but is not a FloatingActionButton, the assignment throws
      // ClassCastException.
      FloatingActionButton mguAddUser = ViewBindings.findChildViewById(rootView, id);
      if (mguAddUser == null) {
        break missingId;
      }

      id = R.id.mgu_alert;
      TextView mguAlert = ViewBindings.findChildViewById(rootView, id);
      if (mguAlert == null) {
        break missingId;
      }

      id = R.id.mgu_app_bar;
      AppBarLayout mguAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mguAppBar == null) {
        break missingId;
      }

      id = R.id.mgu_progress;
      ProgressBar mguProgress = ViewBindings.findChildViewById(rootView, id);
      if (mguProgress == null) {
        break missingId;
      }

      id = R.id.mgu_recycler;
      RecyclerView mguRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mguRecycler == null) {
        break missingId;
      }

      id = R.id.mgu_toolbar;
      Toolbar mguToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mguToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated top view is not a RelativeLayout.
      return new ActivityManageUserBinding((RelativeLayout) rootView, mguAddUser, mguAlert,
          mguAppBar, mguProgress, mguRecycler, mguToolbar);
    }
    // Only a break reaches here, so id holds the missing view's id and getResourceName yields its
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
