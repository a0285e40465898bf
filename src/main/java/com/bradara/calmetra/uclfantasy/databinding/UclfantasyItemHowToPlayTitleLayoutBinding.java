/*
 * Gives the how-to-play section title layout a typed binding with one non-null text view. It also
 * has static factories that inflate the layout or attach to an existing inflation. All factories
 * pass this layout's resource id to ViewDataBinding. The overloads without a component argument
 * default it through DataBindingUtil.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_how_to_play_title_layout.
 */
public abstract class UclfantasyItemHowToPlayTitleLayoutBinding extends ViewDataBinding {
  /**
   * Final; set once by the subclass constructor and never reassigned.
   */
  @NonNull
  public final AppCompatTextView tvSectionTitle;

  /**
   * Called only by subclasses, which pass the title view found in the inflated tree and the
   * observed-field count.
   */
  protected UclfantasyItemHowToPlayTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSectionTitle = tvSectionTitle;
  }

  /**
   * The inflated root has no parent, so it is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static UclfantasyItemHowToPlayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHowToPlayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated path for an explicit component, using a null root and attachToRoot false.
    return ViewDataBinding.<UclfantasyItemHowToPlayTitleLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_how_to_play_title_layout, null, false, component);
  }

  /**
   * Root supplies layout params when attachToRoot is false; when attachToRoot is true, the new
   * view is also added to root.
   */
  @NonNull
  public static UclfantasyItemHowToPlayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemHowToPlayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemHowToPlayTitleLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_how_to_play_title_layout, root, attachToRoot, component);
  }

  /**
   * Works only on a view that is the root of this layout; otherwise the cast has no matching
   * binding to rely on.
   */
  public static UclfantasyItemHowToPlayTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemHowToPlayTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemHowToPlayTitleLayoutBinding)bind(component, view, R.layout.uclfantasy_item_how_to_play_title_layout);
  }
}
