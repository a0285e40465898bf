/*
 * Pairs a team with its list of form-guide entries, read through a generated Moshi adapter.
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamFormGuideDTO(
    val team: FormGuideTeamDTO,
    val formguide: List<FormGuideItemDTO>
)
