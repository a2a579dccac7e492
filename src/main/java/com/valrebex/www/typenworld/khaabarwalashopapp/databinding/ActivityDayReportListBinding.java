/*
 * Binds the four child views of the activity_day_report_list layout to final fields under a
 * RelativeLayout root: an app bar, a toolbar, a progress bar and a RecyclerView. The inflate
 * overloads create the tree and pass its root to bind. Bind looks the views up by id in a fixed
 * order and builds the binding only when all are present; otherwise it throws, naming the first
 * missing id.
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

public final class ActivityDayReportListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout dayAppBar;

  @NonNull
  public final ProgressBar dayProgress;

  @NonNull
  public final RecyclerView dayRecycler;

  @NonNull
  public final Toolbar dayToolbar;

  /**
   * Private; instances come only from bind, which has already rejected missing views.
   */
  private ActivityDayReportListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout dayAppBar, @NonNull ProgressBar dayProgress,
      @NonNull RecyclerView dayRecycler, @NonNull Toolbar dayToolbar) {
    this.rootView = rootView;
    this.dayAppBar = dayAppBar;
    this.dayProgress = dayProgress;
    this.dayRecycler = dayRecycler;
    this.dayToolbar = dayToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater never attaches, bind receives the layout root. When attachToParent is
   * true, a non-null parent is required for addView.
   */
  @NonNull
  public static ActivityDayReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_day_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to RelativeLayout happens only after all four lookups succeed. A root of
   * another type therefore fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityDayReportListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.day_app_bar;
      AppBarLayout dayAppBar = ViewBindings.findChildViewById(rootView, id);
      if (dayAppBar == null) {
        break missingId;
      }

      id = R.id.day_progress;
      ProgressBar dayProgress = ViewBindings.findChildViewById(rootView, id);
      if (dayProgress == null) {
        break missingId;
      }

      id = R.id.day_recycler;
      RecyclerView dayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dayRecycler == null) {
        break missingId;
      }

      id = R.id.day_toolbar;
      Toolbar dayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dayToolbar == null) {
        break missingId;
      }

      return new ActivityDayReportListBinding((RelativeLayout) rootView, dayAppBar, dayProgress,
          dayRecycler, dayToolbar);
    }
    // Reached only through break, with id still holding the id whose lookup returned null. For
    // example, it holds day_recycler if the first two views were found but the RecyclerView was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
