/*
 * Wraps the transfer history matchday section's root LinearLayout with its title and RecyclerView,
 * both looked up once when the binding is built. There is no bind method, so the only entry point
 * is inflate, which always creates a new view tree.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_transfer_history_md_details, the "transfers by
 * matchday" section (a title over the matchday list) of TransferPointSummaryFragment.
 */
public final class UclfantasyLayoutTransferHistoryMdDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTransferSummaryTitle;

  @NonNull
  public final RecyclerView rvMdDetails;

  private UclfantasyLayoutTransferHistoryMdDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvTransferSummaryTitle = rootView.findViewById(R.id.tv_transfer_summary_title);
    // The list is only found here, and filling it with an adapter is left to the caller.
    rvMdDetails = rootView.findViewById(R.id.rv_md_details);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutTransferHistoryMdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The view is added on the next step, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.uclfantasy_layout_transfer_history_md_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Builds the binding directly from the inflated root, cast to LinearLayout.
    return new UclfantasyLayoutTransferHistoryMdDetailsBinding((LinearLayout) root);
  }
}
