/*
 * Gives code typed access to every view of the player-profile bottom sheet layout, so callers
 * reach views through final fields instead of looking them up by id. A concrete subclass fills
 * those fields from the inflated tree through the long constructor. The static inflate and bind
 * methods are the entry points, and each of them ends in ViewDataBinding with the same layout
 * resource, so any binding they return wraps a tree of that one layout. Two fields are themselves
 * bindings of included layouts, which the subclass keeps in step with this one.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Being abstract, it is never built directly: the inflate and bind factories below return an
 * instance of a concrete subclass, and every view reference is final and assigned once in the
 * constructor.
 */
public abstract class UclfantasyBottomSheetPlayerProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardDomesticFormDetails;

  @NonNull
  public final MaterialCardView cardOverallStats;

  @NonNull
  public final MaterialCardView cardStatsPerMatches;

  @NonNull
  public final ConstraintLayout clDomesticForm;

  @NonNull
  public final ConstraintLayout clDomesticFormDetails;

  /**
   * Root of the layout; the subclass fills it from slot 0 of its bindings array, the same view the
   * binding wraps.
   */
  @NonNull
  public final MotionLayout clRootPlayerProfile;

  @NonNull
  public final FrameLayout clScoreStrip;

  @NonNull
  public final ShapeableImageView ellipse;

  @NonNull
  public final FrameLayout flAdBanner;

  @NonNull
  public final ShapeableImageView frame;

  /**
   * A nested binding for an included layout rather than a view; its own views are reached through
   * it, and the subclass forwards invalidation, lifecycle owner, pending-binding checks and
   * execution to it.
   */
  @NonNull
  public final UclfantasyLayoutProfileHeaderBinding incShortPlayerStats;

  /**
   * Also a nested binding for an included layout; the subclass observes it as local field 0, while
   * incShortPlayerStats is local field 1.
   */
  @NonNull
  public final UclfantasyLayoutPlayerStatusInPopupBinding inclPlayerStatus;

  @NonNull
  public final AppCompatImageView ivATeamLogo;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBTeamLogo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDomesticFormInfo;

  @NonNull
  public final AppCompatImageView ivDomesticFormInfoExpanded;

  @NonNull
  public final ShapeableImageView ivPlayerImage;

  @NonNull
  public final AppCompatImageView ivPlayerTeamImage;

  @NonNull
  public final ConstraintLayout llFixtureLayout;

  @NonNull
  public final LinearLayout llFixturesAnnounced;

  /**
   * Hosts the included status layout; the subclass clears its tag once the views are mapped.
   */
  @NonNull
  public final LinearLayoutCompat llNestedScrollLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Hosts the included profile header layout; like the root and llNestedScrollLayout, its tag is
   * cleared by the subclass after mapping.
   */
  @NonNull
  public final MaterialCardView playerOverview;

  @NonNull
  public final CircularProgressIndicator progressLoader;

  @NonNull
  public final RatingBar ratingBarDomesticForm;

  @NonNull
  public final RatingBar ratingBarDomesticFormDetail;

  @NonNull
  public final RecyclerView rvDomesticFormEvents;

  @NonNull
  public final RecyclerView rvOverallStats;

  @NonNull
  public final RecyclerView rvPlayerProfileBtns;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final RecyclerView rvStats;

  @NonNull
  public final RelativeLayout teamA;

  @NonNull
  public final RelativeLayout teamB;

  @NonNull
  public final TextView tvDomesticFormLabel;

  @NonNull
  public final TextView tvDomesticFormLabelExpanded;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMatchMinuteOrCancelStatus;

  /**
   * Typed as a plain View despite the tv prefix, so TextView methods are not available on it
   * without a cast.
   */
  @NonNull
  public final View tvNewFormatDivider;

  @NonNull
  public final TextView tvNewFormatEditorialLink;

  @NonNull
  public final TextView tvNoFixtureMessage;

  @NonNull
  public final TextView tvPlayerFirstName;

  @NonNull
  public final TextView tvPlayerLastName;

  @NonNull
  public final TextView tvPlayerUpcomingMatch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final AppCompatTextView txtTeamA;

  @NonNull
  public final TextView txtTeamB;

  @NonNull
  public final AppCompatTextView txtViewFixtureNotAnnounced;

  @NonNull
  public final AppCompatTextView txtViewHowToScore;

  @NonNull
  public final AppCompatTextView txtViewPointPerMatchLabel;

  @NonNull
  public final AppCompatTextView txtViewStatsName;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerTopFixtureNotAnnounced;

  /**
   * Each argument is matched to its field purely by position, so the parameter order must match
   * the order in which the subclass casts its bindings-array slots; swapping two views of the same
   * type would compile but wire the wrong view.
   */
  public UclfantasyBottomSheetPlayerProfileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardDomesticFormDetails,
      MaterialCardView cardOverallStats, MaterialCardView cardStatsPerMatches,
      ConstraintLayout clDomesticForm, ConstraintLayout clDomesticFormDetails,
      MotionLayout clRootPlayerProfile, FrameLayout clScoreStrip, ShapeableImageView ellipse,
      FrameLayout flAdBanner, ShapeableImageView frame,
      UclfantasyLayoutProfileHeaderBinding incShortPlayerStats,
      UclfantasyLayoutPlayerStatusInPopupBinding inclPlayerStatus, AppCompatImageView ivATeamLogo,
      AppCompatImageView ivArrow, AppCompatImageView ivBTeamLogo, AppCompatImageView ivClose,
      AppCompatImageView ivDomesticFormInfo, AppCompatImageView ivDomesticFormInfoExpanded,
      ShapeableImageView ivPlayerImage, AppCompatImageView ivPlayerTeamImage,
      ConstraintLayout llFixtureLayout, LinearLayout llFixturesAnnounced,
      LinearLayoutCompat llNestedScrollLayout, NestedScrollView nestedScrollView,
      MaterialCardView playerOverview, CircularProgressIndicator progressLoader,
      RatingBar ratingBarDomesticForm, RatingBar ratingBarDomesticFormDetail,
      RecyclerView rvDomesticFormEvents, RecyclerView rvOverallStats,
      RecyclerView rvPlayerProfileBtns, RecyclerView rvPoints, RecyclerView rvStats,
      RelativeLayout teamA, RelativeLayout teamB, TextView tvDomesticFormLabel,
      TextView tvDomesticFormLabelExpanded, TextView tvLive, TextView tvMatchMinuteOrCancelStatus,
      View tvNewFormatDivider, TextView tvNewFormatEditorialLink, TextView tvNoFixtureMessage,
      TextView tvPlayerFirstName, TextView tvPlayerLastName, TextView tvPlayerUpcomingMatch,
      TextView tvTime, TextView tvViewDetails, AppCompatTextView txtTeamA, TextView txtTeamB,
      AppCompatTextView txtViewFixtureNotAnnounced, AppCompatTextView txtViewHowToScore,
      AppCompatTextView txtViewPointPerMatchLabel, AppCompatTextView txtViewStatsName,
      View viewDivider, View viewDividerTopFixtureNotAnnounced) {
    // The count becomes the number of observed local fields ViewDataBinding tracks; the subclass
    // passes 2, one per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDomesticFormDetails = cardDomesticFormDetails;
    this.cardOverallStats = cardOverallStats;
    this.cardStatsPerMatches = cardStatsPerMatches;
    this.clDomesticForm = clDomesticForm;
    this.clDomesticFormDetails = clDomesticFormDetails;
    this.clRootPlayerProfile = clRootPlayerProfile;
    this.clScoreStrip = clScoreStrip;
    this.ellipse = ellipse;
    this.flAdBanner = flAdBanner;
    this.frame = frame;
    this.incShortPlayerStats = incShortPlayerStats;
    this.inclPlayerStatus = inclPlayerStatus;
    this.ivATeamLogo = ivATeamLogo;
    this.ivArrow = ivArrow;
    this.ivBTeamLogo = ivBTeamLogo;
    this.ivClose = ivClose;
    this.ivDomesticFormInfo = ivDomesticFormInfo;
    this.ivDomesticFormInfoExpanded = ivDomesticFormInfoExpanded;
    this.ivPlayerImage = ivPlayerImage;
    this.ivPlayerTeamImage = ivPlayerTeamImage;
    this.llFixtureLayout = llFixtureLayout;
    this.llFixturesAnnounced = llFixturesAnnounced;
    this.llNestedScrollLayout = llNestedScrollLayout;
    this.nestedScrollView = nestedScrollView;
    this.playerOverview = playerOverview;
    this.progressLoader = progressLoader;
    this.ratingBarDomesticForm = ratingBarDomesticForm;
    this.ratingBarDomesticFormDetail = ratingBarDomesticFormDetail;
    this.rvDomesticFormEvents = rvDomesticFormEvents;
    this.rvOverallStats = rvOverallStats;
    this.rvPlayerProfileBtns = rvPlayerProfileBtns;
    this.rvPoints = rvPoints;
    this.rvStats = rvStats;
    this.teamA = teamA;
    this.teamB = teamB;
    this.tvDomesticFormLabel = tvDomesticFormLabel;
    this.tvDomesticFormLabelExpanded = tvDomesticFormLabelExpanded;
    this.tvLive = tvLive;
    this.tvMatchMinuteOrCancelStatus = tvMatchMinuteOrCancelStatus;
    this.tvNewFormatDivider = tvNewFormatDivider;
    this.tvNewFormatEditorialLink = tvNewFormatEditorialLink;
    this.tvNoFixtureMessage = tvNoFixtureMessage;
    this.tvPlayerFirstName = tvPlayerFirstName;
    this.tvPlayerLastName = tvPlayerLastName;
    this.tvPlayerUpcomingMatch = tvPlayerUpcomingMatch;
    this.tvTime = tvTime;
    this.tvViewDetails = tvViewDetails;
    this.txtTeamA = txtTeamA;
    this.txtTeamB = txtTeamB;
    this.txtViewFixtureNotAnnounced = txtViewFixtureNotAnnounced;
    this.txtViewHowToScore = txtViewHowToScore;
    this.txtViewPointPerMatchLabel = txtViewPointPerMatchLabel;
    this.txtViewStatsName = txtViewStatsName;
    this.viewDivider = viewDivider;
    this.viewDividerTopFixtureNotAnnounced = viewDividerTopFixtureNotAnnounced;
  }

  /**
   * Takes DataBindingUtil's default component and delegates to the four-argument overload; with
   * attachToRoot true the tree is added to root, and with root non-null but attachToRoot false,
   * root only supplies layout params.
   */
  @NonNull
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent: the chain reaches inflateInternal with root null and attachToRoot
   * false, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null root and false, so the returned tree is detached; the caller supplies the
   * component instead of taking DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UclfantasyBottomSheetPlayerProfileLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_player_profile_layout, null, false, component);
  }

  /**
   * Every inflate overload ends here or in the overload above; both name the same layout resource,
   * so the root of the result is that layout's MotionLayout.
   */
  @NonNull
  @Deprecated
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyBottomSheetPlayerProfileLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_player_profile_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that is already inflated, using the default component; the view given should
   * be the root of a tree inflated from this layout.
   */
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding through ViewDataBinding.bind with this layout's id and casts the result
   * to this type, so whichever subclass is registered for that id is what comes back.
   */
  @Deprecated
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UclfantasyBottomSheetPlayerProfileLayoutBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_player_profile_layout);
  }
}
