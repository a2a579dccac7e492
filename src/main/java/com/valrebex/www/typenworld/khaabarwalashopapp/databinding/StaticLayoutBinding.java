/*
 * Binds the static layout, whose root is a CardView, and exposes five TextViews from it. inflate
 * builds the tree and delegates to bind, which looks up sta_amount, sta_count, sta_date,
 * sta_title_1 and sta_title_2 in that order and stops at the first one missing. The private
 * constructor runs only when all five exist, so every public field of a returned binding is
 * non-null.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public final class StaticLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView staAmount;

  @NonNull
  public final TextView staCount;

  @NonNull
  public final TextView staDate;

  @NonNull
  public final TextView staTitle1;

  @NonNull
  public final TextView staTitle2;

  private StaticLayoutBinding(@NonNull CardView rootView, @NonNull TextView staAmount,
      @NonNull TextView staCount, @NonNull TextView staDate, @NonNull TextView staTitle1,
      @NonNull TextView staTitle2) {
    this.rootView = rootView;
    this.staAmount = staAmount;
    this.staCount = staCount;
    this.staDate = staDate;
    this.staTitle1 = staTitle1;
    this.staTitle2 = staTitle2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root unchanged; it is attached to a parent only if inflate was called
    // with attachToParent true.
    return rootView;
  }

  @NonNull
  public static StaticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters while attach stays false; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.static_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single exit for any failed lookup, with id tracking the most recent
    // id tried.
    missingId: {
      id = R.id.sta_amount;
      TextView staAmount = ViewBindings.findChildViewById(rootView, id);
      if (staAmount == null) {
        break missingId;
      }

      id = R.id.sta_count;
      TextView staCount = ViewBindings.findChildViewById(rootView, id);
      if (staCount == null) {
        break missingId;
      }

      id = R.id.sta_date;
      TextView staDate = ViewBindings.findChildViewById(rootView, id);
      if (staDate == null) {
        break missingId;
      }

      // Example: if sta_title_1 is missing, the first three lookups succeed, id becomes
      // R.id.sta_title_1, and sta_title_2 is never searched.
      id = R.id.sta_title_1;
      TextView staTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (staTitle1 == null) {
        break missingId;
      }

      id = R.id.sta_title_2;
      TextView staTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (staTitle2 == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, otherwise a ClassCastException is thrown.
      return new StaticLayoutBinding((CardView) rootView, staAmount, staCount, staDate, staTitle1,
          staTitle2);
    }
    // Maps the numeric id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
