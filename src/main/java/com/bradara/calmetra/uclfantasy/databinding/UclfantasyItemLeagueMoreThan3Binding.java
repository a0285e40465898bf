/*
 * Gives callers typed access to the three id-bearing views of uclfantasy_item_league_more_than_3,
 * filled in once at construction and never reassigned. Instances come from the static methods
 * only. The inflate overloads build the view tree through ViewDataBinding.inflateInternal with
 * this layout's id. The bind overloads wrap a tree that already exists, through
 * ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Typed handle to the views of uclfantasy_item_league_more_than_3.
 */
public abstract class UclfantasyItemLeagueMoreThan3Binding extends ViewDataBinding {
  /**
   * Set by the subclass from the mapped view array; final, so it points at the same RecyclerView
   * for the life of this binding.
   */
  @NonNull
  public final RecyclerView rvLeagues;

  @NonNull
  public final AppCompatTextView tvLabelLeagueName;

  @NonNull
  public final AppCompatTextView tvLabelRank;

  /**
   * The subclass looks the views up and passes them in; _localFieldCount goes to ViewDataBinding
   * unchanged, and each view is stored once.
   */
  protected UclfantasyItemLeagueMoreThan3Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLeagues, AppCompatTextView tvLabelLeagueName, AppCompatTextView tvLabelRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLeagues = rvLeagues;
    this.tvLabelLeagueName = tvLabelLeagueName;
    this.tvLabelRank = tvLabelRank;
  }

  @NonNull
  public static UclfantasyItemLeagueMoreThan3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root comes back detached, and its layout_
   * attributes are not turned into layout parameters until a caller adds it to a parent.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueMoreThan3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeagueMoreThan3Binding>inflateInternal(inflater, R.layout.uclfantasy_item_league_more_than_3, null, false, component);
  }

  /**
   * Passing the future parent with attachToRoot false lets LayoutInflater build the root's layout
   * parameters from that parent while leaving the attaching to the caller.
   */
  @NonNull
  public static UclfantasyItemLeagueMoreThan3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueMoreThan3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeagueMoreThan3Binding>inflateInternal(inflater, R.layout.uclfantasy_item_league_more_than_3, root, attachToRoot, component);
  }

  public static UclfantasyItemLeagueMoreThan3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the binding made for this layout id is of this type, so the view must
   * come from uclfantasy_item_league_more_than_3.
   */
  @Deprecated
  public static UclfantasyItemLeagueMoreThan3Binding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemLeagueMoreThan3Binding)bind(component, view, R.layout.uclfantasy_item_league_more_than_3);
  }
}
