/*
 * Binds the wallet transaction layout's RelativeLayout root and four required child views into one
 * object with typed fields. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks up each child by id and builds the instance through the private constructor. It can
 * also be called directly on a view already inflated from this layout. After construction the
 * fields and getRoot hold fixed references, and no further lookups are done.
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

public final class ActivityWalletTransactionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout only after all four children
   * are found, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout tranAppBar;

  @NonNull
  public final ProgressBar tranProgress;

  @NonNull
  public final RecyclerView tranRecycler;

  @NonNull
  public final Toolbar tranToolbar;

  private ActivityWalletTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout tranAppBar, @NonNull ProgressBar tranProgress,
      @NonNull RecyclerView tranRecycler, @NonNull Toolbar tranToolbar) {
    this.rootView = rootView;
    this.tranAppBar = tranAppBar;
    this.tranProgress = tranProgress;
    this.tranRecycler = tranRecycler;
    this.tranToolbar = tranToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the view stays detached and its root layout attributes
    // get no parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params; the inflater
    // never attaches, and the addView below does that instead.
    View root = inflater.inflate(R.layout.activity_wallet_transaction, parent, false);
    // When this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order. If tran_recycler is the first one absent, id is left
      // holding R.id.tran_recycler, the exception names it, and tran_toolbar is never looked up.
      id = R.id.tran_app_bar;
      AppBarLayout tranAppBar = ViewBindings.findChildViewById(rootView, id);
      if (tranAppBar == null) {
        break missingId;
      }

      id = R.id.tran_progress;
      ProgressBar tranProgress = ViewBindings.findChildViewById(rootView, id);
      if (tranProgress == null) {
        break missingId;
      }

      id = R.id.tran_recycler;
      RecyclerView tranRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tranRecycler == null) {
        break missingId;
      }

      id = R.id.tran_toolbar;
      Toolbar tranToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tranToolbar == null) {
        break missingId;
      }

      return new ActivityWalletTransactionBinding((RelativeLayout) rootView, tranAppBar,
          tranProgress, tranRecycler, tranToolbar);
    }
    // This is reached only through a break, so id holds the failed lookup; getResourceName turns
    // that number back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
