/*
 * Declares the data-binding handle for the edit-team-name screen: a save button, a text field, an
 * info label, and the toolbar layout included as its own binding. All inflate and bind overloads
 * reach ViewDataBinding helpers keyed by this layout's id. The shorter overloads fetch the default
 * component first. The field values arrive from the concrete subclass's constructor and never
 * change afterwards.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_edit_team_name_fragment.
 */
public abstract class UclfantasyEditTeamNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatEditText edtTeamName;

  /**
   * This is a nested binding, not a view. Its views are reached through its own fields, and the
   * concrete subclass refreshes it together with this binding.
   */
  @NonNull
  public final UclfantasyLayoutFantasyToolbarBinding incToolbar;

  @NonNull
  public final AppCompatTextView tvEditNameInfo;

  /**
   * Arguments arrive in the subclass's bindings-array order: slot 1 the button, 2 the edit text, 3
   * the toolbar include and 4 the label.
   */
  protected UclfantasyEditTeamNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSave, AppCompatEditText edtTeamName, UclfantasyLayoutFantasyToolbarBinding incToolbar, AppCompatTextView tvEditNameInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtTeamName = edtTeamName;
    this.incToolbar = incToolbar;
    this.tvEditNameInfo = tvEditNameInfo;
  }

  @NonNull
  public static UclfantasyEditTeamNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyEditTeamNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the view is neither attached nor given any parent layout params.
    return ViewDataBinding.<UclfantasyEditTeamNameFragmentBinding>inflateInternal(inflater, R.layout.uclfantasy_edit_team_name_fragment, null, false, component);
  }

  @NonNull
  public static UclfantasyEditTeamNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyEditTeamNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the layout params come from it even when attachToRoot is false.
    return ViewDataBinding.<UclfantasyEditTeamNameFragmentBinding>inflateInternal(inflater, R.layout.uclfantasy_edit_team_name_fragment, root, attachToRoot, component);
  }

  public static UclfantasyEditTeamNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyEditTeamNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (UclfantasyEditTeamNameFragmentBinding)bind(component, view, R.layout.uclfantasy_edit_team_name_fragment);
  }
}
