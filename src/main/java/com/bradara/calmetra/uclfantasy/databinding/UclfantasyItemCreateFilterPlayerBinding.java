/*
 * Gives typed access to the three views with ids in the create-filter player item layout: an image
 * button, an image view and a text view, each held in a final field. The static inflate and bind
 * methods create instances. The short overloads supply the default binding component and pass to
 * the deprecated overloads, which give this layout's resource id to the data binding library.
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

/**
 * Typed handle to the views of uclfantasy_item_create_filter_player.
 */
public abstract class UclfantasyItemCreateFilterPlayerBinding extends ViewDataBinding {
  /**
   * The AppCompatImageButton found by its id. No click listener is set on it here.
   */
  @NonNull
  public final AppCompatImageButton iBtnClose;

  /**
   * The AppCompatImageView found by its id. Its image is not bound by this code.
   */
  @NonNull
  public final AppCompatImageView ivJersey;

  /**
   * The AppCompatTextView found by its id. Its text is left for the caller to set.
   */
  @NonNull
  public final AppCompatTextView tvSkill;

  /**
   * The concrete subclass passes the views in slot order 1, 2, 3: the button, the image view, then
   * the text view.
   */
  protected UclfantasyItemCreateFilterPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton iBtnClose, AppCompatImageView ivJersey, AppCompatTextView tvSkill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iBtnClose = iBtnClose;
    this.ivJersey = ivJersey;
    this.tvSkill = tvSkill;
  }

  @NonNull
  public static UclfantasyItemCreateFilterPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is detached and the layout parameters on its XML root are
   * not applied.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemCreateFilterPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemCreateFilterPlayerBinding>inflateInternal(inflater, R.layout.uclfantasy_item_create_filter_player, null, false, component);
  }

  @NonNull
  public static UclfantasyItemCreateFilterPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the tree is added to root. Otherwise root only decides the new root
   * view's layout parameter type.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemCreateFilterPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemCreateFilterPlayerBinding>inflateInternal(inflater, R.layout.uclfantasy_item_create_filter_player, root, attachToRoot, component);
  }

  public static UclfantasyItemCreateFilterPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout. The cast expects the library to
   * return this binding type for the layout id.
   */
  @Deprecated
  public static UclfantasyItemCreateFilterPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemCreateFilterPlayerBinding)bind(component, view, R.layout.uclfantasy_item_create_filter_player);
  }
}
