/*
 * Exposes the matches page layout through a typed binding whose single view is a RecyclerView,
 * plus static factories. The factories either inflate the layout or bind to a view that was
 * inflated from it. Each factory hands this layout's resource id to ViewDataBinding. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_home_matches_vp2_layout.
 */
public abstract class UclfantasyItemHomeMatchesVp2LayoutBinding extends ViewDataBinding {
  /**
   * Final and set once by the subclass constructor; callers attach an adapter or layout manager to
   * this list view themselves.
   */
  @NonNull
  public final RecyclerView rvMatches;

  /**
   * Subclasses pass the list view they found in the inflated tree, along with the observed-field
   * count for the base class.
   */
  protected UclfantasyItemHomeMatchesVp2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMatches) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMatches = rvMatches;
  }

  /**
   * Inflates without a parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static UclfantasyItemHomeMatchesVp2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHomeMatchesVp2LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated variant for an explicit component; it passes a null root and false for
    // attachToRoot.
    return ViewDataBinding.<UclfantasyItemHomeMatchesVp2LayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_home_matches_vp2_layout, null, false, component);
  }

  /**
   * Root only provides layout params when attachToRoot is false; when attachToRoot is true, the
   * inflated view is added to it.
   */
  @NonNull
  public static UclfantasyItemHomeMatchesVp2LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHomeMatchesVp2LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemHomeMatchesVp2LayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_home_matches_vp2_layout, root, attachToRoot, component);
  }

  /**
   * The view has to be the root of this layout for the cast to hold.
   */
  public static UclfantasyItemHomeMatchesVp2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemHomeMatchesVp2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemHomeMatchesVp2LayoutBinding)bind(component, view, R.layout.uclfantasy_item_home_matches_vp2_layout);
  }
}
