/*
 * Gives typed access to the activity_manage_user_add layout. That layout holds two EditText
 * inputs, rolName and rolMobile, seven CheckBox fields, a save button and a toolbar, all under a
 * LinearLayout root. Either inflate overload builds the layout and hands the root to bind. bind
 * resolves all eleven views by id in field order and throws on the first one it cannot find, so a
 * returned binding always has every field set.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class ActivityManageUserAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven CheckBox fields are rolAdministrator, rolBank, rolMenus, rolOrders, rolProfile,
   * rolReports and rolUser. Nothing here reads or groups their checked states; callers query each
   * field themselves.
   */
  @NonNull
  public final CheckBox rolAdministrator;

  @NonNull
  public final CheckBox rolBank;

  @NonNull
  public final CheckBox rolMenus;

  @NonNull
  public final EditText rolMobile;

  @NonNull
  public final EditText rolName;

  @NonNull
  public final CheckBox rolOrders;

  @NonNull
  public final CheckBox rolProfile;

  @NonNull
  public final CheckBox rolReports;

  @NonNull
  public final AppCompatButton rolSaveBtn;

  @NonNull
  public final Toolbar rolToolbar;

  @NonNull
  public final CheckBox rolUser;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null views.
   */
  private ActivityManageUserAddBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox rolAdministrator, @NonNull CheckBox rolBank, @NonNull CheckBox rolMenus,
      @NonNull EditText rolMobile, @NonNull EditText rolName, @NonNull CheckBox rolOrders,
      @NonNull CheckBox rolProfile, @NonNull CheckBox rolReports,
      @NonNull AppCompatButton rolSaveBtn, @NonNull Toolbar rolToolbar,
      @NonNull CheckBox rolUser) {
    this.rootView = rootView;
    this.rolAdministrator = rolAdministrator;
    this.rolBank = rolBank;
    this.rolMenus = rolMenus;
    this.rolMobile = rolMobile;
    this.rolName = rolName;
    this.rolOrders = rolOrders;
    this.rolProfile = rolProfile;
    this.rolReports = rolReports;
    this.rolSaveBtn = rolSaveBtn;
    this.rolToolbar = rolToolbar;
    this.rolUser = rolUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A non-null parent only contributes layout parameters, and the
    // root is added to it by hand when attachToParent is true; a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_manage_user_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageUserAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Example: with rol_administrator, rol_bank and rol_menus present but rol_mobile absent, the
    // block exits at the fourth check with id equal to rol_mobile. rol_name and the later views
    // are not searched.
    missingId: {
      id = R.id.rol_administrator;
      CheckBox rolAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (rolAdministrator == null) {
        break missingId;
      }

      id = R.id.rol_bank;
      CheckBox rolBank = ViewBindings.findChildViewById(rootView, id);
      if (rolBank == null) {
        break missingId;
      }

      id = R.id.rol_menus;
      CheckBox rolMenus = ViewBindings.findChildViewById(rootView, id);
      if (rolMenus == null) {
        break missingId;
      }

      id = R.id.rol_mobile;
      // A view with id rol_mobile that is not an EditText makes this assignment throw
      // ClassCastException instead of producing null.
      EditText rolMobile = ViewBindings.findChildViewById(rootView, id);
      if (rolMobile == null) {
        break missingId;
      }

      id = R.id.rol_name;
      EditText rolName = ViewBindings.findChildViewById(rootView, id);
      if (rolName == null) {
        break missingId;
      }

      id = R.id.rol_orders;
      CheckBox rolOrders = ViewBindings.findChildViewById(rootView, id);
      if (rolOrders == null) {
        break missingId;
      }

      id = R.id.rol_profile;
      CheckBox rolProfile = ViewBindings.findChildViewById(rootView, id);
      if (rolProfile == null) {
        break missingId;
      }

      id = R.id.rol_reports;
      CheckBox rolReports = ViewBindings.findChildViewById(rootView, id);
      if (rolReports == null) {
        break missingId;
      }

      id = R.id.rol_save_btn;
      AppCompatButton rolSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (rolSaveBtn == null) {
        break missingId;
      }

      id = R.id.rol_toolbar;
      Toolbar rolToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rolToolbar == null) {
        break missingId;
      }

      id = R.id.rol_user;
      CheckBox rolUser = ViewBindings.findChildViewById(rootView, id);
      if (rolUser == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityManageUserAddBinding((LinearLayout) rootView, rolAdministrator, rolBank,
          rolMenus, rolMobile, rolName, rolOrders, rolProfile, rolReports, rolSaveBtn, rolToolbar,
          rolUser);
    }
    // Runs only after a break, and getResourceName converts the id left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
