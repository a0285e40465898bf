/*
 * Holds typed references to the seven views of the fixture-announced feature card and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones. Those hand this layout's resource id to ViewDataBinding's bind or inflateInternal and cast
 * the result to this type. The fields are set once in the constructor, which a subclass calls with
 * views it has already found in the tree.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.bradara.calmetra.uclfantasy.R;

public abstract class UclfantasyLayoutFeatureCardFixtureAnnouncedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFantasy;

  @NonNull
  public final FrameLayout flPlayerNeedsYou;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final RecyclerView rvPlayerNeedsYou;

  @NonNull
  public final AppCompatTextView tvDaysToGo;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each view argument must already be a descendant of _root, because nothing here looks views up.
   * _localFieldCount goes straight to the base class, and the subclass shown passes 0 since it
   * observes no fields.
   */
  public UclfantasyLayoutFeatureCardFixtureAnnouncedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnFantasy, FrameLayout flPlayerNeedsYou,
      AppCompatImageView ivImg, RecyclerView rvPlayerNeedsYou, AppCompatTextView tvDaysToGo,
      AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFantasy = btnFantasy;
    this.flPlayerNeedsYou = flPlayerNeedsYou;
    this.ivImg = ivImg;
    this.rvPlayerNeedsYou = rvPlayerNeedsYou;
    this.tvDaysToGo = tvDaysToGo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * The view must be the root of this card layout. The cast in the two-argument bind fails with
   * ClassCastException if the library returns a binding of another type.
   */
  public static UclfantasyLayoutFeatureCardFixtureAnnouncedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the card is added to root at once. With false, root only supplies
   * LayoutParams for the card's root attributes and the caller adds the view later.
   */
  @NonNull
  public static UclfantasyLayoutFeatureCardFixtureAnnouncedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutFeatureCardFixtureAnnouncedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardFixtureAnnouncedBinding)bind(component, view, R.layout.uclfantasy_layout_feature_card_fixture_announced);
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutFeatureCardFixtureAnnouncedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardFixtureAnnouncedBinding)inflateInternal(inflater, R.layout.uclfantasy_layout_feature_card_fixture_announced, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the card's root that need a parent's
   * LayoutParams are not applied until the view is placed in a container.
   */
  @NonNull
  public static UclfantasyLayoutFeatureCardFixtureAnnouncedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutFeatureCardFixtureAnnouncedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardFixtureAnnouncedBinding)inflateInternal(inflater, R.layout.uclfantasy_layout_feature_card_fixture_announced, null, false, component);
  }
}
