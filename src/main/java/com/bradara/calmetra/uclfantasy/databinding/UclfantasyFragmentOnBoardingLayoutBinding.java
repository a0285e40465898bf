/*
 * Abstract data-binding class for the uclfantasy_fragment_on_boarding_layout layout. It holds
 * typed, final references to that layout's buttons, arrow buttons, pager, tab layout and linear
 * rows, plus nested bindings for three included layouts. The static inflate overloads pass that
 * layout id to ViewDataBinding.inflateInternal, and the bind overloads attach a binding to a view
 * that is already inflated. The shorter overloads fill in DataBindingUtil's default component. A
 * concrete subclass supplies the located views through the constructor.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.bradara.calmetra.uclfantasy.R;

public abstract class UclfantasyFragmentOnBoardingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLoginToPlay;

  @NonNull
  public final MaterialButton btnPlayFantasy;

  @NonNull
  public final MaterialButton btnTryAsGuest;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageButton iBtnLeftArrow;

  @NonNull
  public final AppCompatImageButton iBtnRightArrow;

  /**
   * This is the nested binding of an included layout, not a plain view, so the loader's own views
   * are reached through it. The same holds for inclToolbar and inlSponsorBanner.
   */
  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  @NonNull
  public final UclfantasyLayoutToolbarBinding inclToolbar;

  @NonNull
  public final UclfantasyLayoutBannerPlayStationBinding inlSponsorBanner;

  @NonNull
  public final LinearLayoutCompat llBtns;

  @NonNull
  public final LinearLayoutCompat llIndicator;

  @NonNull
  public final TabLayout tbOnBoarding;

  @NonNull
  public final ViewPager2 vp2OnBoarding;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. The implementation
   * passes 3, one for each included binding.
   */
  public UclfantasyFragmentOnBoardingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLoginToPlay, MaterialButton btnPlayFantasy,
      MaterialButton btnTryAsGuest, ConstraintLayout clRoot, AppCompatImageButton iBtnLeftArrow,
      AppCompatImageButton iBtnRightArrow, UclfantasyLayoutLoaderBinding inclLoader,
      UclfantasyLayoutToolbarBinding inclToolbar,
      UclfantasyLayoutBannerPlayStationBinding inlSponsorBanner, LinearLayoutCompat llBtns,
      LinearLayoutCompat llIndicator, TabLayout tbOnBoarding, ViewPager2 vp2OnBoarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginToPlay = btnLoginToPlay;
    this.btnPlayFantasy = btnPlayFantasy;
    this.btnTryAsGuest = btnTryAsGuest;
    this.clRoot = clRoot;
    this.iBtnLeftArrow = iBtnLeftArrow;
    this.iBtnRightArrow = iBtnRightArrow;
    this.inclLoader = inclLoader;
    this.inclToolbar = inclToolbar;
    this.inlSponsorBanner = inlSponsorBanner;
    this.llBtns = llBtns;
    this.llIndicator = llIndicator;
    this.tbOnBoarding = tbOnBoarding;
    this.vp2OnBoarding = vp2OnBoarding;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached and gets
   * no layout params from a parent. The caller must add it to a view tree itself.
   */
  @NonNull
  public static UclfantasyFragmentOnBoardingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is forwarded unchanged, again with a null parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static UclfantasyFragmentOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentOnBoardingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_on_boarding_layout, null, false, component);
  }

  /**
   * Passing the future parent with attachToRoot false gives the root proper layout params without
   * adding it to that parent.
   */
  @NonNull
  public static UclfantasyFragmentOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the two-argument form, both calling inflateInternal with
   * the same layout id.
   */
  @Deprecated
  @NonNull
  public static UclfantasyFragmentOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentOnBoardingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_on_boarding_layout, root, attachToRoot, component);
  }

  /**
   * Does not inflate anything; the view is expected to have been inflated from this same layout.
   */
  public static UclfantasyFragmentOnBoardingLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentOnBoardingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lookup goes through the base class bind with this layout id and the given component, and the
    // result is cast to this type.
    return (UclfantasyFragmentOnBoardingLayoutBinding)bind(component, view, R.layout.uclfantasy_fragment_on_boarding_layout);
  }
}
