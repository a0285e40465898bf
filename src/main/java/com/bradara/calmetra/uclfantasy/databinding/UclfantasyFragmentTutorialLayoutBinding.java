/*
 * Gives typed access to the tutorial layout's views: three buttons, two arrow image buttons, a
 * button row, a TabLayout and a ViewPager2, plus the bindings of three included layouts. Instances
 * come from inflating R.layout.uclfantasy_fragment_tutorial_layout through an inflate overload, or
 * from bind on an already inflated view. The data binding runtime then builds the concrete
 * subclass, which hands the views to the protected constructor to store.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTutorialToolbarBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handle to the views of uclfantasy_fragment_tutorial_layout.
 */
public abstract class UclfantasyFragmentTutorialLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLoginToPlay;

  @NonNull
  public final MaterialButton btnPlayFantasy;

  @NonNull
  public final MaterialButton btnTryAsGuest;

  @NonNull
  public final AppCompatImageButton iBtnLeftArrow;

  @NonNull
  public final AppCompatImageButton iBtnRightArrow;

  /**
   * This field and the next two are bindings of included layouts, not views, and are reached
   * through their own fields.
   */
  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  @NonNull
  public final UclfantasyLayoutTutorialToolbarBinding inclToolbar;

  @NonNull
  public final UclfantasyItemNonStickySponsorBinding inlSponsorBanner;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final TabLayout tbOnBoarding;

  @NonNull
  public final ViewPager2 vp2OnBoarding;

  /**
   * Only stores the references. The three MaterialButton and two AppCompatImageButton parameters
   * must stay in the subclass's slot order, since a swap would still compile.
   */
  protected UclfantasyFragmentTutorialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnLoginToPlay, MaterialButton btnPlayFantasy, MaterialButton btnTryAsGuest, AppCompatImageButton iBtnLeftArrow, AppCompatImageButton iBtnRightArrow, UclfantasyLayoutLoaderBinding inclLoader, UclfantasyLayoutTutorialToolbarBinding inclToolbar, UclfantasyItemNonStickySponsorBinding inlSponsorBanner, LinearLayout llBtns, TabLayout tbOnBoarding, ViewPager2 vp2OnBoarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginToPlay = btnLoginToPlay;
    this.btnPlayFantasy = btnPlayFantasy;
    this.btnTryAsGuest = btnTryAsGuest;
    this.iBtnLeftArrow = iBtnLeftArrow;
    this.iBtnRightArrow = iBtnRightArrow;
    this.inclLoader = inclLoader;
    this.inclToolbar = inclToolbar;
    this.inlSponsorBanner = inlSponsorBanner;
    this.llBtns = llBtns;
    this.tbOnBoarding = tbOnBoarding;
    this.vp2OnBoarding = vp2OnBoarding;
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static UclfantasyFragmentTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentTutorialLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_tutorial_layout, null, false, component);
  }

  /**
   * With a parent, its layout params apply to the root; attachToRoot true also adds the root to
   * that parent.
   */
  @NonNull
  public static UclfantasyFragmentTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentTutorialLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_tutorial_layout, root, attachToRoot, component);
  }

  public static UclfantasyFragmentTutorialLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is sound because the binding is looked up by this layout id.
   */
  @Deprecated
  public static UclfantasyFragmentTutorialLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyFragmentTutorialLayoutBinding)bind(component, view, R.layout.uclfantasy_fragment_tutorial_layout);
  }
}
