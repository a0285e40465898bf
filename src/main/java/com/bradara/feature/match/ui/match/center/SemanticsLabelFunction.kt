/*
 * Packs a title, an optional detail and a type code into one function object. Depending on the
 * type, it either passes formatted text to i on a SemanticsPropertyReceiver or forwards the title
 * and detail with a Callback to one of three ElrifenService calls. The type is fixed at
 * construction and decides both the action and the type the argument must have.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.i

import com.elrifen.Callback
import com.bradara.idp.elrifen.ElrifenService

class SemanticsLabelFunction(
    @JvmField val title: String,
    @JvmField val detail: String?,
    @JvmField val type: Int
) : (Any) -> Any? {
    companion object {
        private const val LABEL_ELRIFEN_SEND_ADD_PROFILE_VALUE = 10
        private const val LABEL_ELRIFEN_SEND_INCREMENT_PROFILE_VALUE = 11
        private const val LABEL_ELRIFEN_SEND_SET_PROFILE_VALUE = 12
    }

    override fun invoke(argument: Any): Any? {
        // Type 0 gives "title\ndetail\n", and any unmatched type gives "title. detail". A null
        // detail becomes empty, so the title "Goal" gives "Goal\n\n" or "Goal. ".
        return when (type) {
            0 -> {
                (argument as SemanticsPropertyReceiver).i("$title\n${detail ?: ""}\n")
                Unit
            }
            // Types 10 to 12 need a Callback argument and return the service's result. Any other
            // argument fails the cast.
            LABEL_ELRIFEN_SEND_ADD_PROFILE_VALUE -> {
                ElrifenService.sendAddProfileValue(title, detail, argument as Callback)
            }
            LABEL_ELRIFEN_SEND_INCREMENT_PROFILE_VALUE -> {
                ElrifenService.sendIncrementProfileValue(title, detail, argument as Callback)
            }
            LABEL_ELRIFEN_SEND_SET_PROFILE_VALUE -> {
                ElrifenService.sendSetProfileValue(title, detail, argument as Callback)
            }
            else -> {
                (argument as SemanticsPropertyReceiver).i("$title. ${detail ?: ""}")
                Unit
            }
        }
    }
}
