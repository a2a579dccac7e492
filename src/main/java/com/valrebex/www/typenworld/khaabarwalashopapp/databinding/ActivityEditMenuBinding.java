/*
 * Binds the activity_edit_menu layout's app bar, toolbar, TabLayout, progress bar and RecyclerView
 * to final fields under a RelativeLayout root. Inflate creates the view tree, and bind collects
 * the five views by id in a fixed order and hands them to the private constructor. getRoot returns
 * that root afterward. If any lookup returns null, bind throws with that id's resource name and no
 * binding is created.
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
import com.google.android.material.tabs.TabLayout;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class ActivityEditMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout editMenuAppbar;

  @NonNull
  public final ProgressBar editMenuProgress;

  @NonNull
  public final RecyclerView editMenuRecycler;

  @NonNull
  public final TabLayout editMenuTablayout;

  @NonNull
  public final Toolbar editMenuToolbar;

  /**
   * Assigns the fields without checks; every argument comes from a bind call that has already
   * confirmed it is non-null.
   */
  private ActivityEditMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout editMenuAppbar, @NonNull ProgressBar editMenuProgress,
      @NonNull RecyclerView editMenuRecycler, @NonNull TabLayout editMenuTablayout,
      @NonNull Toolbar editMenuToolbar) {
    this.rootView = rootView;
    this.editMenuAppbar = editMenuAppbar;
    this.editMenuProgress = editMenuProgress;
    this.editMenuRecycler = editMenuRecycler;
    this.editMenuTablayout = editMenuTablayout;
    this.editMenuToolbar = editMenuToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ActivityEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below instead of by the inflater. This keeps root pointing
    // at the inflated layout rather than at the parent.
    View root = inflater.inflate(R.layout.activity_edit_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed, for example edit_menu_tablayout as TabLayout. If such an id exists but
   * belongs to a different view class, the assignment fails with ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public static ActivityEditMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.edit_menu_appbar;
      AppBarLayout editMenuAppbar = ViewBindings.findChildViewById(rootView, id);
      if (editMenuAppbar == null) {
        break missingId;
      }

      id = R.id.edit_menu_progress;
      ProgressBar editMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (editMenuProgress == null) {
        break missingId;
      }

      id = R.id.edit_menu_recycler;
      RecyclerView editMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (editMenuRecycler == null) {
        break missingId;
      }

      id = R.id.edit_menu_tablayout;
      TabLayout editMenuTablayout = ViewBindings.findChildViewById(rootView, id);
      if (editMenuTablayout == null) {
        break missingId;
      }

      id = R.id.edit_menu_toolbar;
      Toolbar editMenuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editMenuToolbar == null) {
        break missingId;
      }

      return new ActivityEditMenuBinding((RelativeLayout) rootView, editMenuAppbar, editMenuProgress,
          editMenuRecycler, editMenuTablayout, editMenuToolbar);
    }
    // id holds the first id whose lookup came back null; views after it in the order were never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
