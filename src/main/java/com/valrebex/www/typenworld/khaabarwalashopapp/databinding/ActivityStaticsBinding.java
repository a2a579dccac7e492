/*
 * Gives typed access to the views of the activity_statics layout, which include a Spinner, two
 * MPAndroidChart BarCharts and a RecyclerView. inflate builds the layout and hands its root to
 * bind. bind finds all nine required views by ID, then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first ID it could not find. The
 * binding adds no data, so chart entries, spinner items and the list adapter are left for the
 * caller to set.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

/**
 * The constructor is private, so instances come only from bind. All view references are final and
 * fixed to one inflated tree.
 */
public final class ActivityStaticsBinding implements ViewBinding {
  /**
   * Set from the view given to bind, so the layout root must be a RelativeLayout or bind throws a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner dateSpinner;

  @NonNull
  public final AppBarLayout staticAppBar;

  /**
   * A BarChart shows no bars until the caller gives it data; the binding only locates it.
   */
  @NonNull
  public final BarChart staticBarChart1;

  @NonNull
  public final BarChart staticBarChart2;

  @NonNull
  public final TextView staticChat1Title;

  @NonNull
  public final NestedScrollView staticLay;

  @NonNull
  public final ProgressBar staticProgress;

  /**
   * Shows nothing until the caller attaches an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView staticRecycler;

  @NonNull
  public final Toolbar staticToolbar;

  /**
   * Stores the views exactly as bind found them. Every one has already passed a null check.
   */
  private ActivityStaticsBinding(@NonNull RelativeLayout rootView, @NonNull Spinner dateSpinner,
      @NonNull AppBarLayout staticAppBar, @NonNull BarChart staticBarChart1,
      @NonNull BarChart staticBarChart2, @NonNull TextView staticChat1Title,
      @NonNull NestedScrollView staticLay, @NonNull ProgressBar staticProgress,
      @NonNull RecyclerView staticRecycler, @NonNull Toolbar staticToolbar) {
    this.rootView = rootView;
    this.dateSpinner = dateSpinner;
    this.staticAppBar = staticAppBar;
    this.staticBarChart1 = staticBarChart1;
    this.staticBarChart2 = staticBarChart2;
    this.staticChat1Title = staticChat1Title;
    this.staticLay = staticLay;
    this.staticProgress = staticProgress;
    this.staticRecycler = staticRecycler;
    this.staticToolbar = staticToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so a given parent only supplies layout params. The manual addView
   * runs only when attachToParent is true, and that path fails if parent is null.
   */
  @NonNull
  public static ActivityStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStaticsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break keeps the failing ID in id. date_spinner is checked first and static_toolbar last,
    // so if both are absent, date_spinner is the one reported.
    missingId: {
      id = R.id.date_spinner;
      // Searches rootView's descendants, not the root view itself.
      Spinner dateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.static_app_bar;
      AppBarLayout staticAppBar = ViewBindings.findChildViewById(rootView, id);
      if (staticAppBar == null) {
        break missingId;
      }

      id = R.id.static_bar_chart_1;
      BarChart staticBarChart1 = ViewBindings.findChildViewById(rootView, id);
      if (staticBarChart1 == null) {
        break missingId;
      }

      id = R.id.static_bar_chart_2;
      BarChart staticBarChart2 = ViewBindings.findChildViewById(rootView, id);
      if (staticBarChart2 == null) {
        break missingId;
      }

      id = R.id.static_chat1_title;
      TextView staticChat1Title = ViewBindings.findChildViewById(rootView, id);
      if (staticChat1Title == null) {
        break missingId;
      }

      id = R.id.static_lay;
      NestedScrollView staticLay = ViewBindings.findChildViewById(rootView, id);
      if (staticLay == null) {
        break missingId;
      }

      id = R.id.static_progress;
      ProgressBar staticProgress = ViewBindings.findChildViewById(rootView, id);
      if (staticProgress == null) {
        break missingId;
      }

      id = R.id.static_recycler;
      RecyclerView staticRecycler = ViewBindings.findChildViewById(rootView, id);
      if (staticRecycler == null) {
        break missingId;
      }

      id = R.id.static_toolbar;
      Toolbar staticToolbar = ViewBindings.findChildViewById(rootView, id);
      if (staticToolbar == null) {
        break missingId;
      }

      // Reached only after all nine views were found.
      return new ActivityStaticsBinding((RelativeLayout) rootView, dateSpinner, staticAppBar,
          staticBarChart1, staticBarChart2, staticChat1Title, staticLay, staticProgress,
          staticRecycler, staticToolbar);
    }
    // Converts the integer ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
