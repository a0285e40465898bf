/*
 * Wraps the leaderboard spinner item layout in a typed binding with one non-null text view. It
 * also provides static factories that inflate the layout or bind to a view already inflated from
 * it. Each factory hands the layout's resource id to ViewDataBinding. The overloads without a
 * component argument fill it in from DataBindingUtil's default component.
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
 * Typed handle to the views of uclfantasy_item_leader_board_spinner_layout.
 */
public abstract class UclfantasyItemLeaderBoardSpinnerLayoutBinding extends ViewDataBinding {
  /**
   * Final; the subclass constructor fills it once from the inflated tree.
   */
  @NonNull
  public final AppCompatTextView tvLeaderBoardSpinnerItem;

  /**
   * Only subclasses call this, passing the text view they found and the observed-field count for
   * the base class.
   */
  protected UclfantasyItemLeaderBoardSpinnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvLeaderBoardSpinnerItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeaderBoardSpinnerItem = tvLeaderBoardSpinnerItem;
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no layout params from a
   * container.
   */
  @NonNull
  public static UclfantasyItemLeaderBoardSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaderBoardSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated path for an explicit component, with a null root and attachToRoot false.
    return ViewDataBinding.<UclfantasyItemLeaderBoardSpinnerLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_leader_board_spinner_layout, null, false, component);
  }

  /**
   * With attachToRoot false, root only provides layout params; with true, the inflated view is
   * also added to it.
   */
  @NonNull
  public static UclfantasyItemLeaderBoardSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemLeaderBoardSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemLeaderBoardSpinnerLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_leader_board_spinner_layout, root, attachToRoot, component);
  }

  /**
   * Expects the root view of this layout; the cast depends on the binding registered for this
   * layout id.
   */
  public static UclfantasyItemLeaderBoardSpinnerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemLeaderBoardSpinnerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemLeaderBoardSpinnerLayoutBinding)bind(component, view, R.layout.uclfantasy_item_leader_board_spinner_layout);
  }
}
