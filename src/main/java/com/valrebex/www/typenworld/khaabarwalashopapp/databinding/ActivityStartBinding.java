/*
 * Wraps the activity_start layout. Its root RelativeLayout is the only view exposed, since no
 * child views are looked up. inflate builds the layout and bind casts its root, so that root must
 * be a RelativeLayout.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityStartBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. Without this check, a null would pass
    // the cast, be stored, and later come back from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityStartBinding((RelativeLayout) rootView);
  }
}
