/*
 * Wraps the inflated fragment_wallet layout and keeps direct references to its eight required
 * child views, so callers reach them without repeated lookups. Either inflate overload loads the
 * layout and hands the root view to bind. bind finds each child by id in a fixed order and builds
 * the instance through the private constructor only when all of them are present. Every view field
 * is final and set once. If any child is absent, bind throws rather than returning a partly filled
 * object, so the non-null fields can be relied on.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView licenceNumber;

  @NonNull
  public final TextView rpTitle1;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final CardView walletBankAccount;

  @NonNull
  public final CardView walletLogOut;

  @NonNull
  public final CardView walletManageUser;

  @NonNull
  public final CardView walletStatistics;

  @NonNull
  public final CardView walletTransaction;

  private FragmentWalletBinding(@NonNull FrameLayout rootView, @NonNull CardView licenceNumber,
      @NonNull TextView rpTitle1, @NonNull TextView walletBalance,
      @NonNull CardView walletBankAccount, @NonNull CardView walletLogOut,
      @NonNull CardView walletManageUser, @NonNull CardView walletStatistics,
      @NonNull CardView walletTransaction) {
    this.rootView = rootView;
    this.licenceNumber = licenceNumber;
    this.rpTitle1 = rpTitle1;
    this.walletBalance = walletBalance;
    this.walletBankAccount = walletBankAccount;
    this.walletLogOut = walletLogOut;
    this.walletManageUser = walletManageUser;
    this.walletStatistics = walletStatistics;
    this.walletTransaction = walletTransaction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The first null lookup leaves the block with id still holding that view's id. For example, if
    // licence_number is found but rp_title_1 is not, id is R.id.rp_title_1 and the six later
    // lookups never run.
    missingId: {
      id = R.id.licence_number;
      CardView licenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (licenceNumber == null) {
        break missingId;
      }

      id = R.id.rp_title_1;
      TextView rpTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rpTitle1 == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_bank_account;
      CardView walletBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (walletBankAccount == null) {
        break missingId;
      }

      id = R.id.wallet_log_out;
      CardView walletLogOut = ViewBindings.findChildViewById(rootView, id);
      if (walletLogOut == null) {
        break missingId;
      }

      id = R.id.wallet_manage_user;
      CardView walletManageUser = ViewBindings.findChildViewById(rootView, id);
      if (walletManageUser == null) {
        break missingId;
      }

      id = R.id.wallet_statistics;
      CardView walletStatistics = ViewBindings.findChildViewById(rootView, id);
      if (walletStatistics == null) {
        break missingId;
      }

      id = R.id.wallet_transaction;
      CardView walletTransaction = ViewBindings.findChildViewById(rootView, id);
      if (walletTransaction == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new FragmentWalletBinding((FrameLayout) rootView, licenceNumber, rpTitle1,
          walletBalance, walletBankAccount, walletLogOut, walletManageUser, walletStatistics,
          walletTransaction);
    }
    // Reachable only through a break, so id always names the view that was not found;
    // getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
