/*
 * Binds fifteen child views of the activity_licence layout to final fields: EditText inputs,
 * TextViews, a progress bar, a save Button, an app bar and a toolbar. The root is a LinearLayout,
 * as is licenceLay. Inflate builds the tree and hands its root to bind, which searches each id in
 * a fixed order and only then calls the private constructor. A missing id makes bind throw with
 * that id's resource name.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class ActivityLicenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextFassiNo;

  @NonNull
  public final EditText editTextGSTNo;

  @NonNull
  public final EditText editTextPan;

  /**
   * Declared and looked up as a TextView although the neighbouring editText fields are EditTexts,
   * so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView editTextValidUptoDate;

  @NonNull
  public final TextView labelFassiNo;

  @NonNull
  public final TextView labelGSTNo;

  @NonNull
  public final TextView labelPan;

  @NonNull
  public final TextView labelValidUptoDate;

  @NonNull
  public final TextView licenceAlert;

  @NonNull
  public final AppBarLayout licenceAppBar;

  /**
   * A LinearLayout found beneath the root; it is a separate view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout licenceLay;

  @NonNull
  public final TextView licencePending;

  @NonNull
  public final ProgressBar licenceProgress;

  @NonNull
  public final Button licenceSaveBtn;

  @NonNull
  public final Toolbar licenceToolbar;

  /**
   * Private; bind is the sole caller and passes every view already confirmed non-null.
   */
  private ActivityLicenceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextFassiNo, @NonNull EditText editTextGSTNo,
      @NonNull EditText editTextPan, @NonNull TextView editTextValidUptoDate,
      @NonNull TextView labelFassiNo, @NonNull TextView labelGSTNo, @NonNull TextView labelPan,
      @NonNull TextView labelValidUptoDate, @NonNull TextView licenceAlert,
      @NonNull AppBarLayout licenceAppBar, @NonNull LinearLayout licenceLay,
      @NonNull TextView licencePending, @NonNull ProgressBar licenceProgress,
      @NonNull Button licenceSaveBtn, @NonNull Toolbar licenceToolbar) {
    this.rootView = rootView;
    this.editTextFassiNo = editTextFassiNo;
    this.editTextGSTNo = editTextGSTNo;
    this.editTextPan = editTextPan;
    this.editTextValidUptoDate = editTextValidUptoDate;
    this.labelFassiNo = labelFassiNo;
    this.labelGSTNo = labelGSTNo;
    this.labelPan = labelPan;
    this.labelValidUptoDate = labelValidUptoDate;
    this.licenceAlert = licenceAlert;
    this.licenceAppBar = licenceAppBar;
    this.licenceLay = licenceLay;
    this.licencePending = licencePending;
    this.licenceProgress = licenceProgress;
    this.licenceSaveBtn = licenceSaveBtn;
    this.licenceToolbar = licenceToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only informs the root's layout parameters during inflation. It receives
   * the root only when attachToParent is true, and true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_licence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches fifteen ids in the order listed. Camel-case ids such as labelPan and underscored ids
   * such as licence_alert are looked up the same way, through R.id constants. The root must be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityLicenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.editTextFassiNo;
      EditText editTextFassiNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextFassiNo == null) {
        break missingId;
      }

      id = R.id.editTextGSTNo;
      EditText editTextGSTNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextGSTNo == null) {
        break missingId;
      }

      id = R.id.editTextPan;
      EditText editTextPan = ViewBindings.findChildViewById(rootView, id);
      if (editTextPan == null) {
        break missingId;
      }

      id = R.id.editTextValidUptoDate;
      TextView editTextValidUptoDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextValidUptoDate == null) {
        break missingId;
      }

      id = R.id.labelFassiNo;
      TextView labelFassiNo = ViewBindings.findChildViewById(rootView, id);
      if (labelFassiNo == null) {
        break missingId;
      }

      id = R.id.labelGSTNo;
      TextView labelGSTNo = ViewBindings.findChildViewById(rootView, id);
      if (labelGSTNo == null) {
        break missingId;
      }

      id = R.id.labelPan;
      TextView labelPan = ViewBindings.findChildViewById(rootView, id);
      if (labelPan == null) {
        break missingId;
      }

      id = R.id.labelValidUptoDate;
      TextView labelValidUptoDate = ViewBindings.findChildViewById(rootView, id);
      if (labelValidUptoDate == null) {
        break missingId;
      }

      id = R.id.licence_alert;
      TextView licenceAlert = ViewBindings.findChildViewById(rootView, id);
      if (licenceAlert == null) {
        break missingId;
      }

      id = R.id.licence_app_bar;
      AppBarLayout licenceAppBar = ViewBindings.findChildViewById(rootView, id);
      if (licenceAppBar == null) {
        break missingId;
      }

      id = R.id.licence_lay;
      LinearLayout licenceLay = ViewBindings.findChildViewById(rootView, id);
      if (licenceLay == null) {
        break missingId;
      }

      id = R.id.licencePending;
      TextView licencePending = ViewBindings.findChildViewById(rootView, id);
      if (licencePending == null) {
        break missingId;
      }

      id = R.id.licence_progress;
      ProgressBar licenceProgress = ViewBindings.findChildViewById(rootView, id);
      if (licenceProgress == null) {
        break missingId;
      }

      // Looked up as a Button, so an AppCompatButton in the layout would also satisfy this, since
      // it extends Button.
      id = R.id.licenceSaveBtn;
      Button licenceSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (licenceSaveBtn == null) {
        break missingId;
      }

      id = R.id.licence_toolbar;
      Toolbar licenceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (licenceToolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the LinearLayout cast is the last point at
      // which bind can still fail, with a ClassCastException.
      return new ActivityLicenceBinding((LinearLayout) rootView, editTextFassiNo, editTextGSTNo,
          editTextPan, editTextValidUptoDate, labelFassiNo, labelGSTNo, labelPan, labelValidUptoDate,
          licenceAlert, licenceAppBar, licenceLay, licencePending, licenceProgress, licenceSaveBtn,
          licenceToolbar);
    }
    // For example, if the layout lacked licencePending, the eleven earlier lookups would succeed
    // and id would hold R.id.licencePending. The message would then end in id/licencePending.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
