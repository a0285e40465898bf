/*
 * Gives callers typed access to the four id-bearing views of
 * uclfantasy_item_league_more_than_3_row: one AppCompatImageView and three AppCompatTextViews. The
 * subclass fills them in at construction, and they are never reassigned. The inflate overloads
 * reach ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads reach
 * ViewDataBinding.bind with the same id, so callers never name the layout. Where no component is
 * given, DataBindingUtil.getDefaultComponent() is passed along.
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
 * Typed handle to the views of uclfantasy_item_league_more_than_3_row.
 */
public abstract class UclfantasyItemLeagueMoreThan3RowBinding extends ViewDataBinding {
  /**
   * The only image view exposed; the three text views below follow in the same order as the
   * constructor parameters.
   */
  @NonNull
  public final AppCompatImageView ivTrend;

  @NonNull
  public final AppCompatTextView tvLeagueMembers;

  @NonNull
  public final AppCompatTextView tvLeagueName;

  @NonNull
  public final AppCompatTextView tvLeagueRank;

  /**
   * Parameter order is alphabetical by field name, not the order in the layout; the subclass must
   * pass each view in the matching position.
   */
  protected UclfantasyItemLeagueMoreThan3RowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivTrend, AppCompatTextView tvLeagueMembers, AppCompatTextView tvLeagueName, AppCompatTextView tvLeagueRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTrend = ivTrend;
    this.tvLeagueMembers = tvLeagueMembers;
    this.tvLeagueName = tvLeagueName;
    this.tvLeagueRank = tvLeagueRank;
  }

  @NonNull
  public static UclfantasyItemLeagueMoreThan3RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflating without a parent returns a detached root whose layout_ attributes are not applied
   * until a caller adds it to a container.
   */
  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueMoreThan3RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeagueMoreThan3RowBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_more_than_3_row, null, false, component);
  }

  /**
   * Giving the parent with attachToRoot false lets LayoutInflater make layout parameters for the
   * root from that parent, while the caller decides when to attach it.
   */
  @NonNull
  public static UclfantasyItemLeagueMoreThan3RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeagueMoreThan3RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeagueMoreThan3RowBinding>inflateInternal(inflater, R.layout.uclfantasy_item_league_more_than_3_row, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, using the default component.
   */
  public static UclfantasyItemLeagueMoreThan3RowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view passed in must be the root of
   * uclfantasy_item_league_more_than_3_row.
   */
  @Deprecated
  public static UclfantasyItemLeagueMoreThan3RowBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemLeagueMoreThan3RowBinding)bind(component, view, R.layout.uclfantasy_item_league_more_than_3_row);
  }
}
