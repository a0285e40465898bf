/*
 * Exposes the views of the home overview layout as final fields that are set once in the
 * constructor and never change for the life of the binding. The inflate overloads create the
 * layout and its binding together, while bind wraps a view that is already inflated. Overloads
 * without a component pass DataBindingUtil's default component, and the component variants are
 * deprecated. Only the concrete subclass built by data binding fills the fields, passing the views
 * to the protected constructor.
 */
package com.bradara.calmetra.weurofantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bradara.calmetra.weurofantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Typed handle to the views of weurofantasy_fragment_home_overview.
 */
public abstract class WeurofantasyFragmentHomeOverviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageButton imgBtnToolbarMenu;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarHeightView;

  /**
   * Subclasses pass the views in this parameter order, and _localFieldCount is the number of
   * observed fields, which is 0 for this layout.
   */
  protected WeurofantasyFragmentHomeOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, AppCompatImageButton imgBtnToolbarMenu, RecyclerView rvCards, SwipeRefreshLayout srl, MaterialToolbar toolbar, View toolbarHeightView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBtnToolbarMenu = imgBtnToolbarMenu;
    this.rvCards = rvCards;
    this.srl = srl;
    this.toolbar = toolbar;
    this.toolbarHeightView = toolbarHeightView;
  }

  @NonNull
  public static WeurofantasyFragmentHomeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach, so the caller must add getRoot()
    // to the hierarchy itself, for example by returning it from onCreateView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeurofantasyFragmentHomeOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the LayoutInflater ignores the layout_ attributes of the root view until
    // it is added to a parent.
    return ViewDataBinding.<WeurofantasyFragmentHomeOverviewBinding>inflateInternal(inflater, R.layout.weurofantasy_fragment_home_overview, null, false, component);
  }

  @NonNull
  public static WeurofantasyFragmentHomeOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload passes the default component, so it behaves like the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeurofantasyFragmentHomeOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as well as returned through
    // the binding.
    return ViewDataBinding.<WeurofantasyFragmentHomeOverviewBinding>inflateInternal(inflater, R.layout.weurofantasy_fragment_home_overview, root, attachToRoot, component);
  }

  public static WeurofantasyFragmentHomeOverviewBinding bind(@NonNull View view) {
    // The view must be the root of a weurofantasy_fragment_home_overview layout, otherwise the
    // cast in the overload below cannot succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeurofantasyFragmentHomeOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeurofantasyFragmentHomeOverviewBinding)bind(component, view, R.layout.weurofantasy_fragment_home_overview);
  }
}
