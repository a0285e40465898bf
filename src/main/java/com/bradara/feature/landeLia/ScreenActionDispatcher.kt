/*
 * Defers one call until it is invoked. The constructor captures an action number and two untyped
 * arguments, and invoke() casts the arguments to the types that action expects and runs it.
 * Actions 0 to 3 do their work inline and return Unit. Every other action passes both arguments to
 * a top-level function and returns that function's result. The instance holds only the three
 * constructor values and never changes them, so it can be passed anywhere a no-argument lambda is
 * accepted and invoked any number of times with the same arguments.
 */
package com.bradara.feature.landeLia

import android.view.View
import android.view.Window
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavHostController
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.landeLia.navigation.AddLandeLiaDestination
import com.bradara.features.infoprompt.InAppReviewTrackingHelper
import com.bradara.features.infoprompt.InfoPromptScreenViewModel
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.showPointsBreakdown
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.dismissOverlay
import com.bradara.calmetra.bracket.core.screens.invokeAnswerClick
import com.bradara.calmetra.bracket.core.screens.dialogs.ConfirmationData
import com.bradara.calmetra.bracket.core.screens.dialogs.emitConfirmation
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.invokeOpenQuestionsThenClose
import com.bradara.calmetra.bracket.core.screens.edit.isFirstPhaseComplete
import com.bradara.calmetra.bracket.core.screens.leagues.invokeWithLeagueId
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.ui.invokeOpenAchievements
import com.bradara.calmetra.bracket.core.ui.invokeOpenNotifications
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.core.library.notifyImpression
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.FormGuideItem
import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.Player
import com.bradara.calmetra.predictor.core.model.PlayingMember
import com.bradara.calmetra.predictor.core.navigateAfterSplash
import com.bradara.calmetra.predictor.core.screens.notifyCurrentPage
import com.bradara.calmetra.predictor.core.screens.notifyPageChanged
import com.bradara.calmetra.predictor.core.screens.onItemClick
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionData
import com.bradara.calmetra.predictor.core.screens.dialogs.ShareData
import com.bradara.calmetra.predictor.core.screens.dialogs.invokeWithData
import com.bradara.calmetra.predictor.core.screens.dialogs.onDeletePrediction
import com.bradara.calmetra.predictor.core.screens.dialogs.onFormGuideTypeSelected
import com.bradara.calmetra.predictor.core.screens.dialogs.onImageTypeSelected
import com.bradara.calmetra.predictor.core.screens.dialogs.selectPlayer
import com.bradara.calmetra.predictor.core.screens.friends_predictions.invokeWithUserId
import com.bradara.calmetra.predictor.core.screens.leagues.openHeadToHead
import com.bradara.calmetra.predictor.core.screens.predictions.dismissNotifications
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.invokeWithMatchId
import com.bradara.calmetra.predictor.core.screens.predictions.showShareSheet
import com.bradara.calmetra.predictor.core.ui.onTabClick
import com.bradara.calmetra.predictor.core.ui.openAchievements
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions, selected by [actionId], with the two captured arguments.
 */
public class ScreenActionDispatcher(
    val actionId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function0<Any?> {
    /**
     * The caller must pair each actionId with arguments of the matching types. A mismatch fails at
     * the cast when invoke() runs, not when the object is built. Casts to generic function types
     * check only the raw function type, so a wrong parameter type surfaces later, inside the call.
     */
    public override fun `invoke`(): Any? {
        // Dispatch is by exact number. Only 0 to 28 have their own branches; any other value,
        // including negatives or 29, falls to the else branch.
        when (this.actionId) {
            0 -> {
                // In this branch firstArg is the navigation controller and secondArg the gender,
                // which is the reverse of the callback-first order used by the later branches.
                val navController = this.firstArg as NavHostController
                val gender = this.secondArg as Gender
                // The destination route is built from the gender's name, so the Add Your Teams
                // screen opens for the tab's gender.
                navController.navigate(AddLandeLiaDestination.createRoute(gender.name))
                return Unit
            }
            1 -> {
                // The callback receives the captured gender unchanged, so one listener can serve
                // every gender tab with a different dispatcher instance.
                val onGenderSelected = this.firstArg as Function1<Gender, Unit>
                val gender = this.secondArg as Gender
                onGenderSelected.invoke(gender)
                return Unit
            }
            2 -> {
                val window = this.firstArg as Window
                val view = this.secondArg as View
                // Both calls build a fresh controller from the same window and view and pass
                // false. The order of the two calls is kept as written.
                WindowInsetsControllerCompat(window, view).d(false)
                WindowInsetsControllerCompat(window, view).c(false)
                return Unit
            }
            3 -> {
                val previousScreen = this.firstArg as String
                val viewModel = this.secondArg as InfoPromptScreenViewModel
                // The feedback event is tracked with the previous screen name before the dismissal
                // time is saved, so tracking happens even if saving fails.
                InAppReviewTrackingHelper.Event.trackFeedbackClick("rating_dismiss_answer", previousScreen)
                // The stored value is the current wall-clock time in milliseconds since the epoch,
                // not elapsed time.
                viewModel.preferences.saveRatingDismissTime(System.currentTimeMillis())
                return Unit
            }
            4 -> {
                // From here on, each branch forwards both arguments and returns whatever the
                // called function returns, instead of Unit.
                return showPointsBreakdown(this.firstArg as BottomSheetDispatcher, this.secondArg as Function0<Unit>)
            }
            5 -> {
                // The object reference and the boolean state are handed over as-is, so changes the
                // function makes to them are seen by whoever shares them.
                return dismissOverlay(this.firstArg as Ref.ObjectRef<Any?>, this.secondArg as MutableState<Boolean>)
            }
            6 -> {
                return invokeAnswerClick(this.firstArg as Function1<Answer, Unit>, this.secondArg as Answer)
            }
            7 -> {
                return emitConfirmation(this.firstArg as Function1<ConfirmationData, Unit>, this.secondArg as ConfirmationData)
            }
            8 -> {
                // firstArg is passed without a cast, so this branch accepts any value there,
                // including null.
                return invokeOpenQuestionsThenClose(this.firstArg, this.secondArg as Function0<Unit>)
            }
            9 -> {
                // Actions 9, 14 and 26 take MainViewModel types from different packages: 9 uses
                // the bracket type, while 14 and 26 use the predictor type.
                return isFirstPhaseComplete(this.firstArg as MainViewModel, this.secondArg as State<Boolean>)
            }
            10 -> {
                return invokeWithLeagueId(this.firstArg as Function1<League, Unit>, this.secondArg as League)
            }
            11 -> {
                return invokeOpenAchievements(this.firstArg as Params, this.secondArg as MutableState<Boolean>)
            }
            12 -> {
                return invokeOpenNotifications(this.firstArg as BottomSheetDispatcher, this.secondArg as MutableState<Boolean>)
            }
            13 -> {
                // The Int cast is nullable, so a null secondArg is allowed here. A null firstArg
                // still fails the String cast.
                return notifyImpression(this.firstArg as String, this.secondArg as Int?)
            }
            14 -> {
                // The view model cast is nullable, so this action accepts a null view model, while
                // the controller must be non-null.
                return navigateAfterSplash(this.firstArg as NavHostController, this.secondArg as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel?)
            }
            15 -> {
                return onItemClick(this.firstArg as Function1<LeaderboardItem, Unit>, this.secondArg as LeaderboardItem)
            }
            16 -> {
                return notifyCurrentPage(this.firstArg as Function1<Int, Unit>, this.secondArg as MutableIntState)
            }
            17 -> {
                return notifyPageChanged(this.firstArg as Function1<Int, Unit>, this.secondArg as PagerState)
            }
            18 -> {
                // This branch uses the predictor ConfirmationData and its callback, while action 7
                // uses the bracket one. Swapping the two numbers makes the casts fail.
                return invokeWithData(this.firstArg as Function1<com.bradara.calmetra.predictor.core.screens.dialogs.ConfirmationData, Unit>, this.secondArg as com.bradara.calmetra.predictor.core.screens.dialogs.ConfirmationData)
            }
            19 -> {
                return onFormGuideTypeSelected(this.firstArg as Function1<FormGuideItem.Type, Unit>, this.secondArg as FormGuideItem.Type)
            }
            20 -> {
                return onDeletePrediction(this.firstArg as PredictionData, this.secondArg as Function0<Unit>)
            }
            21 -> {
                return onImageTypeSelected(this.firstArg as Function1<API.ImageType, Unit>, this.secondArg as API.ImageType)
            }
            22 -> {
                return selectPlayer(this.firstArg as Player, this.secondArg as Function1<Player, Unit>)
            }
            23 -> {
                return invokeWithUserId(this.firstArg as Function1<PlayingMember, Unit>, this.secondArg as PlayingMember)
            }
            24 -> {
                return openHeadToHead(this.firstArg as Function2<String, String, Unit>, this.secondArg as LeaderboardItem)
            }
            25 -> {
                // This BottomSheetDispatcher is the predictor one, while actions 4 and 12 take the
                // bracket type of the same name.
                return showShareSheet(this.firstArg as com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher, this.secondArg as ShareData)
            }
            26 -> {
                // Both the view model and the database are passed through, so this action must be
                // built with non-null instances of both.
                return dismissNotifications(this.firstArg as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel, this.secondArg as DB)
            }
            27 -> {
                return invokeWithMatchId(this.firstArg as Function1<MatchWithData, Unit>, this.secondArg as MatchWithData)
            }
            28 -> {
                // The Params type here is the predictor one, while action 11 takes the bracket
                // Params with the same MutableState<Boolean>.
                return openAchievements(this.firstArg as com.bradara.calmetra.predictor.core.theme.Params, this.secondArg as MutableState<Boolean>)
            }
            else -> {
                // This is the catch-all branch. For example, actionId 29 or −1 ends here and
                // treats both arguments as a tab callback and a predictor Tab, so any unlisted
                // number must be given those types.
                return onTabClick(this.firstArg as Function1<com.bradara.calmetra.predictor.core.screens.Tab, Unit>, this.secondArg as com.bradara.calmetra.predictor.core.screens.Tab)
            }
        }
    }
}
