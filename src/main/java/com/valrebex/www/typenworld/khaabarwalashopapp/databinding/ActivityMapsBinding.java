/*
 * Holds typed references to the activity_maps layout's RelativeLayout root and eight child views,
 * among them an address TextView, two progress bars, a button, an icon and a toolbar. Either
 * inflate overload builds the layout and delegates to bind. bind finds the views by id in field
 * order and constructs the binding only when none is missing. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView inpAddress;

  @NonNull
  public final LinearLayout map041;

  @NonNull
  public final ProgressBar mapAddressLoading;

  @NonNull
  public final AppCompatButton mapBtn;

  @NonNull
  public final ImageView mapLocationIcon;

  @NonNull
  public final ProgressBar mapSaveProgress;

  @NonNull
  public final Toolbar mapToolbar;

  /**
   * Declared as plain View, so any view type with id start_ripple_background satisfies bind;
   * callers needing a narrower type must cast it themselves.
   */
  @NonNull
  public final View startRippleBackground;

  private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull TextView inpAddress,
      @NonNull LinearLayout map041, @NonNull ProgressBar mapAddressLoading,
      @NonNull AppCompatButton mapBtn, @NonNull ImageView mapLocationIcon,
      @NonNull ProgressBar mapSaveProgress, @NonNull Toolbar mapToolbar,
      @NonNull View startRippleBackground) {
    this.rootView = rootView;
    this.inpAddress = inpAddress;
    this.map041 = map041;
    this.mapAddressLoading = mapAddressLoading;
    this.mapBtn = mapBtn;
    this.mapLocationIcon = mapLocationIcon;
    this.mapSaveProgress = mapSaveProgress;
    this.mapToolbar = mapToolbar;
    this.startRippleBackground = startRippleBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A non-null parent only lends layout parameters,
    // and the root is added explicitly when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Example: if inp_address is found but map_041 is missing, the block breaks with id equal to
      // map_041. The message names it, and none of the six later views is looked up.
      id = R.id.inp_address;
      TextView inpAddress = ViewBindings.findChildViewById(rootView, id);
      if (inpAddress == null) {
        break missingId;
      }

      id = R.id.map_041;
      LinearLayout map041 = ViewBindings.findChildViewById(rootView, id);
      if (map041 == null) {
        break missingId;
      }

      id = R.id.map_address_loading;
      ProgressBar mapAddressLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressLoading == null) {
        break missingId;
      }

      id = R.id.map_btn;
      AppCompatButton mapBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBtn == null) {
        break missingId;
      }

      id = R.id.map_location_icon;
      ImageView mapLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationIcon == null) {
        break missingId;
      }

      id = R.id.map_save_progress;
      ProgressBar mapSaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (mapSaveProgress == null) {
        break missingId;
      }

      id = R.id.map_toolbar;
      Toolbar mapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapToolbar == null) {
        break missingId;
      }

      id = R.id.start_ripple_background;
      // Unlike the other lookups, no narrower type is assigned here, so no ClassCastException can
      // come from this line.
      View startRippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (startRippleBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the inflated layout is not a RelativeLayout.
      return new ActivityMapsBinding((RelativeLayout) rootView, inpAddress, map041,
          mapAddressLoading, mapBtn, mapLocationIcon, mapSaveProgress, mapToolbar,
          startRippleBackground);
    }
    // Reached only through a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
