/*
 * Provides typed access to the uclfantasy_layout_fragment_potm layout: an AppBarLayout with a
 * CollapsingToolbarLayout, a header background image, a MaterialToolbar and a RecyclerView.
 * Callers get an instance by inflating through one of the inflate overloads, or by calling bind on
 * a view that is already inflated. The component-less overloads substitute
 * DataBindingUtil.getDefaultComponent() and delegate, which leaves the layout id only in the
 * component-taking forms that call ViewDataBinding. The views are assigned once in the protected
 * constructor and stay fixed.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Typed handle to the views of uclfantasy_layout_fragment_potm.
 */
public abstract class UclfantasyLayoutFragmentPotmBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView ivOvHeaderBackground;

  /**
   * This binding sets no adapter or layout manager on the list; it only holds the view.
   */
  @NonNull
  public final RecyclerView rvPotmList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * All five parameter types differ and none extends another, so passing the views in the wrong
   * order does not compile.
   */
  protected UclfantasyLayoutFragmentPotmBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, AppCompatImageView ivOvHeaderBackground, RecyclerView rvPotmList, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.ivOvHeaderBackground = ivOvHeaderBackground;
    this.rvPotmList = rvPotmList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UclfantasyLayoutFragmentPotmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutFragmentPotmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutFragmentPotmBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_fragment_potm, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutFragmentPotmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutFragmentPotmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params, and the
    // caller attaches the returned root view.
    return ViewDataBinding.<UclfantasyLayoutFragmentPotmBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_fragment_potm, root, attachToRoot, component);
  }

  public static UclfantasyLayoutFragmentPotmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutFragmentPotmBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutFragmentPotmBinding)bind(component, view, R.layout.uclfantasy_layout_fragment_potm);
  }
}
