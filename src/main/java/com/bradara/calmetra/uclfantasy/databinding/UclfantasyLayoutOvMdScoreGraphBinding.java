/*
 * Gives typed access to the id'd views of the match-day score graph layout: a button, a
 * ComposeView host and three text labels. Static inflate and bind overloads resolve
 * R.layout.uclfantasy_layout_ov_md_score_graph through ViewDataBinding helpers, which construct
 * the concrete subclass and hand its looked-up views to the protected constructor.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_layout_ov_md_score_graph.
 */
public abstract class UclfantasyLayoutOvMdScoreGraphBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewBreakdown;

  /**
   * A ComposeView host; this binding sets no content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatTextView labelAverage;

  @NonNull
  public final AppCompatTextView labelYou;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the final fields once, in the order the subclass casts slots 1 to 5.
   */
  protected UclfantasyLayoutOvMdScoreGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnViewBreakdown, ComposeView composeView, AppCompatTextView labelAverage, AppCompatTextView labelYou, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewBreakdown = btnViewBreakdown;
    this.composeView = composeView;
    this.labelAverage = labelAverage;
    this.labelYou = labelYou;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with the default component, which may be null if none was set.
   */
  @NonNull
  public static UclfantasyLayoutOvMdScoreGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; inflates with a null parent and attachToRoot false, so the caller places the
   * returned root.
   */
  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvMdScoreGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvMdScoreGraphBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_md_score_graph, null, false, component);
  }

  /**
   * A null root makes attachToRoot meaningless, and the inflated root then gets no layout params
   * from a parent.
   */
  @NonNull
  public static UclfantasyLayoutOvMdScoreGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvMdScoreGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutOvMdScoreGraphBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_md_score_graph, root, attachToRoot, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static UclfantasyLayoutOvMdScoreGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the layout id picks the binding class and the result is cast to this type.
   */
  @Deprecated
  public static UclfantasyLayoutOvMdScoreGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvMdScoreGraphBinding)bind(component, view, R.layout.uclfantasy_layout_ov_md_score_graph);
  }
}
