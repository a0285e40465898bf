/*
 * Exposes the load-more row's two MaterialButtons as typed fields and offers static factories that
 * either inflate uclfantasy_item_leaderboard_load_more or wrap a view already inflated from it.
 * Each non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which hands the layout id to the library. The library builds the concrete
 * subclass, whose constructor sets the final fields once.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_item_leaderboard_load_more.
 */
public abstract class UclfantasyItemLeaderboardLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLoadMore;

  @NonNull
  public final MaterialButton btnProgress;

  /**
   * Called only from the generated subclass, which passes 0 for _localFieldCount because it
   * observes no fields.
   */
  protected UclfantasyItemLeaderboardLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnLoadMore, MaterialButton btnProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoadMore = btnLoadMore;
    this.btnProgress = btnProgress;
  }

  @NonNull
  public static UclfantasyItemLeaderboardLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaderboardLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and its layout
    // attributes are not turned into layout params.
    return ViewDataBinding.<UclfantasyItemLeaderboardLoadMoreBinding>inflateInternal(inflater, R.layout.uclfantasy_item_leaderboard_load_more, null, false, component);
  }

  @NonNull
  public static UclfantasyItemLeaderboardLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaderboardLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeaderboardLoadMoreBinding>inflateInternal(inflater, R.layout.uclfantasy_item_leaderboard_load_more, root, attachToRoot, component);
  }

  public static UclfantasyItemLeaderboardLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeaderboardLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so view should be the root of this layout.
    return (UclfantasyItemLeaderboardLoadMoreBinding)bind(component, view, R.layout.uclfantasy_item_leaderboard_load_more);
  }
}
