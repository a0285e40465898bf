/*
 * Moshi-parsed team and competition entry, in which groupId and competitionName may be null.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invitee(
    val teamId: String,
    val groupId: String?,
    val competitionId: String,
    val seasonYear: String,
    val competitionName: Map<Language, String>?
) {
    /**
     * A null from getLocalized becomes an empty string.
     */
    fun competitionNameForLang(): String = competitionName.getLocalized().orEmpty()
}
