/*
 * Wraps a summary item's root LinearLayout and its label and points text views, which are looked
 * up once when the binding is built. inflate creates the view tree and hands it to bind, and bind
 * can also wrap a view that was inflated elsewhere.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_summary_item, one points card (a label over its
 * points) in the header of PointSummaryFragment.
 */
public final class UclfantasyLayoutSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvPts;

  private UclfantasyLayoutSummaryItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvLabel = rootView.findViewById(R.id.tv_label);
    tvPts = rootView.findViewById(R.id.tv_pts);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent,
    // while the view is added only in the next step. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.uclfantasy_layout_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutSummaryItemBinding bind(@NonNull View root) {
    // The cast requires the root of this layout, a LinearLayout. Any other view type throws
    // ClassCastException.
    return new UclfantasyLayoutSummaryItemBinding((LinearLayout) root);
  }
}
