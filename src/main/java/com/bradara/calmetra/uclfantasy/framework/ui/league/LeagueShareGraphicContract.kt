/*
 * Declares the league share-graphic screen's contract: the UI sends Event subclasses, reads the
 * State loading flags and receives Effect objects, and the sealed hierarchies let a `when` over
 * them be checked for exhaustiveness.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league

import android.content.Context
import android.graphics.Bitmap
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import java.lang.ref.WeakReference

sealed class LeagueShareGraphicContract {
    /**
     * Image events carry the Bitmap and a WeakReference to a Context, which does not keep that
     * Context from being garbage collected, so it may already be cleared when it is read.
     */
    sealed class Event : UiEvent {
        data class ShareGraphicToApps(
            val context: WeakReference<Context>,
            val leagueId: String,
            val leagueCode: String,
            val shareLoad: String,
            val leagueName: String,
            val bitmap: Bitmap
        ) : Event()

        data class DownloadGraphic(
            val context: WeakReference<Context>,
            val leagueId: String,
            val leagueCode: String,
            val leagueName: String,
            val bitmap: Bitmap
        ) : Event()

        /**
         * Copy events carry only the league identifiers, with no Context or image.
         */
        data class CopyCode(
            val leagueId: String,
            val leagueCode: String,
            val leagueName: String
        ) : Event()

        data class CopyAutoLink(
            val leagueId: String,
            val leagueCode: String,
            val leagueName: String
        ) : Event()

        data class ShareToInstagram(
            val context: WeakReference<Context>,
            val leagueId: String,
            val leagueCode: String,
            val leagueName: String,
            val bitmap: Bitmap
        ) : Event()
    }

    /**
     * There is one independent flag per action, all false by default, so a fresh State shows
     * nothing loading.
     */
    data class State(
        val isShareToAppLoading: Boolean = false,
        val isSaveToDeviceLoading: Boolean = false,
        val isShareToInstagramLoading: Boolean = false
    ) : UiState

    /**
     * A successful download has its own effect type, separate from a general message.
     */
    sealed class Effect : UiEffect {
        data class DownloadGraphicSuccess(val messageData: MessageData) : Effect()

        data class ShowMessage(val messageData: MessageData) : Effect()
    }
}
