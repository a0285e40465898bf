/*
 * Declares the event, state and effect types for the card view model: one Loading event carrying a
 * flag, an immutable parcelable State with empty defaults, and an Effect type with no subtypes.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel

import android.os.Parcelable
import com.bradara.calmetra.quizcore.core.business.domain.model.ghcard.GHCardConfigModel
import com.bradara.calmetra.quizcore.core.ui.common.UiEffect
import com.bradara.calmetra.quizcore.core.ui.common.UiEvent
import com.bradara.calmetra.quizcore.core.ui.common.UiState
import kotlinx.parcelize.Parcelize

class GHCardContractor {

    sealed class Event : UiEvent {
        data class Loading(val value: Boolean) : Event()
    }

    /**
     * Every field has a default, so State() yields an unloaded card with no game id and
     * initializationComplete set to false.
     */
    @Parcelize
    data class State(
        val gameId: String = "",
        val translations: Map<String, String> = emptyMap(),
        val ghCardConfigModel: GHCardConfigModel? = null,
        val title: String = "",
        val subTitle: String = "",
        val imageUrl: String = "",
        val buttonText: String = "",
        val showLoading: Boolean = false,
        val systemLanguage: String = "",
        val initializationComplete: Boolean = false
    ): UiState, Parcelable

    sealed class Effect : UiEffect
}
