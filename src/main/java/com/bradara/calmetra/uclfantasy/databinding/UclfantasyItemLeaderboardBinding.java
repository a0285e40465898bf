/*
 * Exposes the leaderboard row layout as eight typed, non-null views, two image views and six text
 * views. It also provides factories that inflate the layout or attach to an existing view. All
 * factories route to ViewDataBinding with the uclfantasy_item_leaderboard resource id. The
 * overloads without a component use DataBindingUtil's default component. A subclass constructor
 * captures the views once, and the fields are final, so a binding stays with the hierarchy it was
 * made for.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_leaderboard.
 */
public abstract class UclfantasyItemLeaderboardBinding extends ViewDataBinding {
  /**
   * This field and ivTrend are the only image views; every other field is a text view.
   */
  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatImageView ivTrend;

  @NonNull
  public final AppCompatTextView txtColumnThree;

  @NonNull
  public final AppCompatTextView txtColumnTwo;

  @NonNull
  public final AppCompatTextView txtLevel;

  @NonNull
  public final AppCompatTextView txtRank;

  @NonNull
  public final AppCompatTextView txtTeamName;

  @NonNull
  public final AppCompatTextView txtUserName;

  /**
   * Parameters come in field order: the two image views first, then the text views alphabetically.
   * Six of them share one type, so a subclass passing them in the wrong order would compile and
   * put views in the wrong fields.
   */
  protected UclfantasyItemLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgAvatar, AppCompatImageView ivTrend, AppCompatTextView txtColumnThree, AppCompatTextView txtColumnTwo, AppCompatTextView txtLevel, AppCompatTextView txtRank, AppCompatTextView txtTeamName, AppCompatTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.ivTrend = ivTrend;
    this.txtColumnThree = txtColumnThree;
    this.txtColumnTwo = txtColumnTwo;
    this.txtLevel = txtLevel;
    this.txtRank = txtRank;
    this.txtTeamName = txtTeamName;
    this.txtUserName = txtUserName;
  }

  /**
   * No parent is given, so the root comes back detached and without layout params from a
   * container.
   */
  @NonNull
  public static UclfantasyItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated variant for an explicit component; it passes a null root and attachToRoot false.
    return ViewDataBinding.<UclfantasyItemLeaderboardBinding>inflateInternal(inflater, R.layout.uclfantasy_item_leaderboard, null, false, component);
  }

  /**
   * When attachToRoot is false, root serves only to create layout params for the inflated row.
   */
  @NonNull
  public static UclfantasyItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeaderboardBinding>inflateInternal(inflater, R.layout.uclfantasy_item_leaderboard, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a uclfantasy_item_leaderboard inflation for the cast to hold.
   */
  public static UclfantasyItemLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemLeaderboardBinding)bind(component, view, R.layout.uclfantasy_item_leaderboard);
  }
}
