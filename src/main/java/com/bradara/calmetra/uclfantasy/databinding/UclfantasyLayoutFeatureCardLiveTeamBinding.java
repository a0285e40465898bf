/*
 * Holds typed references to the twelve views of the live-team feature card, including the card
 * itself, and provides static factories that inflate this layout or bind to an inflated copy. The
 * factory overloads without a component fall through to the deprecated ones with DataBindingUtil's
 * default component. Those call ViewDataBinding's bind or inflateInternal with this layout's
 * resource id and cast the result. A subclass supplies every view through the constructor, so the
 * fields never change after construction.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradara.calmetra.uclfantasy.R;

public abstract class UclfantasyLayoutFeatureCardLiveTeamBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewLeagues;

  @NonNull
  public final ConstraintLayout clLivePlayers;

  /**
   * Unlike the other fields, this one is filled from the root slot by the subclass shown, so it
   * refers to the card view that bind and inflate return as the root.
   */
  @NonNull
  public final MaterialCardView cvScenarioOneLeagues;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final LinearLayout llPointCal;

  @NonNull
  public final RecyclerView rvLivePlayers;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLivePoints;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPointCalLabel;

  @NonNull
  public final TextView tvPointCalStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order follows the field names alphabetically, not the order of views in the
   * layout, so a subclass must match each argument to its slot by type and name.
   */
  public UclfantasyLayoutFeatureCardLiveTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnViewLeagues, ConstraintLayout clLivePlayers,
      MaterialCardView cvScenarioOneLeagues, AppCompatImageView ivImg, LinearLayout llPointCal,
      RecyclerView rvLivePlayers, TextView tvDesc, TextView tvLivePoints, TextView tvMore,
      TextView tvPointCalLabel, TextView tvPointCalStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewLeagues = btnViewLeagues;
    this.clLivePlayers = clLivePlayers;
    this.cvScenarioOneLeagues = cvScenarioOneLeagues;
    this.ivImg = ivImg;
    this.llPointCal = llPointCal;
    this.rvLivePlayers = rvLivePlayers;
    this.tvDesc = tvDesc;
    this.tvLivePoints = tvLivePoints;
    this.tvMore = tvMore;
    this.tvPointCalLabel = tvPointCalLabel;
    this.tvPointCalStatus = tvPointCalStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Expects the root view of this card layout; the cast in the two-argument bind fails if the
   * library returns a binding for a different layout.
   */
  public static UclfantasyLayoutFeatureCardLiveTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root is used only to build LayoutParams for the card, and the
   * returned binding's root is not yet in any parent.
   */
  @NonNull
  public static UclfantasyLayoutFeatureCardLiveTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutFeatureCardLiveTeamBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardLiveTeamBinding)bind(component, view, R.layout.uclfantasy_layout_feature_card_live_team);
  }

  /**
   * The layout resource id is fixed here, so every path through these factories inflates the same
   * card.
   */
  @Deprecated
  @NonNull
  public static UclfantasyLayoutFeatureCardLiveTeamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardLiveTeamBinding)inflateInternal(inflater, R.layout.uclfantasy_layout_feature_card_live_team, root, attachToRoot, component);
  }

  /**
   * Passing no parent means the card's own layout_ width and height attributes cannot be resolved
   * at inflation time.
   */
  @NonNull
  public static UclfantasyLayoutFeatureCardLiveTeamBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutFeatureCardLiveTeamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (UclfantasyLayoutFeatureCardLiveTeamBinding)inflateInternal(inflater, R.layout.uclfantasy_layout_feature_card_live_team, null, false, component);
  }
}
