/*
 * Gives callers typed access to the six id-bearing views of uclfantasy_item_league_no_member: a
 * MaterialButton, an AppCompatImageButton, an AppCompatImageView and three AppCompatTextViews.
 * Each is set once by the subclass constructor and is final from then on. All inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout's id. Both bind overloads end in
 * ViewDataBinding.bind with that id. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_item_league_no_member.
 */
public abstract class UclfantasyItemLeagueNoMemberBinding extends ViewDataBinding {
  /**
   * Final and non-null once constructed; the subclass supplies it from the slot its id was mapped
   * to.
   */
  @NonNull
  public final MaterialButton btnShare;

  /**
   * An AppCompatImageButton, unlike imgCopyLeagueCode, which is a plain AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageButton imgBtnSettings;

  @NonNull
  public final AppCompatImageView imgCopyLeagueCode;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvLabelShareCode;

  @NonNull
  public final AppCompatTextView tvLeagueName;

  /**
   * Views are taken in alphabetical order of field name, btnShare first and tvLeagueName last,
   * which differs from their order in the layout; a subclass must match this order.
   */
  protected UclfantasyItemLeagueNoMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnShare, AppCompatImageButton imgBtnSettings, AppCompatImageView imgCopyLeagueCode, AppCompatTextView tvCode, AppCompatTextView tvLabelShareCode, AppCompatTextView tvLeagueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.imgBtnSettings = imgBtnSettings;
    this.imgCopyLeagueCode = imgCopyLeagueCode;
    this.tvCode = tvCode;
    this.tvLabelShareCode = tvLabelShareCode;
    this.tvLeagueName = tvLeagueName;
  }

  @NonNull
  public static UclfantasyItemLeagueNoMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and attachToRoot false: the root is returned on its own, and its layout_
   * attributes get no layout parameters until it is added somewhere.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueNoMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeagueNoMemberBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_no_member, null, false, component);
  }

  /**
   * Supplying the parent while leaving attachToRoot false gives the root layout parameters built
   * from that parent without attaching it.
   */
  @NonNull
  public static UclfantasyItemLeagueNoMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueNoMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeagueNoMemberBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_no_member, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; the default component is used.
   */
  public static UclfantasyItemLeagueNoMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id, so the view must be this
   * layout's root.
   */
  @Deprecated
  public static UclfantasyItemLeagueNoMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemLeagueNoMemberBinding)bind(component, view, R.layout.uclfantasy_item_league_no_member);
  }
}
