/*
 * Exposes the four id-bearing views of uclfantasy_fragment_how_to_score, namely a
 * ConstraintLayout, a close image, a section RecyclerView and a title text, together with the
 * static inflate and bind factories for that layout. Each factory without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated overload, which does the work via
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind using
 * R.layout.uclfantasy_fragment_how_to_score. The fields are final and set once by the protected
 * constructor, which the subclass calls with views it has already looked up.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_fragment_how_to_score.
 */
public abstract class UclfantasyFragmentHowToScoreBinding extends ViewDataBinding {
  /**
   * clRoot is not the layout's root view; the subclass keeps the actual root, a LinearLayout, in a
   * separate private field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected UclfantasyFragmentHowToScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, AppCompatImageView ivClose, RecyclerView rvSection, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.rvSection = rvSection;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyFragmentHowToScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentHowToScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller gets a detached root view.
    return ViewDataBinding.<UclfantasyFragmentHowToScoreBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_how_to_score, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentHowToScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentHowToScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot decides whether
    // it is also added to that parent.
    return ViewDataBinding.<UclfantasyFragmentHowToScoreBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_how_to_score, root, attachToRoot, component);
  }

  public static UclfantasyFragmentHowToScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentHowToScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through ViewDataBinding.bind keyed by the layout id and casts the
    // result.
    return (UclfantasyFragmentHowToScoreBinding)bind(component, view, R.layout.uclfantasy_fragment_how_to_score);
  }
}
