/*
 * Abstract data-binding class for a two-text item layout. Its static inflate and bind entry points
 * all end in the base ViewDataBinding calls with this layout id, which create the concrete
 * subclass and supply the status and name text views to the protected constructor. Overloads
 * without a component look up the default component and delegate to their deprecated counterparts.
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
 * Typed handle to the views of uclfantasy_item_player_statistics_suggestion_layout.
 */
public abstract class UclfantasyItemPlayerStatisticsSuggestionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPlayerStatus;

  @NonNull
  public final AppCompatTextView txtViewStatsName;

  /**
   * Only stores the two text views; the subclass passes 0 as the local field count because the
   * layout observes nothing.
   */
  protected UclfantasyItemPlayerStatisticsSuggestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvPlayerStatus, AppCompatTextView txtViewStatsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlayerStatus = tvPlayerStatus;
    this.txtViewStatsName = txtViewStatsName;
  }

  @NonNull
  public static UclfantasyItemPlayerStatisticsSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerStatisticsSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as parent means the inflated root gets no parent layout params; list adapters
    // need the ViewGroup overload to get them.
    return ViewDataBinding.<UclfantasyItemPlayerStatisticsSuggestionLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_statistics_suggestion_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemPlayerStatisticsSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerStatisticsSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemPlayerStatisticsSuggestionLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_statistics_suggestion_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemPlayerStatisticsSuggestionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerStatisticsSuggestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout.
    return (UclfantasyItemPlayerStatisticsSuggestionLayoutBinding)bind(component, view, R.layout.uclfantasy_item_player_statistics_suggestion_layout);
  }
}
