/*
 * Holds two LinearLayout references passed in by the caller and exposes rootView through
 * getRoot(). indicatorLayout is kept separately for direct access, and neither reference is
 * checked for null.
 */
package com.bradara.android.videoplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class VpViewLiveIndicatorBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout indicatorLayout;

  public VpViewLiveIndicatorBinding(LinearLayout rootView, LinearLayout indicatorLayout) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
