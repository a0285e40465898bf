/*
 * Lets callers inflate the dream-team layout, or wrap a view already inflated from it, and reach
 * its one image view through a typed final field. Each inflate and bind overload ends in a data
 * binding library call that passes this layout's resource id. The library returns the concrete
 * subclass, which locates the view and hands it to the protected constructor.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_ov_eot_dream_team.
 */
public abstract class UclfantasyLayoutOvEotDreamTeamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDreamTeam;

  /**
   * Only subclasses call this, passing the view they resolved for the image id; the local field
   * count goes to the base class unchanged.
   */
  protected UclfantasyLayoutOvEotDreamTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivDreamTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDreamTeam = ivDreamTeam;
  }

  @NonNull
  public static UclfantasyLayoutOvEotDreamTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvEotDreamTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root has no container layout params, and
    // the caller must add it to a hierarchy itself.
    return ViewDataBinding.<UclfantasyLayoutOvEotDreamTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_eot_dream_team, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvEotDreamTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvEotDreamTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvEotDreamTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_eot_dream_team, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component; the view must have been inflated from this layout.
   */
  public static UclfantasyLayoutOvEotDreamTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvEotDreamTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvEotDreamTeamBinding)bind(component, view, R.layout.uclfantasy_layout_ov_eot_dream_team);
  }
}
