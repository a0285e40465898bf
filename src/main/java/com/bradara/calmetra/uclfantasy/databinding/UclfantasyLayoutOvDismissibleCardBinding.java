/*
 * Abstract typed handle to the dismissible card layout, holding all its views as public final
 * fields. These are four MaterialButtons, a ConstraintLayout, a close image button, and title and
 * description text views. A subclass constructor supplies these views already cast. The static
 * inflate and bind methods go through ViewDataBinding with this layout's resource id, so callers
 * get that subclass back as this type. Overloads without a component argument forward to
 * deprecated ones using DataBindingUtil's default component.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_ov_dismissible_card.
 */
public abstract class UclfantasyLayoutOvDismissibleCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFullCta;

  @NonNull
  public final MaterialButton btnSmallPrimary;

  @NonNull
  public final MaterialButton btnSmallSecondary;

  @NonNull
  public final MaterialButton btnSmallTertiary;

  @NonNull
  public final ConstraintLayout clButtonViews;

  @NonNull
  public final AppCompatImageButton iBtnClose;

  @NonNull
  public final AppCompatTextView tvDesc1;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The arguments after the field count arrive in the same order as the fields, and each is
   * assigned once and kept for the life of the binding.
   */
  protected UclfantasyLayoutOvDismissibleCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnFullCta, MaterialButton btnSmallPrimary, MaterialButton btnSmallSecondary, MaterialButton btnSmallTertiary, ConstraintLayout clButtonViews, AppCompatImageButton iBtnClose, AppCompatTextView tvDesc1, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFullCta = btnFullCta;
    this.btnSmallPrimary = btnSmallPrimary;
    this.btnSmallSecondary = btnSmallSecondary;
    this.btnSmallTertiary = btnSmallTertiary;
    this.clButtonViews = clButtonViews;
    this.iBtnClose = iBtnClose;
    this.tvDesc1 = tvDesc1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyLayoutOvDismissibleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest factory: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvDismissibleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvDismissibleCardBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_dismissible_card, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvDismissibleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvDismissibleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvDismissibleCardBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_dismissible_card, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvDismissibleCardBinding bind(@NonNull View view) {
    // Gives typed access to the children of a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvDismissibleCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to this binding type for the given view.
    return (UclfantasyLayoutOvDismissibleCardBinding)bind(component, view, R.layout.uclfantasy_layout_ov_dismissible_card);
  }
}
