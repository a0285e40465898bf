/*
 * Declares the ten typed view handles of uclfantasy_item_stats_carousel_child_layout, together
 * with the static inflate and bind factories. The handles are a ConstraintLayout Group, two image
 * views and seven text views. The factories pass this layout id to ViewDataBinding, which creates
 * the concrete subclass and calls the protected constructor with the views it found. That
 * constructor only copies them into final public fields, so the handles are fixed for the life of
 * the binding.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_stats_carousel_child_layout.
 */
public abstract class UclfantasyItemStatsCarouselChildLayoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group sets the visibility of the views it references as one unit.
   */
  @NonNull
  public final Group grpFixture;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatImageView ivPlayerTeamImage;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvVsLabel;

  @NonNull
  public final AppCompatTextView txtPlayerATeam;

  @NonNull
  public final AppCompatTextView txtPlayerHTeam;

  @NonNull
  public final AppCompatTextView txtPlayerName;

  @NonNull
  public final AppCompatTextView txtPlayerTeam;

  @NonNull
  public final AppCompatTextView txtPts;

  /**
   * Arguments arrive in the order the concrete class reads its bindings array, slots 1 to 10, and
   * are assigned to the same-named fields.
   */
  protected UclfantasyItemStatsCarouselChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Group grpFixture, AppCompatImageView ivImg, AppCompatImageView ivPlayerTeamImage, AppCompatTextView tvRank, AppCompatTextView tvVsLabel, AppCompatTextView txtPlayerATeam, AppCompatTextView txtPlayerHTeam, AppCompatTextView txtPlayerName, AppCompatTextView txtPlayerTeam, AppCompatTextView txtPts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grpFixture = grpFixture;
    this.ivImg = ivImg;
    this.ivPlayerTeamImage = ivPlayerTeamImage;
    this.tvRank = tvRank;
    this.tvVsLabel = tvVsLabel;
    this.txtPlayerATeam = txtPlayerATeam;
    this.txtPlayerHTeam = txtPlayerHTeam;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerTeam = txtPlayerTeam;
    this.txtPts = txtPts;
  }

  @NonNull
  public static UclfantasyItemStatsCarouselChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument deprecated overload, called with DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemStatsCarouselChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the view with no parent and leaves it unattached, so the caller must add getRoot()
    // to a container.
    return ViewDataBinding.<UclfantasyItemStatsCarouselChildLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_stats_carousel_child_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemStatsCarouselChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemStatsCarouselChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<UclfantasyItemStatsCarouselChildLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_stats_carousel_child_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemStatsCarouselChildLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemStatsCarouselChildLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this layout for the cast to hold.
    return (UclfantasyItemStatsCarouselChildLayoutBinding)bind(component, view, R.layout.uclfantasy_item_stats_carousel_child_layout);
  }
}
