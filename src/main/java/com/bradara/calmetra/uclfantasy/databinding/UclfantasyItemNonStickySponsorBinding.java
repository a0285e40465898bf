/*
 * Exposes four views of the non-sticky sponsor item: a ConstraintLayout container, a view of the
 * app's ViewImpressionProvider class, a logo image and a label text. Callers get an instance by
 * inflating the layout or by binding to a view already built from it. The short overloads add
 * DataBindingUtil's default component and defer to the deprecated ones, which call ViewDataBinding
 * with this layout's id.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.framework.ui.common.impression.ViewImpressionProvider;

/**
 * Typed handle to the views of uclfantasy_item_non_sticky_sponsor.
 */
public abstract class UclfantasyItemNonStickySponsorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootSponsorBanner;

  @NonNull
  public final ViewImpressionProvider impressionProvider;

  @NonNull
  public final AppCompatImageView ivPlayStationLogo;

  @NonNull
  public final AppCompatTextView tvLabelPresentedBy;

  /**
   * Stores the four views in parameter order. All four have distinct types, so a subclass passing
   * them out of order does not compile.
   */
  protected UclfantasyItemNonStickySponsorBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRootSponsorBanner, ViewImpressionProvider impressionProvider, AppCompatImageView ivPlayStationLogo, AppCompatTextView tvLabelPresentedBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootSponsorBanner = clRootSponsorBanner;
    this.impressionProvider = impressionProvider;
    this.ivPlayStationLogo = ivPlayStationLogo;
    this.tvLabelPresentedBy = tvLabelPresentedBy;
  }

  @NonNull
  public static UclfantasyItemNonStickySponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate, but without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNonStickySponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false.
    return ViewDataBinding.<UclfantasyItemNonStickySponsorBinding>inflateInternal(inflater, R.layout.uclfantasy_item_non_sticky_sponsor, null, false, component);
  }

  @NonNull
  public static UclfantasyItemNonStickySponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNonStickySponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null parent with attachToRoot true adds the inflated root to that parent.
    return ViewDataBinding.<UclfantasyItemNonStickySponsorBinding>inflateInternal(inflater, R.layout.uclfantasy_item_non_sticky_sponsor, root, attachToRoot, component);
  }

  public static UclfantasyItemNonStickySponsorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemNonStickySponsorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout's id selects the binding class to build.
    return (UclfantasyItemNonStickySponsorBinding)bind(component, view, R.layout.uclfantasy_item_non_sticky_sponsor);
  }
}
