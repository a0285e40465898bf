/*
 * Pairs one team with its form guide matches, whose entries may be null.
 */
package com.bradara.features.datacard.data.formguide.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamFormGuideModel(
    val team: FormGuideTeamModel,
    val matches: List<FormGuideMatchModel?>,
) : Parcelable {
    companion object
}
