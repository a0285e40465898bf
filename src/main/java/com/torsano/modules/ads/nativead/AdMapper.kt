package com.torsano.modules.ads.nativead

import com.torsano.domain.entities.ads.StorytellerAdAction
import com.torsano.domain.settings.entities.ActionType
import javax.inject.Inject

/**
 * Maps the assets of a custom format ad (StorytellerGamModule's CLICK_TYPE, CLICK_URL, CLICK_CTA,
 * PLAY_STORE_ID, ...) to the values of a StorytellerAd.
 */
internal class AdMapper @Inject constructor() {
    companion object {
        /** An asset's text (or an image's uri) as a string; a missing asset gives null. */
        fun asString(value: Any?): String? = value?.toString()

        /**
         * The ad's click action from its click type (an ActionType's value, in any case): a store
         * action opens playStoreId, the others open clickUrl; the button's text is clickThroughCta.
         * A type without its target, or one that an ad can't take, gives no action.
         */
        fun clickAction(
            clickType: String,
            clickUrl: String?,
            clickThroughCta: String?,
            playStoreId: String?,
        ): StorytellerAdAction? {
            val target = (if (ActionType.fromValue(clickType.uppercase()) == ActionType.STORE) playStoreId else clickUrl)
                ?: return null
            val action = when (ActionType.fromValue(clickType.uppercase())) {
                ActionType.STORE -> StorytellerAdAction.createStoreAction(target)
                ActionType.SHEET -> StorytellerAdAction.createSheetAction(target)
                ActionType.IN_APP -> StorytellerAdAction.createInAppAction(target)
                ActionType.WEB -> StorytellerAdAction.createWebAction(target)
                else -> return null
            }
            return if (clickThroughCta != null) action.copy(text = clickThroughCta) else action
        }
    }
}
