/*
 * Models an ad's call-to-action as a serializable value that pairs an action type with an optional
 * label, a target and a sheet size. The factories fix the type for each kind of action. Store
 * actions put a store id where the others put a URL.
 */
package com.torsano.domain.entities.ads

import androidx.annotation.Keep
import com.torsano.domain.settings.entities.ActionType
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class StorytellerAdAction(
    val type: ActionType,
    val text: String? = null,
    val urlOrStoreId: String? = null,
    val sheetSize: Int? = null
) {
    @Keep
    companion object {

        private val defaultActionText = "ad action"

        /**
         * An explicit null text overrides the default label, leaving the action unlabeled.
         */
        fun createStoreAction(playStoreId: String, text: String? = defaultActionText) =
            StorytellerAdAction(ActionType.STORE, text, playStoreId)

        /**
         * Only sheet actions set sheetSize; every other factory leaves it null.
         */
        fun createSheetAction(url: String, text: String? = defaultActionText, sheetSize: Int? = null) =
            StorytellerAdAction(ActionType.SHEET, text, url, sheetSize)

        fun createInAppAction(url: String, text: String? = defaultActionText) =
            StorytellerAdAction(ActionType.IN_APP, text, url)

        fun createWebAction(url: String, text: String? = defaultActionText) =
            StorytellerAdAction(ActionType.WEB, text, url)
    }
}
