/*
 * Exposes the stats carousel layout's RecyclerView and title text as typed final fields, with
 * factories to inflate the layout or bind an already inflated root. The component-free inflate and
 * bind overloads supply DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass this layout id to inflateInternal or ViewDataBinding.bind, and
 * the concrete subclass fills the fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_layout_ov_stats_carousel.
 */
public abstract class UclfantasyLayoutOvStatsCarouselBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSeasonStatsCards;

  @NonNull
  public final AppCompatTextView txtStatsTitle;

  /**
   * Stores the two views the concrete subclass found; both fields are final and set only here.
   */
  protected UclfantasyLayoutOvStatsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSeasonStatsCards, AppCompatTextView txtStatsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSeasonStatsCards = rvSeasonStatsCards;
    this.txtStatsTitle = txtStatsTitle;
  }

  @NonNull
  public static UclfantasyLayoutOvStatsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvStatsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root with no layout params taken from
    // a container.
    return ViewDataBinding.<UclfantasyLayoutOvStatsCarouselBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_stats_carousel, null, false, component);
  }

  @NonNull
  public static UclfantasyLayoutOvStatsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutOvStatsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; otherwise root only shapes layout params.
    return ViewDataBinding.<UclfantasyLayoutOvStatsCarouselBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_ov_stats_carousel, root, attachToRoot, component);
  }

  public static UclfantasyLayoutOvStatsCarouselBinding bind(@NonNull View view) {
    // Expects the root view of this carousel layout, and binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutOvStatsCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyLayoutOvStatsCarouselBinding)bind(component, view, R.layout.uclfantasy_layout_ov_stats_carousel);
  }
}
