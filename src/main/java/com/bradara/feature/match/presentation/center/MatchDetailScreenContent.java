/*
 * Composable function object with two modes chosen by which constructor built it. In kind 0 it
 * reads a UIState from the held state and draws an error panel for Error, nothing extra for
 * Loading, or for Success the full MatchDetailScreenKt.MatchDetailContent call with view model
 * callbacks remembered through the composer; a loading indicator follows in every case. In kind 1
 * it holds a match id and only calls MatchDetailScreenKt.MatchDetailScreen with the stored
 * arguments. Both modes share the same fields, so uiState carries a different type per kind.
 */
package com.bradara.feature.match.presentation.center;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.bradara.android.videoplayer.VideoPlayerManager;
import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.common.components.paneka.error.PkAppErrorData;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.core.ads.service.DispatchLambda;
import com.bradara.feature.core.navigation.TabUiModel;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.core.utils.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchDetailScreenContent implements Function2 {
   /**
    * Holds a MutableState of UIState when kind is 0 and a match id String when kind is 1; invoke
    * casts it by kind, so the two must agree.
    */
   public final Object uiState;
   public final MatchDetailScreenViewModel viewModel;
   public final int tabIndex;
   public final ComposableLambdaImpl content;
   public final Function0 onBackClick;
   public final Function0 onShareClick;
   public final Function1 onItemClick;
   public final Function1 onSeeMoreClick;
   public final Function1 onStatClick;
   public final Function1 onVideoClick;
   public final Function1 onFollowClick;
   public final Function1 onMatchClick;
   public final Function1 onPlayerNameClick;
   public final int kind;

   /**
    * Sets kind 0, rendering from the observed state; tabIndex arrives third here but eighth in the
    * other constructor.
    */
   public MatchDetailScreenContent(MutableState uiState, MatchDetailScreenViewModel viewModel, int tabIndex, ComposableLambdaImpl content, Function0 onBackClick, Function0 onShareClick, Function1 onItemClick, Function1 onSeeMoreClick, Function1 onStatClick, Function1 onVideoClick, Function1 onFollowClick, Function1 onMatchClick, Function1 onPlayerNameClick) {
      this.kind = 0;
      this.uiState = uiState;
      this.viewModel = viewModel;
      this.tabIndex = tabIndex;
      this.content = content;
      this.onBackClick = onBackClick;
      this.onShareClick = onShareClick;
      this.onItemClick = onItemClick;
      this.onSeeMoreClick = onSeeMoreClick;
      this.onStatClick = onStatClick;
      this.onVideoClick = onVideoClick;
      this.onFollowClick = onFollowClick;
      this.onMatchClick = onMatchClick;
      this.onPlayerNameClick = onPlayerNameClick;
   }

   /**
    * Sets kind 1, whose invoke passes the match id and every stored callback back to
    * MatchDetailScreen in this constructor's order.
    */
   public MatchDetailScreenContent(String matchId, MatchDetailScreenViewModel viewModel, ComposableLambdaImpl content, Function1 onItemClick, Function0 onBackClick, Function0 onShareClick, Function1 onSeeMoreClick, int tabIndex, Function1 onStatClick, Function1 onVideoClick, Function1 onFollowClick, Function1 onMatchClick, Function1 onPlayerNameClick, int flags) {
      this.kind = 1;
      this.uiState = matchId;
      this.viewModel = viewModel;
      this.content = content;
      this.onItemClick = onItemClick;
      this.onBackClick = onBackClick;
      this.onShareClick = onShareClick;
      this.onSeeMoreClick = onSeeMoreClick;
      this.tabIndex = tabIndex;
      this.onStatClick = onStatClick;
      this.onVideoClick = onVideoClick;
      this.onFollowClick = onFollowClick;
      this.onMatchClick = onMatchClick;
      this.onPlayerNameClick = onPlayerNameClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            State state = (State) this.uiState;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Same mask test as in AllMatchesCardContent: changed = 2 gives false, 1 or 3 gives
            // true; when false, only l is called and neither the state nor the loading indicator
            // is touched.
            if (composer.A(changed & 1, (changed & 3) != 2)) {
               // Read once for the branch choice; LoadingIndicator below reads the state a second
               // time.
               UIState value = (UIState) state.getValue();
               // Error shows PkAppError with the generic something_went_wrong_error_message
               // string; nothing inside the Error is used.
               if (value instanceof UIState.Error) {
                  composer.q(151430363);
                  PkAppErrorKt.PkAppError(SizeKt.c, new PkAppErrorData(new ComposeStringBuilder(com.bradara.euro2016.R.string.something_went_wrong_error_message), null, null, 14), composer, 70, 0);
                  composer.n();
               } else if (value instanceof UIState.Loading) {
                  // Loading draws nothing in its own branch; its only visible effect is the true
                  // flag LoadingIndicator receives below.
                  composer.q(151437378);
                  composer.n();
               } else if (value instanceof UIState.Success) {
                  // Each of the four branches opens with its own distinct constant passed to q and
                  // closes with n, so the calls stay paired in every branch.
                  composer.q(399681014);
                  MatchDetailScreenViewModel viewModel = this.viewModel;
                  Theme theme = viewModel.theme;
                  // data must be a MatchDetailUiState or the cast throws; theme, resourceId and
                  // videoPlayerManager come from the view model, not from this object.
                  MatchDetailUiState successState = (MatchDetailUiState) ((UIState.Success) value).data;
                  int resourceId = viewModel.resourceId;
                  VideoPlayerManager videoPlayerManager = viewModel.videoPlayerManager;
                  // A null matchHeaderModel or tabModel here throws NullPointerException before
                  // any callback is built.
                  TabUiModel.Tab selectedTab = successState.matchHeaderModel.tabModel.selectedTab;

                  // Each callback is remembered and only rebuilt when the view model instance changes
                  boolean viewModelChanged = composer.I(viewModel);
                  // G's result is compared with the Empty marker below; this I, G, B pattern
                  // repeats for all seven callbacks in a fixed sequence, none of it conditional
                  // inside the Success branch.
                  Object remembered = composer.G();
                  Composer$Companion$Empty$1 empty = Composer.Companion.a;
                  if (viewModelChanged || remembered == empty) {
                     // Reference to onPlayerNameClicked(String, PlayerDetailParams); the leading 2
                     // here and the login reference's 0 match their signatures' parameter counts
                     // and the Function2 and Function0 casts.
                     MatchDetailScreenKt$MatchDetailScreen$2$1$1 playerNameClicked = new MatchDetailScreenKt$MatchDetailScreen$2$1$1(2, viewModel, MatchDetailScreenViewModel.class, "onPlayerNameClicked", "onPlayerNameClicked(Ljava/lang/String;Lcom/bradara/feature/core/navigation/PlayerDetailParams;)V", 0);
                     composer.B(playerNameClicked);
                     remembered = playerNameClicked;
                  }
                  Function2 onPlayerNameClicked = (Function2) remembered;

                  boolean pollingChanged = composer.I(viewModel);
                  Object rememberedPolling = composer.G();
                  if (pollingChanged || rememberedPolling == empty) {
                     // MatchDetailPollingAction with kind 1 fills the twelfth argument of
                     // MatchDetailContent.
                     rememberedPolling = new MatchDetailPollingAction(viewModel, 1);
                     composer.B(rememberedPolling);
                  }
                  Function0 pollingAction = (Function0) rememberedPolling;

                  boolean action1Changed = composer.I(viewModel);
                  Object rememberedAction1 = composer.G();
                  if (action1Changed || rememberedAction1 == empty) {
                     // The three MatchDetailActions differ only by kind 1, 0 and 2, are cached
                     // separately, and fill the fifteenth, sixteenth and nineteenth arguments.
                     rememberedAction1 = new MatchDetailActions(viewModel, 1);
                     composer.B(rememberedAction1);
                  }
                  Function1 matchDetailAction1 = (Function1) rememberedAction1;

                  boolean action0Changed = composer.I(viewModel);
                  Object rememberedAction0 = composer.G();
                  if (action0Changed || rememberedAction0 == empty) {
                     rememberedAction0 = new MatchDetailActions(viewModel, 0);
                     composer.B(rememberedAction0);
                  }
                  Function1 matchDetailAction0 = (Function1) rememberedAction0;

                  boolean loginChanged = composer.I(viewModel);
                  Object rememberedLogin = composer.G();
                  if (loginChanged || rememberedLogin == empty) {
                     // Bound to the no-argument onLoginButtonClicked and passed as the seventeenth
                     // argument.
                     MatchDetailScreenKt$MatchDetailScreen$2$5$1 loginClicked = new MatchDetailScreenKt$MatchDetailScreen$2$5$1(0, viewModel, MatchDetailScreenViewModel.class, "onLoginButtonClicked", "onLoginButtonClicked()V", 0);
                     composer.B(loginClicked);
                     rememberedLogin = loginClicked;
                  }
                  Function0 onLoginClicked = (Function0) rememberedLogin;

                  boolean action2Changed = composer.I(viewModel);
                  Object rememberedAction2 = composer.G();
                  if (action2Changed || rememberedAction2 == empty) {
                     rememberedAction2 = new MatchDetailActions(viewModel, 2);
                     composer.B(rememberedAction2);
                  }
                  Function1 matchDetailAction2 = (Function1) rememberedAction2;

                  boolean followViewModelChanged = composer.I(viewModel);
                  Function1 onFollowClick = this.onFollowClick;
                  // Unlike the other six, this condition also ORs in p's result for onFollowClick,
                  // so the cached object depends on the constructor's onFollowClick as well as the
                  // view model.
                  boolean followChanged = followViewModelChanged | composer.p(onFollowClick);
                  Object rememberedFollow = composer.G();
                  if (followChanged || rememberedFollow == empty) {
                     // DispatchLambda receives 14 with the view model and onFollowClick; the raw
                     // onFollowClick is never passed to MatchDetailContent itself.
                     rememberedFollow = new DispatchLambda(14, viewModel, onFollowClick);
                     composer.B(rememberedFollow);
                  }
                  Function1 followAction = (Function1) rememberedFollow;

                  // Two player-name handlers go in: the view model reference ninth and this
                  // object's onPlayerNameClick last, with null in the twenty-third slot and 262144
                  // as the final value.
                  MatchDetailScreenKt.MatchDetailContent(viewModel, theme, successState, this.tabIndex, resourceId, videoPlayerManager, selectedTab, this.content, onPlayerNameClicked, this.onBackClick, this.onShareClick, pollingAction, this.onItemClick, this.onSeeMoreClick, matchDetailAction1, matchDetailAction0, onLoginClicked, this.onStatClick, matchDetailAction2, this.onVideoClick, followAction, this.onMatchClick, null, this.onPlayerNameClick, composer, 262144);
                  composer.n();
               } else {
                  // Any other UIState subtype draws nothing.
                  composer.q(401253954);
                  composer.n();
               }

               // Runs after whichever branch ran: true only while the state holds UIState.Loading,
               // false for Error and Success.
               MatchDetailScreenKt.LoadingIndicator(state.getValue() instanceof UIState.Loading, composer, 0);
            } else {
               composer.l();
            }

            return Unit.INSTANCE;
         }
         default: {
            // Kind 1 path: changedArg is ignored and uiState must hold the String match id.
            String matchId = (String) this.uiState;
            Composer composer = (Composer) composerArg;
            int updatedFlags = RecomposeScopeImplKt.a(449);
            // Arguments follow the second constructor's order, and the final value comes from
            // RecomposeScopeImplKt.a(449).
            MatchDetailScreenKt.MatchDetailScreen(matchId, this.viewModel, this.content, this.onItemClick, this.onBackClick, this.onShareClick, this.onSeeMoreClick, this.tabIndex, this.onStatClick, this.onVideoClick, this.onFollowClick, this.onMatchClick, this.onPlayerNameClick, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
