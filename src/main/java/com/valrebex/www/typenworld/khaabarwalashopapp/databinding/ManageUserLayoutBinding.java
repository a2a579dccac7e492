/*
 * Binds the manage-user layout, whose root is a CardView, and exposes seven of its descendant
 * views as public final fields. inflate builds the view tree and calls bind, which looks up
 * mls_active through mls_role in order and constructs the binding only once all seven are found;
 * otherwise it throws, naming the first absent id.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class ManageUserLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mlsActive;

  @NonNull
  public final TextView mlsEdit;

  @NonNull
  public final LinearLayout mlsLay;

  @NonNull
  public final TextView mlsName;

  @NonNull
  public final TextView mlsPhone;

  @NonNull
  public final TextView mlsRemove;

  @NonNull
  public final TextView mlsRole;

  private ManageUserLayoutBinding(@NonNull CardView rootView, @NonNull TextView mlsActive,
      @NonNull TextView mlsEdit, @NonNull LinearLayout mlsLay, @NonNull TextView mlsName,
      @NonNull TextView mlsPhone, @NonNull TextView mlsRemove, @NonNull TextView mlsRole) {
    this.rootView = rootView;
    this.mlsActive = mlsActive;
    this.mlsEdit = mlsEdit;
    this.mlsLay = mlsLay;
    this.mlsName = mlsName;
    this.mlsPhone = mlsPhone;
    this.mlsRemove = mlsRemove;
    this.mlsRole = mlsRole;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView, so callers can use card-specific methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static ManageUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take the parent's layout parameters
    // while attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.manage_user_layout, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageUserLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break leaves it on the absent view; for example, if
    // mls_phone is missing, mls_remove and mls_role are never looked up.
    missingId: {
      id = R.id.mls_active;
      TextView mlsActive = ViewBindings.findChildViewById(rootView, id);
      if (mlsActive == null) {
        break missingId;
      }

      id = R.id.mls_edit;
      TextView mlsEdit = ViewBindings.findChildViewById(rootView, id);
      if (mlsEdit == null) {
        break missingId;
      }

      id = R.id.mls_lay;
      LinearLayout mlsLay = ViewBindings.findChildViewById(rootView, id);
      if (mlsLay == null) {
        break missingId;
      }

      id = R.id.mls_name;
      TextView mlsName = ViewBindings.findChildViewById(rootView, id);
      if (mlsName == null) {
        break missingId;
      }

      id = R.id.mls_phone;
      TextView mlsPhone = ViewBindings.findChildViewById(rootView, id);
      if (mlsPhone == null) {
        break missingId;
      }

      id = R.id.mls_remove;
      TextView mlsRemove = ViewBindings.findChildViewById(rootView, id);
      if (mlsRemove == null) {
        break missingId;
      }

      id = R.id.mls_role;
      TextView mlsRole = ViewBindings.findChildViewById(rootView, id);
      if (mlsRole == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; any other root type fails here with a
      // ClassCastException.
      return new ManageUserLayoutBinding((CardView) rootView, mlsActive, mlsEdit, mlsLay, mlsName,
          mlsPhone, mlsRemove, mlsRole);
    }
    // Converts the numeric id into its resource name so the thrown message identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
