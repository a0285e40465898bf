/*
 * Wraps the transfer history top card. Each of its four included items gets its own child binding
 * by looking up the include's id and handing that view to the item binding's bind method. inflate
 * builds the card and goes through the same bind path, so both entry points produce identical
 * bindings.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_transfer_history_top_card, the summary card of
 * TransferPointSummaryFragment: transfers made, points deducted and the two boosters' status.
 */
public final class UclfantasyLayoutTransferHistoryTopCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UclfantasyLayoutSummaryItemBinding inclTotPts;

  @NonNull
  public final UclfantasyLayoutSummaryItemBinding inclDeductedPts;

  @NonNull
  public final UclfantasyLayoutSummaryItemBoosterBinding inclLimitlessCardStatus;

  @NonNull
  public final UclfantasyLayoutSummaryItemBoosterBinding inclWildCardStatus;

  private UclfantasyLayoutTransferHistoryTopCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each include is bound within its own subtree. Both item layouts use tv_label, so a lookup
    // across the whole card would return only the first match and could not tell the items apart.
    inclTotPts = UclfantasyLayoutSummaryItemBinding.bind(rootView.findViewById(R.id.incl_tot_pts));
    inclDeductedPts = UclfantasyLayoutSummaryItemBinding.bind(rootView.findViewById(R.id.incl_deducted_pts));
    // The included root's id here is the one set on the include, and that view must be a
    // LinearLayout for the cast in the item binding's bind.
    inclLimitlessCardStatus = UclfantasyLayoutSummaryItemBoosterBinding.bind(rootView.findViewById(R.id.incl_limitless_card_status));
    inclWildCardStatus = UclfantasyLayoutSummaryItemBoosterBinding.bind(rootView.findViewById(R.id.incl_wild_card_status));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutTransferHistoryTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent just for layout params, and adds the view only when attachToParent
    // is true, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.uclfantasy_layout_transfer_history_top_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutTransferHistoryTopCardBinding bind(@NonNull View root) {
    // The given view must be this card's LinearLayout root, or the cast throws ClassCastException.
    return new UclfantasyLayoutTransferHistoryTopCardBinding((LinearLayout) root);
  }
}
