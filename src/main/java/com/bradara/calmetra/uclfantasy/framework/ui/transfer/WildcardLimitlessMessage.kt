/*
 * Describes two shapes of message: one wraps ready-made message data, the other is a bottom popup
 * built from its own fields. Because the interface is sealed, a when over it can cover both
 * without an else.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import androidx.annotation.DrawableRes
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton

sealed interface WildcardLimitlessMessage{

    data class MessagePopup(
        val messageData: MessageData
    ): WildcardLimitlessMessage

    data class BottomPopup(
        @DrawableRes val icon: Int? = null,
        val title: String,
        val desc: String,
        val cautionMessage: String? = null,
        val buttonPrimary: PopupButton,
        val buttonSecondary: PopupButton? = null
    ): WildcardLimitlessMessage
}
