/*
 * Abstract data-binding class for the uclfantasy_layout_banner_play_station layout. It exposes the
 * root ConstraintLayout, the logo image and the presented-by label as final fields set by the
 * constructor. The inflate overloads pass that layout id to ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view that is already inflated. The shorter forms fill in
 * DataBindingUtil's default component. The on-boarding fragment binding holds one of these as
 * inlSponsorBanner.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradara.calmetra.uclfantasy.R;

public abstract class UclfantasyLayoutBannerPlayStationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootSponsorBanner;

  @NonNull
  public final AppCompatImageView ivPlayStationLogo;

  @NonNull
  public final TextView tvLabelPresentedBy;

  /**
   * The subclass passes in the views it located, and _localFieldCount goes straight to the base
   * class.
   */
  public UclfantasyLayoutBannerPlayStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRootSponsorBanner,
      AppCompatImageView ivPlayStationLogo, TextView tvLabelPresentedBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootSponsorBanner = clRootSponsorBanner;
    this.ivPlayStationLogo = ivPlayStationLogo;
    this.tvLabelPresentedBy = tvLabelPresentedBy;
  }

  /**
   * Uses no parent and attachToRoot false, so the caller must attach the returned root view
   * itself.
   */
  @NonNull
  public static UclfantasyLayoutBannerPlayStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutBannerPlayStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutBannerPlayStationBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_banner_play_station, null, false, component);
  }

  /**
   * Passing the future parent with attachToRoot false applies its layout params without attaching
   * the view.
   */
  @NonNull
  public static UclfantasyLayoutBannerPlayStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutBannerPlayStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutBannerPlayStationBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_banner_play_station, root, attachToRoot, component);
  }

  /**
   * The view must come from this banner layout; nothing is inflated here.
   */
  public static UclfantasyLayoutBannerPlayStationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutBannerPlayStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UclfantasyLayoutBannerPlayStationBinding)bind(component, view, R.layout.uclfantasy_layout_banner_play_station);
  }
}
