/*
 * Gives typed access to the seven views with ids in the domestic form detail item layout: a
 * RecyclerView and six text views, each held in a final field. The static inflate and bind methods
 * create instances. The short overloads fill in the default binding component and delegate to the
 * deprecated overloads, which call the data binding library with this layout's resource id. The
 * concrete subclass finds the views in the inflated tree.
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
 * Typed handle to the views of uclfantasy_item_domestic_form_detail.
 */
public abstract class UclfantasyItemDomesticFormDetailBinding extends ViewDataBinding {
  /**
   * The RecyclerView found by its id. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvMatchEvents;

  /**
   * The text views from here down are only exposed. Their text is not bound by this code.
   */
  @NonNull
  public final AppCompatTextView tvATeam;

  @NonNull
  public final AppCompatTextView tvDateAndLeague;

  @NonNull
  public final AppCompatTextView tvHTeam;

  @NonNull
  public final AppCompatTextView tvMatchMins;

  @NonNull
  public final AppCompatTextView tvScoreA;

  @NonNull
  public final AppCompatTextView tvScoreH;

  /**
   * The concrete subclass passes the views in its slot order 1 to 7, which follows the parameter
   * order here.
   */
  protected UclfantasyItemDomesticFormDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMatchEvents, AppCompatTextView tvATeam, AppCompatTextView tvDateAndLeague, AppCompatTextView tvHTeam, AppCompatTextView tvMatchMins, AppCompatTextView tvScoreA, AppCompatTextView tvScoreH) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMatchEvents = rvMatchEvents;
    this.tvATeam = tvATeam;
    this.tvDateAndLeague = tvDateAndLeague;
    this.tvHTeam = tvHTeam;
    this.tvMatchMins = tvMatchMins;
    this.tvScoreA = tvScoreA;
    this.tvScoreH = tvScoreH;
  }

  @NonNull
  public static UclfantasyItemDomesticFormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is detached and the layout parameters on its XML root are
   * ignored.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemDomesticFormDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemDomesticFormDetailBinding>inflateInternal(inflater, R.layout.uclfantasy_item_domestic_form_detail, null, false, component);
  }

  @NonNull
  public static UclfantasyItemDomesticFormDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the tree joins root. Otherwise root only decides the new root view's
   * layout parameter type.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemDomesticFormDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemDomesticFormDetailBinding>inflateInternal(inflater, R.layout.uclfantasy_item_domestic_form_detail, root, attachToRoot, component);
  }

  public static UclfantasyItemDomesticFormDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout. The cast expects the library to
   * return this binding type for the layout id.
   */
  @Deprecated
  public static UclfantasyItemDomesticFormDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemDomesticFormDetailBinding)bind(component, view, R.layout.uclfantasy_item_domestic_form_detail);
  }
}
