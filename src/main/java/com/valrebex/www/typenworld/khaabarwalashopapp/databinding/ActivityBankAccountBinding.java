/*
 * Binds the views of the activity_bank_account layout to typed fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands the root to
 * bind. Bind looks up twenty-one child views by id in a fixed order, then passes them with the
 * root to the private constructor. Every field is final and set once, and getRoot gives back the
 * same root that bind received. A layout lacking any of those ids makes bind throw rather than
 * return a partly filled binding.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class ActivityBankAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field below is non-null once construction finishes, because bind returns an
   * instance only after all of its lookups succeed.
   */
  @NonNull
  public final NestedScrollView addBankLay;

  @NonNull
  public final AppBarLayout bacAppBar;

  @NonNull
  public final Toolbar bacToolbar;

  @NonNull
  public final EditText bankAccount;

  @NonNull
  public final AppCompatButton bankAdd;

  @NonNull
  public final EditText bankConfirmAccount;

  @NonNull
  public final EditText bankHolderName;

  @NonNull
  public final EditText bankIfsc;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final ProgressBar bankProgress;

  @NonNull
  public final TextView cmfAccNo;

  @NonNull
  public final TextView cmfBank;

  @NonNull
  public final TextView cmfIfsc;

  @NonNull
  public final TextView cmfName;

  @NonNull
  public final TextView cmfUpdateDetails;

  @NonNull
  public final CardView confirmLay;

  @NonNull
  public final TextView penAccNo;

  @NonNull
  public final TextView penBank;

  @NonNull
  public final TextView penIfsc;

  @NonNull
  public final TextView penName;

  @NonNull
  public final CardView pendingLay;

  /**
   * Private, so bind is the only way to obtain an instance; it stores its arguments without any
   * checks and relies on bind having already rejected nulls.
   */
  private ActivityBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView addBankLay, @NonNull AppBarLayout bacAppBar,
      @NonNull Toolbar bacToolbar, @NonNull EditText bankAccount, @NonNull AppCompatButton bankAdd,
      @NonNull EditText bankConfirmAccount, @NonNull EditText bankHolderName,
      @NonNull EditText bankIfsc, @NonNull EditText bankName, @NonNull ProgressBar bankProgress,
      @NonNull TextView cmfAccNo, @NonNull TextView cmfBank, @NonNull TextView cmfIfsc,
      @NonNull TextView cmfName, @NonNull TextView cmfUpdateDetails, @NonNull CardView confirmLay,
      @NonNull TextView penAccNo, @NonNull TextView penBank, @NonNull TextView penIfsc,
      @NonNull TextView penName, @NonNull CardView pendingLay) {
    this.rootView = rootView;
    this.addBankLay = addBankLay;
    this.bacAppBar = bacAppBar;
    this.bacToolbar = bacToolbar;
    this.bankAccount = bankAccount;
    this.bankAdd = bankAdd;
    this.bankConfirmAccount = bankConfirmAccount;
    this.bankHolderName = bankHolderName;
    this.bankIfsc = bankIfsc;
    this.bankName = bankName;
    this.bankProgress = bankProgress;
    this.cmfAccNo = cmfAccNo;
    this.cmfBank = cmfBank;
    this.cmfIfsc = cmfIfsc;
    this.cmfName = cmfName;
    this.cmfUpdateDetails = cmfUpdateDetails;
    this.confirmLay = confirmLay;
    this.penAccNo = penAccNo;
    this.penBank = penBank;
    this.penIfsc = penIfsc;
    this.penName = penName;
    this.pendingLay = pendingLay;
  }

  /**
   * Returns the same RelativeLayout object that bind received and cast, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater can use it to build the root's layout parameters, and
   * attachToParent then decides whether the root is also added to it. Passing true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attachment happens only through the explicit
    // addView below, and bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, as long as the root is a
   * RelativeLayout and holds every required id beneath it. Lookups stop at the first missing view,
   * so the error names only that one even when several are absent.
   */
  @NonNull
  public static ActivityBankAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the id being searched, which is the value
      // the code after the block turns into a name.
      id = R.id.add_bank_lay;
      NestedScrollView addBankLay = ViewBindings.findChildViewById(rootView, id);
      if (addBankLay == null) {
        break missingId;
      }

      id = R.id.bac_app_bar;
      AppBarLayout bacAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bacAppBar == null) {
        break missingId;
      }

      id = R.id.bac_toolbar;
      Toolbar bacToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bacToolbar == null) {
        break missingId;
      }

      id = R.id.bank_account;
      EditText bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_add;
      AppCompatButton bankAdd = ViewBindings.findChildViewById(rootView, id);
      if (bankAdd == null) {
        break missingId;
      }

      id = R.id.bank_confirm_account;
      EditText bankConfirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankConfirmAccount == null) {
        break missingId;
      }

      id = R.id.bank_holder_name;
      EditText bankHolderName = ViewBindings.findChildViewById(rootView, id);
      if (bankHolderName == null) {
        break missingId;
      }

      id = R.id.bank_ifsc;
      EditText bankIfsc = ViewBindings.findChildViewById(rootView, id);
      if (bankIfsc == null) {
        break missingId;
      }

      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_progress;
      ProgressBar bankProgress = ViewBindings.findChildViewById(rootView, id);
      if (bankProgress == null) {
        break missingId;
      }

      id = R.id.cmf_acc_no;
      TextView cmfAccNo = ViewBindings.findChildViewById(rootView, id);
      if (cmfAccNo == null) {
        break missingId;
      }

      id = R.id.cmf_bank;
      TextView cmfBank = ViewBindings.findChildViewById(rootView, id);
      if (cmfBank == null) {
        break missingId;
      }

      id = R.id.cmf_ifsc;
      TextView cmfIfsc = ViewBindings.findChildViewById(rootView, id);
      if (cmfIfsc == null) {
        break missingId;
      }

      id = R.id.cmf_name;
      TextView cmfName = ViewBindings.findChildViewById(rootView, id);
      if (cmfName == null) {
        break missingId;
      }

      id = R.id.cmf_update_details;
      TextView cmfUpdateDetails = ViewBindings.findChildViewById(rootView, id);
      if (cmfUpdateDetails == null) {
        break missingId;
      }

      id = R.id.confirm_lay;
      CardView confirmLay = ViewBindings.findChildViewById(rootView, id);
      if (confirmLay == null) {
        break missingId;
      }

      id = R.id.pen_acc_no;
      TextView penAccNo = ViewBindings.findChildViewById(rootView, id);
      if (penAccNo == null) {
        break missingId;
      }

      id = R.id.pen_bank;
      TextView penBank = ViewBindings.findChildViewById(rootView, id);
      if (penBank == null) {
        break missingId;
      }

      id = R.id.pen_ifsc;
      TextView penIfsc = ViewBindings.findChildViewById(rootView, id);
      if (penIfsc == null) {
        break missingId;
      }

      id = R.id.pen_name;
      TextView penName = ViewBindings.findChildViewById(rootView, id);
      if (penName == null) {
        break missingId;
      }

      id = R.id.pending_lay;
      CardView pendingLay = ViewBindings.findChildViewById(rootView, id);
      if (pendingLay == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The cast throws ClassCastException
      // if the root is not a RelativeLayout, which this method does not check beforehand.
      return new ActivityBankAccountBinding((RelativeLayout) rootView, addBankLay, bacAppBar,
          bacToolbar, bankAccount, bankAdd, bankConfirmAccount, bankHolderName, bankIfsc, bankName,
          bankProgress, cmfAccNo, cmfBank, cmfIfsc, cmfName, cmfUpdateDetails, confirmLay, penAccNo,
          penBank, penIfsc, penName, pendingLay);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, if bank_add were absent after the four earlier views were found, the message would
    // end in id/bank_add.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding holding a null field is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
