/*
 * Exposes the ten views of the maintenance page layout as final fields, set once by a protected
 * constructor that only subclasses call. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or the library bind with
 * R.layout.uclfantasy_fragment_maintenance_page. The overloads that take no component use
 * DataBindingUtil's default component, and the ones that take a component are deprecated.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_maintenance_page.
 */
public abstract class UclfantasyFragmentMaintenancePageBinding extends ViewDataBinding {
  /**
   * appbar, collapsingToolbar and toolbar are three separate views, each with its own id and slot.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageButton imgBtnToolbarMenu;

  @NonNull
  public final AppCompatImageView ivMaintenanceImage;

  /**
   * ivMaintenanceImage and ivOvHeaderBackground share a type, so only the field name tells them
   * apart.
   */
  @NonNull
  public final AppCompatImageView ivOvHeaderBackground;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTryOnWeb;

  /**
   * Several parameters share a type: two AppCompatImageView and three AppCompatTextView. Swapping
   * two of them in the subclass call would still compile and silently mix up the fields.
   */
  protected UclfantasyFragmentMaintenancePageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, MaterialButton btnUpdate, CollapsingToolbarLayout collapsingToolbar, AppCompatImageButton imgBtnToolbarMenu, AppCompatImageView ivMaintenanceImage, AppCompatImageView ivOvHeaderBackground, MaterialToolbar toolbar, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle, AppCompatTextView tvTryOnWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnUpdate = btnUpdate;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBtnToolbarMenu = imgBtnToolbarMenu;
    this.ivMaintenanceImage = ivMaintenanceImage;
    this.ivOvHeaderBackground = ivOvHeaderBackground;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTryOnWeb = tvTryOnWeb;
  }

  @NonNull
  public static UclfantasyFragmentMaintenancePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentMaintenancePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<UclfantasyFragmentMaintenancePageBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_maintenance_page, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentMaintenancePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentMaintenancePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<UclfantasyFragmentMaintenancePageBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_maintenance_page, root, attachToRoot, component);
  }

  public static UclfantasyFragmentMaintenancePageBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentMaintenancePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the maintenance page layout, because the result is cast to this
    // binding type.
    return (UclfantasyFragmentMaintenancePageBinding)bind(component, view, R.layout.uclfantasy_fragment_maintenance_page);
  }
}
