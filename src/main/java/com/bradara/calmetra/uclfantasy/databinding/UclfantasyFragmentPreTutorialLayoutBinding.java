/*
 * Declares the pre-tutorial screen's typed view fields and the static entry points that create or
 * find its binding. The protected constructor only stores views that a subclass has already
 * resolved. The fields cover the two buttons, the onboarding ViewPager2, the button row and three
 * included bindings. The inflate and bind overloads without a component use DataBindingUtil's
 * default component, then go through inflateInternal or the base bind with this layout's resource.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTutorialToolbarBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_pre_tutorial_layout.
 */
public abstract class UclfantasyFragmentPreTutorialLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinueToGame;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  @NonNull
  public final UclfantasyLayoutTutorialToolbarBinding inclToolbar;

  @NonNull
  public final UclfantasyItemNonStickySponsorBinding inlSponsorBanner;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final ViewPager2 vp2OnBoarding;

  /**
   * Each view is assigned once to a final field; the local observable field count goes to the
   * superclass as given.
   */
  protected UclfantasyFragmentPreTutorialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnContinueToGame, MaterialButton btnLogin, UclfantasyLayoutLoaderBinding inclLoader, UclfantasyLayoutTutorialToolbarBinding inclToolbar, UclfantasyItemNonStickySponsorBinding inlSponsorBanner, LinearLayout llBtns, ViewPager2 vp2OnBoarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueToGame = btnContinueToGame;
    this.btnLogin = btnLogin;
    this.inclLoader = inclLoader;
    this.inclToolbar = inclToolbar;
    this.inlSponsorBanner = inlSponsorBanner;
    this.llBtns = llBtns;
    this.vp2OnBoarding = vp2OnBoarding;
  }

  @NonNull
  public static UclfantasyFragmentPreTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflated root carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentPreTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<UclfantasyFragmentPreTutorialLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_pre_tutorial_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentPreTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachment to root happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentPreTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentPreTutorialLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_pre_tutorial_layout, root, attachToRoot, component);
  }

  public static UclfantasyFragmentPreTutorialLayoutBinding bind(@NonNull View view) {
    // view must be the root of an inflated uclfantasy_fragment_pre_tutorial_layout tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentPreTutorialLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding registered for this layout is this class or a subclass of
    // it.
    return (UclfantasyFragmentPreTutorialLayoutBinding)bind(component, view, R.layout.uclfantasy_fragment_pre_tutorial_layout);
  }
}
