package com.bradara.feature.common.datamodels.suspended

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The notice about a suspended team: its text, and the text and address of the link that follows
 * it (both null when the notice has no link).
 */
@Parcelize
data class SuspendedTeamInfo(
    val message: String,
    val linkMessage: String?,
    val link: String?,
) : Parcelable {

    companion object {
        private val LINK = Regex("""\[([^\]]+)]\(([^)\s]+)\)""")

        /**
         * The notice from the settings' text, where a link is written "[text](address)"; null for a
         * blank text.
         */
        fun parse(content: String): SuspendedTeamInfo? {
            if (content.isBlank()) return null
            val match = LINK.find(content) ?: return SuspendedTeamInfo(content.trim(), null, null)
            val message = content.removeRange(match.range).trim()
            return SuspendedTeamInfo(message, match.groupValues[1], match.groupValues[2])
        }
    }
}
