/*
 * Exposes the three views with ids in the tutorial toolbar layout as final fields, and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.uclfantasy_layout_tutorial_toolbar. Both bind overloads go through the library's bind
 * by layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass sets the fields once from its constructor, and nothing reassigns them.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Typed handle to the views of uclfantasy_layout_tutorial_toolbar.
 */
public abstract class UclfantasyLayoutTutorialToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton iBtnMoreMenu;

  @NonNull
  public final AppCompatImageView ivOvHeaderBackground;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only the subclass calls this, after it has mapped the view tree. The view arguments come from
   * its bindings array in slot order, and _localFieldCount is the number of observed fields.
   */
  protected UclfantasyLayoutTutorialToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton iBtnMoreMenu, AppCompatImageView ivOvHeaderBackground, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iBtnMoreMenu = iBtnMoreMenu;
    this.ivOvHeaderBackground = ivOvHeaderBackground;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static UclfantasyLayoutTutorialToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutTutorialToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the returned root is detached, and the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<UclfantasyLayoutTutorialToolbarBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_tutorial_toolbar, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutTutorialToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, the inflated view takes layout params from it, and attachToRoot
    // decides whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutTutorialToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutTutorialToolbarBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_tutorial_toolbar, root, attachToRoot, component);
  }

  public static UclfantasyLayoutTutorialToolbarBinding bind(@NonNull View view) {
    // Reuses an inflated root instead of inflating. The cast on the result assumes the view came
    // from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutTutorialToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutTutorialToolbarBinding)bind(component, view, R.layout.uclfantasy_layout_tutorial_toolbar);
  }
}
