/*
 * Typed access to the two text views of one match-day score row, plus static factories. The
 * factories inflate or bind R.layout.uclfantasy_layout_ov_md_status_score_item through
 * ViewDataBinding helpers, which create the concrete subclass and pass it the two found views.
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
 * Typed handle to the views of uclfantasy_layout_ov_md_status_score_item.
 */
public abstract class UclfantasyLayoutOvMdStatusScoreItemBinding extends ViewDataBinding {
  /**
   * Text view in slot 1 of the concrete binding.
   */
  @NonNull
  public final AppCompatTextView tvMd;

  @NonNull
  public final AppCompatTextView tvPoints;

  /**
   * Both fields are set once, in slot order 1 then 2.
   */
  protected UclfantasyLayoutOvMdStatusScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvMd, AppCompatTextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMd = tvMd;
    this.tvPoints = tvPoints;
  }

  /**
   * Default component and no parent, so the row root is returned detached.
   */
  @NonNull
  public static UclfantasyLayoutOvMdStatusScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the caller supplies the component.
   */
  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvMdStatusScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvMdStatusScoreItemBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_md_status_score_item, null, false, component);
  }

  /**
   * A null root means attachToRoot has no effect.
   */
  @NonNull
  public static UclfantasyLayoutOvMdStatusScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvMdStatusScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvMdStatusScoreItemBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_md_status_score_item, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated row view.
   */
  public static UclfantasyLayoutOvMdStatusScoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the cast assumes the view came from this layout.
   */
  @Deprecated
  public static UclfantasyLayoutOvMdStatusScoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvMdStatusScoreItemBinding)bind(component, view, R.layout.uclfantasy_layout_ov_md_status_score_item);
  }
}
