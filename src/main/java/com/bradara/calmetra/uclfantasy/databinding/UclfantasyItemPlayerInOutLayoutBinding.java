/*
 * Gives typed access to the four views of the uclfantasy_item_player_in_out_layout resource: two
 * jersey images and two name texts, one of each for the player coming in and one for the player
 * going out. Callers get an instance either by inflating the layout through an inflate overload or
 * by wrapping an existing view with bind. Both routes go through ViewDataBinding, which builds the
 * concrete subclass and passes the found views to the protected constructor. The fields are final
 * and set once there, so each keeps the same view object for the binding's whole life.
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
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_player_in_out_layout.
 */
public abstract class UclfantasyItemPlayerInOutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivJerseyPlayerIn;

  @NonNull
  public final AppCompatImageView ivJerseyPlayerOut;

  @NonNull
  public final AppCompatTextView tvPlayerNameIn;

  @NonNull
  public final AppCompatTextView tvPlayerNameOut;

  /**
   * Subclasses pass in the views they located in the layout; _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields it must track.
   */
  protected UclfantasyItemPlayerInOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivJerseyPlayerIn, AppCompatImageView ivJerseyPlayerOut, AppCompatTextView tvPlayerNameIn, AppCompatTextView tvPlayerNameOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJerseyPlayerIn = ivJerseyPlayerIn;
    this.ivJerseyPlayerOut = ivJerseyPlayerOut;
    this.tvPlayerNameIn = tvPlayerNameIn;
    this.tvPlayerNameOut = tvPlayerNameOut;
  }

  @NonNull
  public static UclfantasyItemPlayerInOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the app-wide default DataBindingComponent, then delegates to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerInOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the view comes back detached and the caller
    // must add it to a parent itself.
    return ViewDataBinding.<UclfantasyItemPlayerInOutLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_in_out_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPlayerInOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, but with the default DataBindingComponent filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerInOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemPlayerInOutLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_in_out_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemPlayerInOutLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerInOutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is cast to this
    // type.
    return (UclfantasyItemPlayerInOutLayoutBinding)bind(component, view, R.layout.uclfantasy_item_player_in_out_layout);
  }
}
