/*
 * Exposes the views of the leaderboard fragment layout as final fields, which the concrete
 * subclass sets once through the constructor from the slots that mapBindings fills. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.uclfantasy_fragment_leader_board, and the bind overloads end in the library bind with
 * the same resource. The overloads that take no component use DataBindingUtil's default component.
 * Unlike the other abstract bindings here, the constructor is public.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_fragment_leader_board: the toolbar, the league header
 * with its add-member and settings buttons, the invite page, the leaderboard body (drop-down row
 * and list), the ad slot and the loader.
 */
public abstract class UclfantasyFragmentLeaderBoardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnNext;

  /**
   * This is the root view itself, slot 0 in the concrete binding.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final AppCompatImageButton imageButtonPrevious;

  @NonNull
  public final AppCompatImageButton imgBtnAddMember;

  @NonNull
  public final AppCompatImageButton imgBtnSettings;

  /**
   * This field and the next two are nested bindings, not views. Reach their views through the
   * nested binding's own fields.
   */
  @NonNull
  public final UclfantasyLayoutLeagueInviteBinding inclLeagueInvite;

  @NonNull
  public final UclfantasyLayoutLoaderBinding inclLoader;

  @NonNull
  public final UclfantasyLayoutToolbarBinding inclToolbar;

  @NonNull
  public final LinearLayoutCompat llLeaderboardBody;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final AppCompatTextView tvDropdown;

  @NonNull
  public final AppCompatTextView tvLeagueName;

  @NonNull
  public final AppCompatTextView tvMembersCount;

  /**
   * _localFieldCount is the number of observed fields in the subclass; the concrete binding passes
   * 3, one for each included binding. Each argument is stored once in a final field, and the
   * argument order must match the call in the subclass.
   */
  public UclfantasyFragmentLeaderBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnNext, ConstraintLayout clRoot,
      FrameLayout flAd, AppCompatImageButton imageButtonPrevious,
      AppCompatImageButton imgBtnAddMember, AppCompatImageButton imgBtnSettings,
      UclfantasyLayoutLeagueInviteBinding inclLeagueInvite,
      UclfantasyLayoutLoaderBinding inclLoader, UclfantasyLayoutToolbarBinding inclToolbar,
      LinearLayoutCompat llLeaderboardBody, RecyclerView rvLeaderboard,
      AppCompatTextView tvDropdown, AppCompatTextView tvLeagueName,
      AppCompatTextView tvMembersCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clRoot = clRoot;
    this.flAd = flAd;
    this.imageButtonPrevious = imageButtonPrevious;
    this.imgBtnAddMember = imgBtnAddMember;
    this.imgBtnSettings = imgBtnSettings;
    this.inclLeagueInvite = inclLeagueInvite;
    this.inclLoader = inclLoader;
    this.inclToolbar = inclToolbar;
    this.llLeaderboardBody = llLeaderboardBody;
    this.rvLeaderboard = rvLeaderboard;
    this.tvDropdown = tvDropdown;
    this.tvLeagueName = tvLeagueName;
    this.tvMembersCount = tvMembersCount;
  }

  @NonNull
  public static UclfantasyFragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and gets no
    // layout params from any parent.
    return ViewDataBinding.<UclfantasyFragmentLeaderBoardBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_leader_board, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The arguments are those of LayoutInflater: with attachToRoot true the view is added to root,
    // and with false root supplies only layout params.
    return ViewDataBinding.<UclfantasyFragmentLeaderBoardBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_leader_board, root, attachToRoot, component);
  }

  public static UclfantasyFragmentLeaderBoardBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using DataBindingUtil's default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentLeaderBoardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from the leaderboard layout, because the result is cast to
    // this binding type.
    return (UclfantasyFragmentLeaderBoardBinding)bind(component, view, R.layout.uclfantasy_fragment_leader_board);
  }
}
