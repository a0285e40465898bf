/*
 * Exposes the top-performer layout's views as typed final fields, including a nested binding for
 * the included player-in-action layout rather than a plain view. Factories either inflate the
 * layout or bind an existing root. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Those call inflateInternal or ViewDataBinding.bind
 * with this layout id, and the concrete subclass supplies every field through the protected
 * constructor.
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerInActionLayoutBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_ov_top_performer.
 */
public abstract class UclfantasyLayoutOvTopPerformerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewLeagues;

  /**
   * A full binding of its own, so its views are reached through it, for example
   * inclMomPlayer.getRoot() for the included root.
   */
  @NonNull
  public final UclfantasyItemPlayerInActionLayoutBinding inclMomPlayer;

  /**
   * Several text views are exposed side by side; which of them is shown is decided by the caller,
   * as nothing here sets visibility or text.
   */
  @NonNull
  public final AppCompatTextView tvLabelNoPlayerPlayed;

  @NonNull
  public final AppCompatTextView tvLabelTopPerformer;

  @NonNull
  public final AppCompatTextView tvPointCalLabel;

  @NonNull
  public final AppCompatTextView tvPointCalStatus;

  @NonNull
  public final AppCompatTextView tvTitleLabel;

  /**
   * Seven values follow _localFieldCount in a fixed order that the subclass's casts must match,
   * with the nested binding second.
   */
  protected UclfantasyLayoutOvTopPerformerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnViewLeagues, UclfantasyItemPlayerInActionLayoutBinding inclMomPlayer, AppCompatTextView tvLabelNoPlayerPlayed, AppCompatTextView tvLabelTopPerformer, AppCompatTextView tvPointCalLabel, AppCompatTextView tvPointCalStatus, AppCompatTextView tvTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewLeagues = btnViewLeagues;
    this.inclMomPlayer = inclMomPlayer;
    this.tvLabelNoPlayerPlayed = tvLabelNoPlayerPlayed;
    this.tvLabelTopPerformer = tvLabelTopPerformer;
    this.tvPointCalLabel = tvPointCalLabel;
    this.tvPointCalStatus = tvPointCalStatus;
    this.tvTitleLabel = tvTitleLabel;
  }

  @NonNull
  public static UclfantasyLayoutOvTopPerformerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root has no layout params until added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvTopPerformerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvTopPerformerBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_top_performer, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvTopPerformerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only to produce layout params for the inflated
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvTopPerformerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvTopPerformerBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_top_performer, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvTopPerformerBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvTopPerformerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind mapping this layout id to this class's subclass.
    return (UclfantasyLayoutOvTopPerformerBinding)bind(component, view, R.layout.uclfantasy_layout_ov_top_performer);
  }
}
