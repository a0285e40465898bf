/*
 * Exposes the player-of-the-match layout's button, list and two text views as typed final fields,
 * and offers factories to inflate the layout or bind an existing root view. The inflate overloads
 * without a component fill in DataBindingUtil's default component and fall through to the
 * deprecated ones, which call inflateInternal with this layout id. The concrete subclass locates
 * the views and fills the fields through the protected constructor.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_ov_player_of_the_match.
 */
public abstract class UclfantasyLayoutOvPlayerOfTheMatchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewPreviousWinners;

  /**
   * Only the RecyclerView itself is exposed; its adapter and layout manager must be set by the
   * caller, as nothing here assigns them.
   */
  @NonNull
  public final RecyclerView rvPotmList;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The subclass passes 0 as _localFieldCount, since the layout observes no fields.
   */
  protected UclfantasyLayoutOvPlayerOfTheMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnViewPreviousWinners, RecyclerView rvPotmList, AppCompatTextView txtSubTitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewPreviousWinners = btnViewPreviousWinners;
    this.rvPotmList = rvPotmList;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static UclfantasyLayoutOvPlayerOfTheMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params, so the caller decides where the root
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvPlayerOfTheMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvPlayerOfTheMatchBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_player_of_the_match, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvPlayerOfTheMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false root is used only to
    // build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvPlayerOfTheMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvPlayerOfTheMatchBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_player_of_the_match, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvPlayerOfTheMatchBinding bind(@NonNull View view) {
    // Binds a root view already in the hierarchy, using the default component, which is null
    // unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvPlayerOfTheMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind resolving this layout id to this binding's concrete
    // subclass.
    return (UclfantasyLayoutOvPlayerOfTheMatchBinding)bind(component, view, R.layout.uclfantasy_layout_ov_player_of_the_match);
  }
}
