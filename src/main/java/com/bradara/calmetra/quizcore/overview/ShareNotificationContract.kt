/*
 * Groups the UI state, events and effects for a share-notification screen; only State holds data,
 * and Event and Effect are sealed bases with no members of their own.
 */
package com.bradara.calmetra.quizcore.overview

import android.os.Parcelable

import com.bradara.calmetra.quizcore.core.ui.common.UiEffect
import com.bradara.calmetra.quizcore.core.ui.common.UiEvent
import com.bradara.calmetra.quizcore.core.ui.common.UiState

import kotlinx.parcelize.Parcelize

class ShareNotificationContract {
    @Parcelize
    data class State(
        val shouldShowSettingsSheet: Boolean = false,
        val shouldShowNotificationPopup: Boolean = false,
        val notificationMessage: String = ""
    ) : UiState, Parcelable

    sealed class Event : UiEvent

    sealed class Effect : UiEffect
}
