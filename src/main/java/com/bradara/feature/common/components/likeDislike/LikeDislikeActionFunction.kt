/*
 * Packs up to five captured values and a branch number into one no-argument callable, so a single
 * class can serve as many different click or check handlers. Each secondary constructor fixes the
 * branch and places its arguments into the five untyped slots, and invoke casts the slots back by
 * branch and runs the matching action. The slots a constructor writes must be the slots its branch
 * reads, and a wrong type only shows up as a ClassCastException when invoke runs. Most branches
 * return Unit or the result of the function they call, while branch 11 returns a Boolean.
 */
package com.bradara.feature.common.components.likeDislike

import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import callbacks.ViewModelCreationCallback
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.core.navigation.NavigationDestination
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.playerpages.ui.matches.viewmodel.PlayerDetailsMatchesViewModel
import com.bradara.feature.pollgames.PollgamesTracking
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.vm.PollgamesCardViewModel
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.home.components.onShareBlockClick
import com.bradara.calmetra.bracket.core.screens.onEditConfirm
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.ui.onSponsorClick
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionWithData
import com.bradara.calmetra.predictor.core.screens.dialogs.onShareClick
import com.bradara.calmetra.predictor.core.screens.predictions.match.openAdvancedPrediction
import com.bradara.calmetra.predictor.core.ui.onPredictorSponsorClick
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.model.Prediction
import dagger.hilt.android.lifecycle.withCreationCallback
import org.json.JSONObject

/**
 * Shared no-argument callback; [branch] selects which captured action runs.
 */
class LikeDislikeActionFunction(
    val thirdArg: Any?,
    val fourthArg: Any?,
    val firstArg: Any?,
    val fifthArg: Any?,
    val secondArg: Any?,
    val branch: Int,
) : () -> Any? {

    /**
     * Fixes branch 3 and stores item in thirdArg, permissionViewModel in fourthArg, collapse in
     * firstArg, notificationPermissionModel in fifthArg and changeSelectedTab in secondArg, which
     * is the mapping invoke reads back.
     */
    constructor(
        collapse: MutableState<Boolean>,
        changeSelectedTab: Function1<*, *>,
        item: TeamAndFollowingStatus,
        permissionViewModel: INotificationPermissionViewModel,
        notificationPermissionModel: NotificationPermissionModel?,
    ) : this(item, permissionViewModel, collapse, notificationPermissionModel, changeSelectedTab, 3)

    /**
     * Casts each slot to the type its branch expects; nothing is checked at construction, so a
     * mismatch fails here, and any branch value outside 0 to 11, including negative ones, falls
     * through to onShareBlockClick.
     */
    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                val updateData = thirdArg as LikeDislikeButtonData
                val feedback = fourthArg as HapticFeedback
                val expandState = firstArg as MutableState<Boolean>
                val transitionState = fifthArg as MutableTransitionState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val callback = secondArg as (Any?) -> Unit
                // Any state other than LIKE gives a long-press haptic, closes the expanded view
                // and sets the transition target to true; in the LIKE state all three are skipped.
                if (updateData.state != LikeDislikeButtonData.State.LIKE) {
                    feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    expandState.value = false
                    transitionState.targetState = true
                }
                // The callback gets the item id in every state, after any of the visual changes
                // above.
                callback(updateData.id)
                Unit
            }

            1 -> {
                val onStart = thirdArg as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val setSignInFlow = secondArg as (Boolean) -> Unit
                val navController = fourthArg as NavController
                @Suppress("UNCHECKED_CAST")
                val registrationDestination = firstArg as (Context) -> NavigationDestination
                val context = fifthArg as Context
                // The order is fixed: onStart runs first, then the sign-in flag is set to true,
                // then navigation goes to the route built from the context.
                onStart()
                setSignInFlow(true)
                navController.navigate(registrationDestination(context).route)
                Unit
            }

            2 -> {
                val fragment = thirdArg as Fragment
                val packageName = fourthArg as String
                val playerId = firstArg as String
                val width = fifthArg as String
                val height = secondArg as String
                // Returns whatever withCreationCallback returns rather than Unit, and passes the
                // package name, player id, width and height on to the creation callback.
                fragment.defaultViewModelCreationExtras.withCreationCallback(
                    ViewModelCreationCallback(14, packageName, playerId, width, height),
                )
            }

            3 -> {
                val collapse = firstArg as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val changeSelectedTab = secondArg as (Any?) -> Unit
                val item = thirdArg as TeamAndFollowingStatus
                val permissionViewModel = fourthArg as INotificationPermissionViewModel
                val notificationPermissionModel =
                    fifthArg as NotificationPermissionModel?

                collapse.value = false
                changeSelectedTab(item.tab)

                // Permission handling runs only when the view model reports no notification
                // permission and a model was supplied; a null model skips it.
                if (!permissionViewModel.hasNotificationPermission() && notificationPermissionModel != null) {
                    val isPermissionGranted =
                        notificationPermissionModel.permissionGranted.value

                    // Even then, nothing happens if the model's own granted state is already true.
                    if (!isPermissionGranted) {
                        // shouldRequestPermission chooses between asking again and the
                        // denied-twice path, so exactly one of the two runs.
                        if (notificationPermissionModel.shouldRequestPermission()) {
                            notificationPermissionModel.permissionRequest()
                        } else {
                            notificationPermissionModel.onAndroidNotificationPermissionDeniedTwice()
                        }
                    }
                }
                Unit
            }

            // Passes the four strings to onMatchClick in the order fourthArg, firstArg, fifthArg,
            // secondArg.
            4 -> {
                (thirdArg as PlayerDetailsMatchesViewModel).onMatchClick(
                    fourthArg as String,
                    firstArg as String,
                    fifthArg as String,
                    secondArg as String,
                )
                Unit
            }

            5 -> {
                val viewModel = thirdArg as PollgamesCardViewModel
                val pollCardData: PollCardModel = fourthArg as PollCardModel
                val packageName = firstArg as String
                val currentScreenPath = fifthArg as String
                val indexAvailableStateData = secondArg as MutableIntState

                val pollInfo: PollInfo = pollCardData.pollInfo

                // The index is read once, so tracking and the bundle get the same value.
                val index = indexAvailableStateData.intValue

                // The flag is set before the click is tracked and the screen opened.
                viewModel.performPollRefresh = true

                // The second argument is true when userVote returns a non-null value.
                PollgamesTracking.Widget.trackPollClick(
                    pollInfo,
                    viewModel.userVote() != null,
                    index,
                )

                // Opens by package name with a bundle holding the index, the poll's competition id
                // and the current screen path under the key phase.
                CalmeTra.open(
                    packageName,
                    bundleOf(
                        "index" to index,
                        "competitionId" to pollInfo.competitionId,
                        "phase" to currentScreenPath,
                    ),
                )
                Unit
            }

            // The slots are read in the order onEditConfirm takes them, so predictionScreen comes
            // from firstArg but is passed last.
            6 ->
                    onEditConfirm(
                        thirdArg as BottomSheetDispatcher,
                        fourthArg as MainViewModel,
                        fifthArg as DB,
                        secondArg as API,
                        firstArg as MutableState<Boolean>,
                    )

            // Branches 7 and 10 read the same slots in the same order but cast to TrackingData and
            // Screen types from different packages.
            7 -> onSponsorClick(
                    thirdArg as TrackingData,
                    fourthArg as JSONObject,
                    firstArg as String,
                    fifthArg as Screen,
                    secondArg as Array<Pair<String, Any>>,
                )

            8 -> onShareClick(
                    thirdArg as (Any?, Any?) -> Unit,
                    fourthArg as () -> Unit,
                    firstArg as Context,
                    fifthArg as String,
                    secondArg as String,
                )

            // Uses the predictor package's TrackingData and BottomSheetDispatcher, not the bracket
            // ones imported at the top.
            9 -> openAdvancedPrediction(
                    thirdArg as com.bradara.calmetra.predictor.core.util.TrackingData,
                    fourthArg as MatchDay,
                    firstArg as MatchWithData,
                    fifthArg as com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher,
                    secondArg as PredictionWithData,
                )

            10 -> onPredictorSponsorClick(
                    thirdArg as com.bradara.calmetra.predictor.core.util.TrackingData,
                    fourthArg as JSONObject,
                    firstArg as String,
                    fifthArg as com.bradara.calmetra.predictor.core.util.Screen,
                    secondArg as Array<Pair<String, Any>>,
                )

            11 -> {
                val match = thirdArg as Match?
                val homeTextValue = firstArg as State<TextFieldValue>
                // Home comes from firstArg and away from fourthArg, because the branch 11
                // constructor swaps them in its call to the primary constructor.
                val awayTextValue = fourthArg as State<TextFieldValue>
                val homePenaltiesTextValue = fifthArg as State<TextFieldValue>
                val awayPenaltiesTextValue = secondArg as State<TextFieldValue>

                // A null match gives a null prediction, which goes to the true branch.
                val prediction: Prediction? = match?.prediction
                // Changed unless every field still matches the saved prediction
                if (prediction != null &&
                        (
                            prediction.homeScore.toString() == homeTextValue.value.annotatedString.text &&
                                prediction.awayScore.toString() == awayTextValue.value.annotatedString.text &&
                                prediction.homePenalties.toString() == homePenaltiesTextValue.value.annotatedString.text &&
                                prediction.awayPenalties.toString() == awayPenaltiesTextValue.value.annotatedString.text
                            )
                ) {
                    // Reached only when all four strings match; a saved 2–1 with fields "2" and
                    // "1" and matching penalty text gives false, while typing "3" for home gives
                    // true.
                    false
                } else {
                    true
                }
            }

            else ->
                    onShareBlockClick(
                        thirdArg as TrackingData,
                        fourthArg as Context,
                        firstArg as String,
                        fifthArg as Params,
                        secondArg as SeasonLeaderboard,
                    )
        }
    }

    /**
     * Fixes branch 6 and stores predictionScreen in firstArg, db in fifthArg and api in secondArg.
     */
    constructor(
        dispatcher: BottomSheetDispatcher,
        mainViewModel: MainViewModel,
        db: DB,
        api: API,
        predictionScreen: MutableState<Boolean>,
    ) : this(dispatcher, mainViewModel, predictionScreen, db, api, 6)

    /**
     * Fixes branch 11 and puts homeTextValue in firstArg and awayTextValue in fourthArg, where
     * invoke reads them; the MutableState values are read back as State.
     */
    constructor(
        match: Match?,
        homeTextValue: MutableState<TextFieldValue>,
        awayTextValue: MutableState<TextFieldValue>,
        homePenaltiesTextValue: MutableState<TextFieldValue>,
        awayPenaltiesTextValue: MutableState<TextFieldValue>,
    ) : this(match, awayTextValue, homeTextValue, homePenaltiesTextValue, awayPenaltiesTextValue, 11)

    /**
     * Fixes branch 1 and stores onStart in thirdArg, navController in fourthArg,
     * registrationDestination in firstArg, context in fifthArg and setSignInFlow in secondArg.
     */
    constructor(
        onStart: () -> Unit,
        setSignInFlow: (Boolean) -> Unit,
        navController: NavController,
        registrationDestination: (Context) -> NavigationDestination,
        context: Context,
    ) : this(onStart, navController, registrationDestination, context, setSignInFlow, 1)
}
