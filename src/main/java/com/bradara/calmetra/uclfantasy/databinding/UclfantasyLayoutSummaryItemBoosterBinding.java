/*
 * Wraps a booster summary item's root LinearLayout with its icon and label, both looked up once in
 * the constructor. inflate builds the view tree from this layout and then goes through bind, so
 * both paths produce the binding the same way.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_summary_item_booster, one booster's status (its
 * icon over a label) on the transfer summary card of TransferPointSummaryFragment.
 */
public final class UclfantasyLayoutSummaryItemBoosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBoosterIcon;

  @NonNull
  public final AppCompatTextView tvLabel;

  private UclfantasyLayoutSummaryItemBoosterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Looks up inside this item's own root, so the same ids in sibling items on one screen are not
    // confused.
    ivBoosterIcon = rootView.findViewById(R.id.iv_booster_icon);
    tvLabel = rootView.findViewById(R.id.tv_label);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutSummaryItemBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. Adding the view is a separate step that
    // runs only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.uclfantasy_layout_summary_item_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutSummaryItemBoosterBinding bind(@NonNull View root) {
    // The given view has to be this layout's LinearLayout root, or the cast throws
    // ClassCastException.
    return new UclfantasyLayoutSummaryItemBoosterBinding((LinearLayout) root);
  }
}
