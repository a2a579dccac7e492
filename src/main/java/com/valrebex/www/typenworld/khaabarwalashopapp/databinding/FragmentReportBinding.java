/*
 * Gives typed access to the report fragment layout. This is a FrameLayout root holding a
 * NestedScrollView, a progress bar, a recycler, a statistics CardView and a date-range TextView.
 * Inflation goes through inflate to bind, which finds each of the five children by id and throws,
 * naming the first one absent. A view tree inflated elsewhere from this layout can be passed to
 * bind directly.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The FrameLayout cast in bind runs only after all five children are
   * found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's children, so this scroll view is a descendant of the FrameLayout
   * and not the root.
   */
  @NonNull
  public final NestedScrollView reportLay;

  @NonNull
  public final ProgressBar reportProgress;

  @NonNull
  public final RecyclerView reportRecycler;

  @NonNull
  public final CardView reportStatistics;

  @NonNull
  public final TextView rpDateRange;

  private FragmentReportBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView reportLay, @NonNull ProgressBar reportProgress,
      @NonNull RecyclerView reportRecycler, @NonNull CardView reportStatistics,
      @NonNull TextView rpDateRange) {
    this.rootView = rootView;
    this.reportLay = reportLay;
    this.reportProgress = reportProgress;
    this.reportRecycler = reportRecycler;
    this.reportStatistics = reportStatistics;
    this.rpDateRange = rpDateRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    // Attaching is done by addView, so true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is fixed: report_lay, report_progress, report_recycler, report_statistics,
      // rp_date_range. If report_statistics is the first one absent, the message names it and
      // rp_date_range is not searched.
      id = R.id.report_lay;
      NestedScrollView reportLay = ViewBindings.findChildViewById(rootView, id);
      if (reportLay == null) {
        break missingId;
      }

      id = R.id.report_progress;
      ProgressBar reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      id = R.id.report_recycler;
      RecyclerView reportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reportRecycler == null) {
        break missingId;
      }

      id = R.id.report_statistics;
      CardView reportStatistics = ViewBindings.findChildViewById(rootView, id);
      if (reportStatistics == null) {
        break missingId;
      }

      id = R.id.rp_date_range;
      TextView rpDateRange = ViewBindings.findChildViewById(rootView, id);
      if (rpDateRange == null) {
        break missingId;
      }

      return new FragmentReportBinding((FrameLayout) rootView, reportLay, reportProgress,
          reportRecycler, reportStatistics, rpDateRange);
    }
    // id holds the failed lookup's id, which getResourceName turns into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
