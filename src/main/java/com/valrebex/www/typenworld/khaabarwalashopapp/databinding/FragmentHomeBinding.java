/*
 * Collects the home fragment's FrameLayout root and ten required child views. These are three
 * buttons, a switch, a progress bar, two TextViews, an empty-state LinearLayout, a recycler and a
 * swipe-refresh container. The inflate overloads inflate the fragment layout and delegate to bind.
 * bind resolves all ten children by id, one after another, and constructs the instance only if
 * every one is present. All fields are final, so the references stay fixed for the binding's
 * lifetime.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to FrameLayout only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout homeEmpty;

  @NonNull
  public final AppCompatButton homePickup;

  @NonNull
  public final AppCompatButton homePreparing;

  @NonNull
  public final ProgressBar homeProgress;

  @NonNull
  public final AppCompatButton homeReady;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final TextView homeStatus;

  @NonNull
  public final SwitchCompat homeSwitch;

  @NonNull
  public final TextView homeTitle;

  /**
   * Found by id among the root's children like the other fields, so it is a descendant of the
   * FrameLayout rather than the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout homeEmpty,
      @NonNull AppCompatButton homePickup, @NonNull AppCompatButton homePreparing,
      @NonNull ProgressBar homeProgress, @NonNull AppCompatButton homeReady,
      @NonNull RecyclerView homeRecycler, @NonNull TextView homeStatus,
      @NonNull SwitchCompat homeSwitch, @NonNull TextView homeTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.homeEmpty = homeEmpty;
    this.homePickup = homePickup;
    this.homePreparing = homePreparing;
    this.homeProgress = homeProgress;
    this.homeReady = homeReady;
    this.homeRecycler = homeRecycler;
    this.homeStatus = homeStatus;
    this.homeSwitch = homeSwitch;
    this.homeTitle = homeTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order from home_empty to swipeRefreshLayout, and a break at any step
      // skips the rest. If both home_status and home_title are missing, only home_status is
      // reported.
      id = R.id.home_empty;
      LinearLayout homeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (homeEmpty == null) {
        break missingId;
      }

      id = R.id.home_pickup;
      AppCompatButton homePickup = ViewBindings.findChildViewById(rootView, id);
      if (homePickup == null) {
        break missingId;
      }

      id = R.id.home_preparing;
      AppCompatButton homePreparing = ViewBindings.findChildViewById(rootView, id);
      if (homePreparing == null) {
        break missingId;
      }

      id = R.id.home_progress;
      ProgressBar homeProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeProgress == null) {
        break missingId;
      }

      id = R.id.home_ready;
      AppCompatButton homeReady = ViewBindings.findChildViewById(rootView, id);
      if (homeReady == null) {
        break missingId;
      }

      id = R.id.home_recycler;
      RecyclerView homeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler == null) {
        break missingId;
      }

      id = R.id.home_status;
      TextView homeStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeStatus == null) {
        break missingId;
      }

      id = R.id.home_switch;
      SwitchCompat homeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homeSwitch == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // This is the last required child; control reaches the constructor only if this lookup also
      // succeeds.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast happens here, after all lookups. A wrong root type therefore shows up
      // as ClassCastException instead of the missing-view message.
      return new FragmentHomeBinding((FrameLayout) rootView, homeEmpty, homePickup, homePreparing,
          homeProgress, homeReady, homeRecycler, homeStatus, homeSwitch, homeTitle,
          swipeRefreshLayout);
    }
    // Turns id, which holds whichever lookup failed, into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
