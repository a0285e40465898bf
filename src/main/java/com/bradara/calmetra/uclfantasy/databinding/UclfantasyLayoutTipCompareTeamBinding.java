/*
 * Wraps the compare-team tip's root LinearLayout with its tag, message and button views. This
 * binding has no bind method, so inflate is the only way to get one, and it always creates a new
 * view tree.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_tip_compare_team, the compare-team tip balloon that
 * OtherUserTeamTooltipHelper fills.
 */
public final class UclfantasyLayoutTipCompareTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvNewTag;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final MaterialButton btnGotIt;

  private UclfantasyLayoutTipCompareTeamBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // All three lookups run once, and the fields keep these views for as long as the binding
    // lives.
    tvNewTag = rootView.findViewById(R.id.tv_new_tag);
    tvMessage = rootView.findViewById(R.id.tv_message);
    btnGotIt = rootView.findViewById(R.id.btn_got_it);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutTipCompareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies only layout params at this point. Attaching happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.uclfantasy_layout_tip_compare_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Builds the binding directly instead of through a bind method, and casts the inflated root to
    // LinearLayout.
    return new UclfantasyLayoutTipCompareTeamBinding((LinearLayout) root);
  }
}
