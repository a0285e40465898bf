/*
 * Holds one complete argument set for MatchDetailScreenKt.MatchDetailContent and repeats that call
 * each time invoke runs with a composer. The constructor copies its 24 values into final fields,
 * and invoke passes them back in the same order, followed by the composer and a value from
 * RecomposeScopeImplKt.a. Nothing is computed or checked here, so the fields fix what every call
 * receives for the object's lifetime.
 */
package com.bradara.feature.match.presentation.center;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.bradara.android.videoplayer.VideoPlayerManager;
import com.bradara.feature.core.navigation.TabUiModel;
import com.bradara.feature.core.panenka.compose.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchDetailScreenRenderer implements Function2 {
   /**
    * Fields are passed to MatchDetailContent in declaration order, so their order encodes argument
    * positions; a change there must be made in the constructor and invoke alike.
    */
   public final MatchDetailScreenViewModel viewModel;
   public final Theme theme;
   public final MatchDetailUiState state;
   public final int tabIndex;
   /**
    * Fills the fifth argument, the slot MatchDetailScreenContent fills with the view model's
    * resourceId.
    */
   public final int highlightIndex;
   public final VideoPlayerManager videoPlayerManager;
   public final TabUiModel.Tab selectedTab;
   public final ComposableLambdaImpl content;
   /**
    * Ninth argument, the Function2 slot MatchDetailScreenContent fills with the view model's
    * onPlayerNameClicked reference.
    */
   public final Function2 playerNameHandler;
   public final Function0 onBackClick;
   public final Function0 onLoginClick;
   public final Function0 onRetryClick;
   public final Function1 onPlayerClick;
   public final Function1 onSeeMoreClick;
   public final Function1 onStatClick;
   public final Function1 onVideoClick;
   public final Function0 onShareClick;
   public final Function1 onFollowClick;
   public final Function1 onMatchClick;
   public final Function1 onTabChange;
   public final Function1 onSettingsClick;
   public final Function1 onPageChanged;
   /**
    * Twenty-third position, where MatchDetailScreenContent passes null, so a null here reproduces
    * that call.
    */
   public final Function1 onFilterClick;
   public final Function1 onAdClick;

   public MatchDetailScreenRenderer(MatchDetailScreenViewModel viewModel, Theme theme, MatchDetailUiState state, int tabIndex, int highlightIndex, VideoPlayerManager videoPlayerManager, TabUiModel.Tab selectedTab, ComposableLambdaImpl content, Function2 playerNameHandler, Function0 onBackClick, Function0 onLoginClick, Function0 onRetryClick, Function1 onPlayerClick, Function1 onSeeMoreClick, Function1 onStatClick, Function1 onVideoClick, Function0 onShareClick, Function1 onFollowClick, Function1 onMatchClick, Function1 onTabChange, Function1 onSettingsClick, Function1 onPageChanged, Function1 onFilterClick, Function1 onAdClick, int flags) {
      this.viewModel = viewModel;
      this.theme = theme;
      this.state = state;
      this.tabIndex = tabIndex;
      this.highlightIndex = highlightIndex;
      this.videoPlayerManager = videoPlayerManager;
      this.selectedTab = selectedTab;
      this.content = content;
      this.playerNameHandler = playerNameHandler;
      this.onBackClick = onBackClick;
      this.onLoginClick = onLoginClick;
      this.onRetryClick = onRetryClick;
      this.onPlayerClick = onPlayerClick;
      this.onSeeMoreClick = onSeeMoreClick;
      this.onStatClick = onStatClick;
      this.onVideoClick = onVideoClick;
      this.onShareClick = onShareClick;
      this.onFollowClick = onFollowClick;
      this.onMatchClick = onMatchClick;
      this.onTabChange = onTabChange;
      this.onSettingsClick = onSettingsClick;
      this.onPageChanged = onPageChanged;
      this.onFilterClick = onFilterClick;
      this.onAdClick = onAdClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // changedArg is ignored; the value passed on comes only from RecomposeScopeImplKt.a(262145),
      // whereas MatchDetailScreenContent passes the literal 262144.
      int updatedFlags = RecomposeScopeImplKt.a(262145);
      MatchDetailScreenKt.MatchDetailContent(this.viewModel, this.theme, this.state, this.tabIndex, this.highlightIndex, this.videoPlayerManager, this.selectedTab, this.content, this.playerNameHandler, this.onBackClick, this.onLoginClick, this.onRetryClick, this.onPlayerClick, this.onSeeMoreClick, this.onStatClick, this.onVideoClick, this.onShareClick, this.onFollowClick, this.onMatchClick, this.onTabChange, this.onSettingsClick, this.onPageChanged, this.onFilterClick, this.onAdClick, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
