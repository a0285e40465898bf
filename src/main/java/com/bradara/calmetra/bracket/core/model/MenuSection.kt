/*
 * One landing menu section read from JSON, with editorial_tag mapped to editorialTag; RULES holds
 * the how-to-play constant.
 */
package com.bradara.calmetra.bracket.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuSection(val identifier: String?, @SerialName("editorial_tag") val editorialTag: String?) {
    companion object {
        const val RULES = "how-to-play"
    }
}
