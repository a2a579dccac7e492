/*
 * Holds typed references to the views of the activity_login layout, so callers can reach them
 * without doing their own id lookups. An instance comes from either inflate overload, which builds
 * the layout and passes its top view to bind, or from calling bind directly on a view already
 * inflated from that layout. bind looks up 14 child views by id, in the same order as the fields,
 * and constructs the binding only when it finds every one; otherwise it throws and no instance
 * exists. Every field is final and non-null once an instance exists.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six inputs inputOtp1 to inputOtp6 are separate fields, each found by its own id, so code
   * that handles them as a group must list all six itself.
   */
  @NonNull
  public final EditText inputOtp1;

  @NonNull
  public final EditText inputOtp2;

  @NonNull
  public final EditText inputOtp3;

  @NonNull
  public final EditText inputOtp4;

  @NonNull
  public final EditText inputOtp5;

  @NonNull
  public final EditText inputOtp6;

  @NonNull
  public final AppCompatButton loginContinueBtn;

  @NonNull
  public final EditText loginNumber;

  @NonNull
  public final LinearLayout loginOtpLay;

  @NonNull
  public final TextView loginOtpTopText;

  @NonNull
  public final AppCompatButton loginOtpVerifyBtn;

  @NonNull
  public final LinearLayout loginPhoneLay;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final TextView resendOtpBtn;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText inputOtp1,
      @NonNull EditText inputOtp2, @NonNull EditText inputOtp3, @NonNull EditText inputOtp4,
      @NonNull EditText inputOtp5, @NonNull EditText inputOtp6,
      @NonNull AppCompatButton loginContinueBtn, @NonNull EditText loginNumber,
      @NonNull LinearLayout loginOtpLay, @NonNull TextView loginOtpTopText,
      @NonNull AppCompatButton loginOtpVerifyBtn, @NonNull LinearLayout loginPhoneLay,
      @NonNull ProgressBar loginProgressBar, @NonNull TextView resendOtpBtn) {
    this.rootView = rootView;
    this.inputOtp1 = inputOtp1;
    this.inputOtp2 = inputOtp2;
    this.inputOtp3 = inputOtp3;
    this.inputOtp4 = inputOtp4;
    this.inputOtp5 = inputOtp5;
    this.inputOtp6 = inputOtp6;
    this.loginContinueBtn = loginContinueBtn;
    this.loginNumber = loginNumber;
    this.loginOtpLay = loginOtpLay;
    this.loginOtpTopText = loginOtpTopText;
    this.loginOtpVerifyBtn = loginOtpVerifyBtn;
    this.loginPhoneLay = loginPhoneLay;
    this.loginProgressBar = loginProgressBar;
    this.resendOtpBtn = resendOtpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, even when attachToParent is true. A
   * non-null parent only supplies layout parameters, and the root is added to it afterwards by
   * hand. With attachToParent true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Example: if input_otp1 and input_otp2 are found but input_otp3 is not, id still holds
    // input_otp3 at the break. The message names that resource, and input_otp4 onward are never
    // looked up.
    missingId: {
      id = R.id.input_otp1;
      // Searches the views under rootView. If the view with this id has a different type, the
      // assignment throws ClassCastException before the null check is reached.
      EditText inputOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp1 == null) {
        break missingId;
      }

      id = R.id.input_otp2;
      EditText inputOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp2 == null) {
        break missingId;
      }

      id = R.id.input_otp3;
      EditText inputOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp3 == null) {
        break missingId;
      }

      id = R.id.input_otp4;
      EditText inputOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp4 == null) {
        break missingId;
      }

      id = R.id.input_otp5;
      EditText inputOtp5 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp5 == null) {
        break missingId;
      }

      id = R.id.input_otp6;
      EditText inputOtp6 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp6 == null) {
        break missingId;
      }

      id = R.id.login_continue_btn;
      AppCompatButton loginContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginContinueBtn == null) {
        break missingId;
      }

      id = R.id.login_number;
      EditText loginNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginNumber == null) {
        break missingId;
      }

      id = R.id.login_otp_lay;
      LinearLayout loginOtpLay = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpLay == null) {
        break missingId;
      }

      id = R.id.login_otp_top_text;
      TextView loginOtpTopText = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpTopText == null) {
        break missingId;
      }

      id = R.id.login_otp_verify_btn;
      AppCompatButton loginOtpVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpVerifyBtn == null) {
        break missingId;
      }

      id = R.id.login_phone_lay;
      LinearLayout loginPhoneLay = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneLay == null) {
        break missingId;
      }

      id = R.id.login_progress_bar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.resend_otp_btn;
      TextView resendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpBtn == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ActivityLoginBinding((LinearLayout) rootView, inputOtp1, inputOtp2, inputOtp3,
          inputOtp4, inputOtp5, inputOtp6, loginContinueBtn, loginNumber, loginOtpLay,
          loginOtpTopText, loginOtpVerifyBtn, loginPhoneLay, loginProgressBar, resendOtpBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
