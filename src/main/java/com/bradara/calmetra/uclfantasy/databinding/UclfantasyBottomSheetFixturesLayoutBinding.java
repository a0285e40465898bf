/*
 * Typed view fields for the fixtures bottom sheet: a close image, a TabLayout, a title text and a
 * ViewPager2. Static entry points inflate or bind that one layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.uclfantasy_bottom_sheet_fixtures_layout, and each
 * bind overload ends in the library's bind. The overloads without a component first fill it in
 * with DataBindingUtil.getDefaultComponent(). The fields are final and are set once by the
 * subclass constructor.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handle to the views of uclfantasy_bottom_sheet_fixtures_layout.
 */
public abstract class UclfantasyBottomSheetFixturesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TabLayout tablFixtures;

  @NonNull
  public final AppCompatTextView txtFixtureTitle;

  @NonNull
  public final ViewPager2 vp2Fixtures;

  /**
   * Protected, so only a subclass that has already found each view can build the binding.
   * _localFieldCount is the number of observed fields that subclass tracks.
   */
  protected UclfantasyBottomSheetFixturesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivClose, TabLayout tablFixtures, AppCompatTextView txtFixtureTitle, ViewPager2 vp2Fixtures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tablFixtures = tablFixtures;
    this.txtFixtureTitle = txtFixtureTitle;
    this.vp2Fixtures = vp2Fixtures;
  }

  @NonNull
  public static UclfantasyBottomSheetFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes are not applied against a parent, and
    // the view comes back unattached.
    return ViewDataBinding.<UclfantasyBottomSheetFixturesLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_fixtures_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyBottomSheetFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with
    // true, the sheet is also added to root.
    return ViewDataBinding.<UclfantasyBottomSheetFixturesLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_fixtures_layout, root, attachToRoot, component);
  }

  public static UclfantasyBottomSheetFixturesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetFixturesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, because bind picks the binding class
    // from the layout id passed here.
    return (UclfantasyBottomSheetFixturesLayoutBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_fixtures_layout);
  }
}
