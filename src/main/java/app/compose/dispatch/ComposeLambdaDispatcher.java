/*
 * Re-runs one of thirty composable calls with two captured arguments and a captured int, picked by
 * the kind field when invoked with a Composer. The five constructors only fill the four final
 * fields, and two of them fix kind themselves: 4 for snackbar data and 18 for the collapsing
 * toolbar header. At invoke time the chosen branch casts first and second to the types its target
 * expects, casts the incoming argument to Composer, and builds a flags value with the Compose
 * runtime's updateChangedFlags. For most kinds the captured changed value is OR-ed with 1 to form
 * those flags. For kinds 3, 15, 16, 17, 22, 26 and the default branch, changed is passed as a
 * plain argument and the flags come from a fixed constant.
 */
package app.compose.dispatch;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.cast.MediaRouteButtonKt;
import androidx.media3.cast.MediaRouteButtonState;

import com.bradara.android.core.component.ui.compose.bars.BarItem;
import com.bradara.android.core.component.ui.compose.bars.BarsKt;
import com.bradara.android.core.history.components.HistoryEditorsPickComponentKt;
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesScreenKt;
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesViewModel;
import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData;
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewScreenKt;
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewViewModel;
import com.bradara.android.core.history.presentation.season.teams.HistorySeasonTeamsScreenKt;
import com.bradara.android.core.history.presentation.season.teams.HistorySeasonTeamsViewModel;
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel;
import com.bradara.android.videoplayer.model.HeaderMediaContent;
import com.bradara.android.videoplayer.ui.compose.HeaderMediaContentComponentKt;
import com.bradara.android.videoplayer.ui.compose.VideoHeaderComponentKt;
import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel;
import com.bradara.feature.audiodescriptive.ui.components.AudioDescriptiveEmptyComponentKt;
import com.bradara.feature.coefficients.presentation.CoefficientsScreenKt;
import com.bradara.feature.coefficients.presentation.model.Association;
import com.bradara.feature.common.components.emotivegoalcelebration.EmotiveGoalCelebrationComponentKt;
import com.bradara.feature.common.components.emotivegoalcelebration.models.GoalCelebration;
import com.bradara.feature.common.components.notification.match.GoalInAppNotificationComponentKt;
import com.bradara.feature.common.components.notification.match.GoalInAppNotificationData;
import com.bradara.feature.common.components.playerofthematch.PlayerOfTheMatchMediaComponentKt;
import com.bradara.feature.common.components.playerofthematch.PlayerRowComponentKt;
import com.bradara.feature.common.components.playerofthematch.model.PlayerInfo;
import com.bradara.feature.common.components.playerofthematch.model.VideoMedia;
import com.bradara.feature.common.datamodels.lineup.LineupDataModel;
import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.draw.DrawDetailScreenKt;
import com.bradara.feature.draw.ui.header.DrawDetailedHeaderData;
import com.bradara.feature.draw.ui.header.DrawSubtitleKt;
import com.bradara.feature.eventcompanion.EventCompanionFragmentScreenKt;
import com.bradara.feature.eventcompanion.subscreens.ECOYourTicketsScreenKt;
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations;
import com.bradara.feature.alviro.benefits.AlviRoBenefitDetailScreenKt;
import com.bradara.feature.alviro.front.component.AlviRoFrontBadgeComponentKt;
import com.bradara.feature.alviro.ui.models.AlviRoDetailBenefitData;
import com.bradara.feature.alviro.ui.models.TravelBenefitUiModel;
import com.bradara.feature.lineups.presentation.ui.LineUpScreenKt;
import com.bradara.feature.stats.comparison.components.header.HeaderBackgroundKt;
import com.bradara.feature.stats.comparison.components.header.HeaderSlotComponentKt;
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.CollapsingToolbarScope;

/**
 * Shared restart lambda for composables: {@code kind} selects which composable is
 * invoked again with the two captured arguments and the captured changed flags.
 */
public final class ComposeLambdaDispatcher implements Function2 {
   /**
    * Branch selector read by invoke. Values 0 to 28 pick a matching case, and any other value,
    * negative ones included, falls to the default branch.
    */
   public final int kind;
   /**
    * First argument of the replayed call, cast in invoke to the type that kind expects. For
    * example, it must be a Modifier for kinds 2, 12, 13, 19, 20, 25, 28 and the default branch.
    */
   public final Object first;
   /**
    * Second argument of the replayed call. Kinds 1, 3 and 7 pass it on uncast as an Object, and
    * every other kind casts it to a concrete type first.
    */
   public final Object second;
   /**
    * Captured int whose role depends on kind. For most kinds it is the mask fed to
    * updateChangedFlags. For kinds 3, 15, 16, 17, 22, 26 and the default branch it is forwarded to
    * the target as an ordinary argument.
    */
   public final int changed;

   /**
    * Fixes kind at 4, so invoke rebuilds the SnackbarHostKt.a call from this snackbar data and
    * content lambda.
    */
   public ComposeLambdaDispatcher(SnackbarData snackbarData, Function3 content, int changed) {
      this.kind = 4;
      this.first = snackbarData;
      this.second = content;
      this.changed = changed;
   }

   /**
    * Takes changed before second, unlike the other general constructors, so callers must keep this
    * argument order; the four fields are filled from first, changed, second and kind.
    */
   public ComposeLambdaDispatcher(Object first, int changed, Object second, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.changed = changed;
      this.second = second;
   }

   /**
    * General form where the caller pairs kind with first and second values of the types that
    * branch casts to; a mismatched pair is only caught when invoke throws ClassCastException.
    */
   public ComposeLambdaDispatcher(Object first, Object second, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Fills the same four fields as the four-argument constructor, with kind taken from the last
    * parameter.
    */
   public ComposeLambdaDispatcher(Object first, Object second, int changed, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Fixes kind at 18, matching the branch that calls HeaderMediaContentComponent with this
    * scaffold state and header content.
    */
   public ComposeLambdaDispatcher(CollapsingToolbarScaffoldState state, HeaderMediaContent content, int changed) {
      this.kind = 18;
      this.first = state;
      this.second = content;
      this.changed = changed;
   }

   /**
    * Called with the Composer as the first argument. The second argument is not read, because
    * flags are rebuilt from the captured changed field or from a constant. Each branch makes
    * exactly one call and then breaks, and the method returns Unit.INSTANCE because a Kotlin
    * Function2 must return a value.
    */
   @Override
   public final Object invoke(Object composerArg, Object ignoredChanged) {
      switch(this.kind) {
      case 0: {
         LineupDataModel lineup = (LineupDataModel)this.first;
         CompetitionTheme theme = (CompetitionTheme)this.second;
         // The Composer comes from invoke's first argument, and every branch casts it the same
         // way, so a non-Composer value fails at this cast.
         Composer composer = (Composer)composerArg;
         // OR-ing 1 sets the lowest bit before updateChangedFlags runs. For example, with a
         // captured changed of 6 the input becomes 7, and with 7 it stays 7. Most later branches
         // build their flags the same way.
         LineUpScreenKt.LineUpContent(lineup, theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 1: {
         Transition transition = (Transition)this.first;
         Composer composer = (Composer)composerArg;
         // Same flag pattern as kind 0, computed ahead of the call and passed together with the
         // uncast second value to the Transition member.
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         transition.a(this.second, composer, flags);
         break;
      }
      case 2: {
         Modifier modifier = (Modifier)this.first;
         Function1 onDraw = (Function1)this.second;
         Composer composer = (Composer)composerArg;
         CanvasKt.Canvas(modifier, onDraw, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 3: {
         PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider)this.first;
         Composer composer = (Composer)composerArg;
         // Here the flags come from the constant 1, and changed is passed as the second argument
         // of the provider call rather than as a mask.
         int flags = RecomposeScopeImplKt.updateChangedFlags(1);
         provider.f(this.second, this.changed, composer, flags);
         break;
      }
      case 4: {
         SnackbarData snackbarData = (SnackbarData)this.first;
         Function3 content = (Function3)this.second;
         Composer composer = (Composer)composerArg;
         SnackbarHostKt.a(snackbarData, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 5: {
         // Kind 5 casts to a single ProvidedValue and kind 6 casts to an array. The static type of
         // each cast decides at compile time which CompositionLocalProvider overload is called.
         ProvidedValue value = (ProvidedValue)this.first;
         Function2 content = (Function2)this.second;
         Composer composer = (Composer)composerArg;
         CompositionLocalKt.CompositionLocalProvider(value, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 6: {
         ProvidedValue[] values = (ProvidedValue[])this.first;
         Function2 content = (Function2)this.second;
         Composer composer = (Composer)composerArg;
         CompositionLocalKt.CompositionLocalProvider(values, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 7: {
         ComposableLambdaImpl lambda = (ComposableLambdaImpl)this.first;
         Composer composer = (Composer)composerArg;
         // Unlike the other kinds, updateChangedFlags runs on the raw changed value and the lowest
         // bit is set on its result afterwards. With changed 6, the update sees 6 rather than 7,
         // and bit 0 is then forced on whatever it returns.
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
         lambda.b(this.second, composer, flags);
         break;
      }
      case 8: {
         MediaRouteButtonState state = (MediaRouteButtonState)this.first;
         Function0 onClick = (Function0)this.second;
         Composer composer = (Composer)composerArg;
         MediaRouteButtonKt.a(state, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 9: {
         VideoMedia media = (VideoMedia)this.first;
         Function1 onClick = (Function1)this.second;
         Composer composer = (Composer)composerArg;
         PlayerOfTheMatchMediaComponentKt.PlayerOfTheMatchMedia(media, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 10: {
         PlayerInfo player = (PlayerInfo)this.first;
         Function2 content = (Function2)this.second;
         Composer composer = (Composer)composerArg;
         PlayerRowComponentKt.PlayerRow(player, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 11: {
         CollapsingToolbarScope scope = (CollapsingToolbarScope)this.first;
         // The second value is cast to Integer, so a captured color must be boxed as Integer; a
         // Long or any other boxed type throws ClassCastException here.
         Integer color = (Integer)this.second;
         Composer composer = (Composer)composerArg;
         HeaderBackgroundKt.HeaderBackground(scope, color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 12: {
         Modifier modifier = (Modifier)this.first;
         StatsComparisonItemUiModel item = (StatsComparisonItemUiModel)this.second;
         Composer composer = (Composer)composerArg;
         HeaderSlotComponentKt.HeaderSlot(modifier, item, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 13: {
         Modifier modifier = (Modifier)this.first;
         BarItem item = (BarItem)this.second;
         Composer composer = (Composer)composerArg;
         BarsKt.BarItemContent(modifier, item, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 14: {
         HistoryEditorsPickViewModel viewModel = (HistoryEditorsPickViewModel)this.first;
         Function1 onClick = (Function1)this.second;
         Composer composer = (Composer)composerArg;
         HistoryEditorsPickComponentKt.HistoryEditorsPick(viewModel, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 15: {
         HistorySeasonScreenGeneralData data = (HistorySeasonScreenGeneralData)this.first;
         HistorySeasonMatchesViewModel viewModel = (HistorySeasonMatchesViewModel)this.second;
         Composer composer = (Composer)composerArg;
         // Kinds 15 to 17 share this shape: the flags come from a fixed constant, and changed goes
         // in as the second argument, between the general data and the view model.
         int flags = RecomposeScopeImplKt.updateChangedFlags(9);
         HistorySeasonMatchesScreenKt.HistorySeasonMatchesScreen(data, this.changed, viewModel, composer, flags);
         break;
      }
      case 16: {
         HistorySeasonScreenGeneralData data = (HistorySeasonScreenGeneralData)this.first;
         HistorySeasonOverviewViewModel viewModel = (HistorySeasonOverviewViewModel)this.second;
         Composer composer = (Composer)composerArg;
         int flags = RecomposeScopeImplKt.updateChangedFlags(9);
         HistorySeasonOverviewScreenKt.HistorySeasonOverviewScreen(data, this.changed, viewModel, composer, flags);
         break;
      }
      case 17: {
         HistorySeasonScreenGeneralData data = (HistorySeasonScreenGeneralData)this.first;
         HistorySeasonTeamsViewModel viewModel = (HistorySeasonTeamsViewModel)this.second;
         Composer composer = (Composer)composerArg;
         int flags = RecomposeScopeImplKt.updateChangedFlags(9);
         HistorySeasonTeamsScreenKt.HistorySeasonTeamsScreen(data, this.changed, viewModel, composer, flags);
         break;
      }
      case 18: {
         CollapsingToolbarScaffoldState state = (CollapsingToolbarScaffoldState)this.first;
         HeaderMediaContent content = (HeaderMediaContent)this.second;
         Composer composer = (Composer)composerArg;
         HeaderMediaContentComponentKt.HeaderMediaContentComponent(state, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 19: {
         Modifier modifier = (Modifier)this.first;
         VideoHeaderModel model = (VideoHeaderModel)this.second;
         Composer composer = (Composer)composerArg;
         VideoHeaderComponentKt.VideoHeaderComponent(modifier, model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 20: {
         Modifier modifier = (Modifier)this.first;
         // As with kind 11, the message must be captured as a boxed Integer or this cast fails.
         Integer message = (Integer)this.second;
         Composer composer = (Composer)composerArg;
         AudioDescriptiveEmptyComponentKt.AudioDescriptiveEmptyComponent(modifier, message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 21: {
         Association association = (Association)this.first;
         Function1 onClick = (Function1)this.second;
         Composer composer = (Composer)composerArg;
         CoefficientsScreenKt.AssociationRow(association, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 22: {
         GoalCelebration.ID celebrationId = (GoalCelebration.ID)this.first;
         // The content is cast to ComposableLambdaImpl rather than a plain function interface, so
         // only that runtime type is accepted here.
         ComposableLambdaImpl content = (ComposableLambdaImpl)this.second;
         Composer composer = (Composer)composerArg;
         // The flags come from a fixed constant, and changed sits between the celebration id and
         // the content lambda as an ordinary argument.
         int flags = RecomposeScopeImplKt.updateChangedFlags(391);
         EmotiveGoalCelebrationComponentKt.EmotiveGoalCelebration(celebrationId, this.changed, content, composer, flags);
         break;
      }
      case 23: {
         GoalInAppNotificationData data = (GoalInAppNotificationData)this.first;
         Function0 onDismiss = (Function0)this.second;
         Composer composer = (Composer)composerArg;
         GoalInAppNotificationComponentKt.GoalInAppNotification(data, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 24: {
         // Here the ComposableLambdaImpl comes first and the back callback second, the reverse of
         // the Modifier-first layout that other kinds use.
         ComposableLambdaImpl content = (ComposableLambdaImpl)this.first;
         Function0 onBack = (Function0)this.second;
         Composer composer = (Composer)composerArg;
         DrawDetailScreenKt.DrawDetailScaffold(content, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 25: {
         Modifier modifier = (Modifier)this.first;
         DrawDetailedHeaderData data = (DrawDetailedHeaderData)this.second;
         Composer composer = (Composer)composerArg;
         DrawSubtitleKt.DrawSubtitle(modifier, data, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 26: {
         FragmentManager fragmentManager = (FragmentManager)this.first;
         Fragment fragment = (Fragment)this.second;
         Composer composer = (Composer)composerArg;
         // As with kind 3, the flags come from the constant 1, and changed is handed to
         // EventCompanionFragmentScreen after the fragment.
         int flags = RecomposeScopeImplKt.updateChangedFlags(1);
         EventCompanionFragmentScreenKt.EventCompanionFragmentScreen(fragmentManager, fragment, this.changed, composer, flags);
         break;
      }
      case 27: {
         // One of the few kinds whose first value is a callback rather than a Modifier or a model,
         // so callers must store the click handler in first.
         Function0 onClick = (Function0)this.first;
         TicketsScreenTranslations translations = (TicketsScreenTranslations)this.second;
         Composer composer = (Composer)composerArg;
         ECOYourTicketsScreenKt.ECOYourTicketsScreen(onClick, translations, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 28: {
         Modifier modifier = (Modifier)this.first;
         AlviRoDetailBenefitData data = (AlviRoDetailBenefitData)this.second;
         Composer composer = (Composer)composerArg;
         AlviRoBenefitDetailScreenKt.AlviRoBenefitDetailScreen(modifier, data, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      // Reached for every kind outside 0 to 28, so such a value must still carry a Modifier and a
      // TravelBenefitUiModel or these casts throw.
      default: {
         Modifier modifier = (Modifier)this.first;
         TravelBenefitUiModel benefit = (TravelBenefitUiModel)this.second;
         Composer composer = (Composer)composerArg;
         // The flags are a fixed constant, and changed goes in as the third argument of
         // AlviRoFrontBadge.
         int flags = RecomposeScopeImplKt.updateChangedFlags(65);
         AlviRoFrontBadgeComponentKt.AlviRoFrontBadge(modifier, benefit, this.changed, composer, flags);
      }
      }

      // Reached after every branch, including the default, because each case ends in break rather
      // than return.
      return Unit.INSTANCE;
   }
}
