/*
 * Declares the typed handle for uclfantasy_item_phase_fixtures_layout. It exposes a RecyclerView
 * for the phase items and a text view for the phase name. The static inflate and bind overloads
 * all resolve through ViewDataBinding with this layout id. The shorter forms add DataBindingUtil's
 * default component. The concrete subclass supplies the two views to the protected constructor,
 * and the public fields never change after that.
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
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_phase_fixtures_layout.
 */
public abstract class UclfantasyItemPhaseFixturesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPhaseItems;

  @NonNull
  public final AppCompatTextView tvPhaseName;

  /**
   * Receives the views that the subclass found. The RecyclerView still needs a layout manager and
   * adapter, and nothing here sets them.
   */
  protected UclfantasyItemPhaseFixturesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPhaseItems, AppCompatTextView tvPhaseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPhaseItems = rvPhaseItems;
    this.tvPhaseName = tvPhaseName;
  }

  @NonNull
  public static UclfantasyItemPhaseFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so any layout params on the root wait until the caller attaches
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPhaseFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false for attachment to inflateInternal, along with the given
    // component.
    return ViewDataBinding.<UclfantasyItemPhaseFixturesLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_phase_fixtures_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPhaseFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root only shapes the layout params. If it is true, the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPhaseFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload and the one above differ only in that the caller supplies the component here.
    return ViewDataBinding.<UclfantasyItemPhaseFixturesLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_phase_fixtures_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemPhaseFixturesLayoutBinding bind(@NonNull View view) {
    // For a tree that is already inflated, this wraps it instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPhaseFixturesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a uclfantasy_item_phase_fixtures_layout tree. The base result
    // is cast to this type.
    return (UclfantasyItemPhaseFixturesLayoutBinding)bind(component, view, R.layout.uclfantasy_item_phase_fixtures_layout);
  }
}
