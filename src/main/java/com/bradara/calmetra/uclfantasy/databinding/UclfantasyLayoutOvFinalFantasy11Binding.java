/*
 * Lets callers inflate the final-fantasy-11 overview layout, or wrap a view already inflated from
 * it. It exposes the title text and two nested bindings for the same item layout. Each inflate and
 * bind overload passes this layout's resource id to the data binding library, which returns the
 * concrete subclass. That subclass builds both included bindings and the title view and hands them
 * to the protected constructor.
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
 * Typed handle to the views of uclfantasy_layout_ov_final_fantasy_11.
 */
public abstract class UclfantasyLayoutOvFinalFantasy11Binding extends ViewDataBinding {
  /**
   * Binding for the first included copy of the item layout; it has its own views, separate from
   * those of inclTotPtsOverview.
   */
  @NonNull
  public final UclfantasyItemFinalFantasy11Binding inclLeagueOverview;

  /**
   * Binding for the second included copy of the same item layout, a distinct instance from
   * inclLeagueOverview.
   */
  @NonNull
  public final UclfantasyItemFinalFantasy11Binding inclTotPtsOverview;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The two included bindings arrive in league-then-points order, matching slots 1 and 2 of the
   * subclass's mapped array.
   */
  protected UclfantasyLayoutOvFinalFantasy11Binding(Object _bindingComponent, View _root, int _localFieldCount, UclfantasyItemFinalFantasy11Binding inclLeagueOverview, UclfantasyItemFinalFantasy11Binding inclTotPtsOverview, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclLeagueOverview = inclLeagueOverview;
    this.inclTotPtsOverview = inclTotPtsOverview;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static UclfantasyLayoutOvFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root: the parent is null and attachToRoot is false.
    return ViewDataBinding.<UclfantasyLayoutOvFinalFantasy11Binding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_final_fantasy_11, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvFinalFantasy11Binding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_final_fantasy_11, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvFinalFantasy11Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvFinalFantasy11Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type.
    return (UclfantasyLayoutOvFinalFantasy11Binding)bind(component, view, R.layout.uclfantasy_layout_ov_final_fantasy_11);
  }
}
