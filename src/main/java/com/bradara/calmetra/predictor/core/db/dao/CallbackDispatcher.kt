/*
 * Routes one incoming argument to one of several screen, game or database handlers, using four
 * values captured at construction. The integer kind picks the target. Each branch casts the
 * captured values to the parameter types that target expects, then passes the call argument as the
 * last parameter. Kinds 0 to 10 forward to functions defined elsewhere, and every other kind runs
 * an inline handler for the notification permission dialog. The casts run only at invoke time, so
 * storing values that do not match the kind fails there with ClassCastException, never at
 * construction.
 */
package com.bradara.calmetra.predictor.core.db.dao

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.MediatorLiveData
import androidx.sqlite.SQLiteConnection

import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.PermissionDialogData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.calmetra.predictor.core.model.PageGroup
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey
import com.bradara.calmetra.quizcore.core.business.model.BoosterModel
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameContractor
import com.bradara.calmetra.quizcore.gamemol.presentation.game.onBoosterSelected
import com.bradara.calmetra.quizcore.gamemol.presentation.game.onExitContinueClick
import com.bradara.calmetra.quizcore.gamemol.presentation.game.onGameEffect
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizContractor
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizViewModel
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.invokeBoosterSelected
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.invokeQuizGameScreenRefresh
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardListItemInfoModel
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardContactor
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardViewModel
import com.bradara.calmetra.quizcore.leaderboard.presentation.onDropdownItemSelected
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendData
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.onDownloadPermissionResult
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.StandingUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.buildLazyList
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.ChipButtonState
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamViewModel
import com.bradara.calmetra.ui.shared.components.createAdView

import kotlin.jvm.internal.Ref

// Shared one-argument callback; [kind] selects which captured callback runs.
class CallbackDispatcher(
	val kind : Int,
	val first : Any,
	val second : Any,
	val third : Any,
	val fourth : Any,
) : (Any?) -> Any? {

	/**
	 * Fixes kind at 10 and swaps the first two arguments on the way in. That way first holds the
	 * String and second holds the ObjectRef, which is the layout the kind 10 branch reads.
	 */
	constructor(
		objectRef : Ref.ObjectRef<*>,
		value : String,
		state : MutableState<*>,
		loadingState : MutableState<*>,
	) : this(10, value, objectRef, state, loadingState)

	/**
	 * Returns whatever the chosen target returns. The inline branch returns Unit. Generic casts
	 * such as List<PageGroup> or Function1<Track, Unit> check only the raw class at runtime.
	 */
	override fun invoke(p1: Any?): Any? {
		return when (kind) {
			// For kind 0 the call argument must be the SQLiteConnection, so this instance can
			// serve as a block that receives a connection.
			0 -> PagesDao_Impl.executeClearOther(
				first as String,
				second as PagesDao_Impl,
				third as PageGroup.Type,
				fourth as List<PageGroup>,
				p1 as SQLiteConnection,
			)
			1 -> onExitContinueClick(
				first as Track,
				second as TypeTrackingKey,
				third as Bundle,
				fourth as Function1<Track, Unit>,
				p1 as Boolean,
			)
			2 -> onBoosterSelected(
				first as MOLGameContractor.State,
				second as Track,
				third as Bundle,
				fourth as Function1<Track, Unit>,
				p1 as BoosterModel,
			)
			3 -> onGameEffect(
				first as MainViewModel,
				second as Function1<Int, Unit>,
				third as Function1<String, Unit>,
				fourth as MutableState<Boolean>,
				p1 as MOLGameContractor.Effect,
			)
			4 -> invokeBoosterSelected(
				first as QuizContractor.State,
				second as Track,
				third as Bundle,
				fourth as QuizViewModel,
				p1 as BoosterModel,
			)
			5 -> invokeQuizGameScreenRefresh(
				first as Track,
				second as TypeTrackingKey,
				third as Bundle,
				fourth as QuizViewModel,
				p1 as Boolean,
			)
			6 -> onDropdownItemSelected(
				first as Ref.ObjectRef<*>,
				second as Ref.ObjectRef<*>,
				third as LeaderBoardViewModel,
				fourth as LeaderBoardContactor.State,
				p1 as LeaderBoardListItemInfoModel,
			)
			7 -> onDownloadPermissionResult(
				first as Ref.ObjectRef<*>,
				second as Function1<List<String>, Unit>,
				third as Context,
				fourth as InviteYourFriendData,
				p1 as Boolean,
			)
			8 -> buildLazyList(
				first as Sponsor,
				second as StandingUiState,
				third as Function1<List<String>, Unit>,
				fourth as ScrollState,
				p1 as LazyListScope,
			)
			9 -> TransferTeamViewModel.autoCompleteEnableOnChip(
				first as Ref.BooleanRef,
				second as TransferTeamViewModel,
				third as MediatorLiveData<List<String>>,
				fourth as Ref.IntRef,
				p1 as ChipButtonState,
			)
			// This branch passes second before first. It does so because the secondary constructor
			// stored the ObjectRef in second.
			10 -> createAdView(
				second as Ref.ObjectRef<*>,
				first as String,
				third as State<*>,
				fourth as MutableState<Boolean>,
				p1 as Context,
			)
			else -> {
				// This branch takes any kind outside 0 to 10, negative values included.
				val showDialog = first as MutableState<Boolean>
				val viewModel = second as INotificationPermissionViewModel
				val context = third as Context
				val stateChangeData = fourth as NotificationPermissionStateChangeData
				val action = p1 as PermissionDialogData.Action
				// The dialog flag is cleared before the action is examined, so the dialog closes
				// whichever action arrives.
				showDialog.value = false
				// Only SETTTINGS opens settings, and every other action value is handled as a
				// dismissal.
				if (action == PermissionDialogData.Action.SETTTINGS) {
					viewModel.openSettings(context, stateChangeData)
				} else {
					viewModel.onDialogDismissed(stateChangeData)
				}
				// Yields Unit so that this branch, like the others, produces a value for the when
				// expression.
				Unit
			}
		}
	}
}
