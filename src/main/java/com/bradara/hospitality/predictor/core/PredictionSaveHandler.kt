/*
 * Serves as a callback of type (Boolean, String?) -> Unit for a save result. On success it
 * notifies CalmeTra of the played game when the user has a refId and tracks a PredictionSaved
 * event. It then launches savePredictionSuccess on the given scope. On failure it launches
 * showSaveMessage with the message and source. Sheet work runs in launched coroutines, so invoke
 * returns without waiting.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.State
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.hospitality.predictor.core.theme.Params
import com.bradara.hospitality.predictor.core.util.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PredictionSaveHandler(
    private val userState: State<User?>,
    private val params: Params,
    private val context: Context,
    private val screen: Tracker.Screen,
    private val scope: CoroutineScope,
    private val gameId: Int,
    private val sheetState: BottomSheetScaffoldState,
    private val source: String,
) : (Boolean, String?) -> Unit {
    override fun invoke(
        saved: Boolean,
        message: String?,
    ) {
        if (saved) {
            // Skipped when there is no user or no refId; both params.gameId and the constructor's
            // gameId are passed along.
            userState.value?.refId?.let { CalmeTra.notifyGamePlayed(params.gameId, it, gameId) }

            val eventName = Tracker.Event.PredictionSaved.eventName
            val props =
                Tracker.Event.PredictionSaved.getData(
                    screen = screen,
                    competitionId = params.competitionId,
                    trackingName = params.trackingName,
                )
            CalmeTraTracking.trackEvent(
                context,
                eventName,
                props,
            )
            // Launched on the held scope because the sheet helpers run as coroutines, and invoke
            // itself is not suspending.
            scope.launch {
                savePredictionSuccess(sheetState)
            }
        } else {
            scope.launch {
                showSaveMessage(sheetState, message, source)
            }
        }
    }
}
