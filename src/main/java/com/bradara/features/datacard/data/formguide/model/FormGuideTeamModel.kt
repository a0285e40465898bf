/*
 * Builds the parcelable team header for a form guide from a team DTO and serves its three logo
 * URLs through TeamLogoHolder. Those URLs and the country code then go to ClubLogoDataBuilder with
 * a caller-supplied format. create returns null for a null DTO or when no localized name resolves.
 */
package com.bradara.features.datacard.data.formguide.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.TeamLogoHolder
import com.bradara.features.datacard.data.formguide.dto.FormGuideTeamDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormGuideTeamModel(
    val teamId: String,
    val name: String,
    val logo: String?,
    val mediumLogo: String?,
    val bigLogo: String?,
    val competitionId: String?,
    override val countryCode: String?,
    override val seasonYear: String?,
    override val phase: String?,
) : TeamLogoHolder, Parcelable {
    /**
     * These three overrides only map the stored logo fields onto the names TeamLogoHolder
     * declares.
     */
    override val logoUrl: String?
        get() = logo

    override val mediumLogoUrl: String?
        get() = mediumLogo

    override val bigLogoUrl: String?
        get() = bigLogo

    fun buildClubLogoData(logoUrlFormat: String): ClubLogoData =
        ClubLogoDataBuilder.buildDataModel(
            bigLogoUrl = bigLogoUrl,
            mediumLogoUrl = mediumLogoUrl,
            logoUrl = logoUrl,
            countryCode = countryCode,
            logoUrlFormat = logoUrlFormat,
        )

    companion object {
        fun create(
            team: FormGuideTeamDTO?,
            competitionId: String?,
            seasonYear: String?,
            phase: String?,
        ): FormGuideTeamModel? {
            if (team == null) {
                return null
            }
            // There is no English fallback here and an empty name is accepted, unlike the team
            // names in FormGuideMatchModel.
            val name =
                LanguageHelper.getLocalized(team.getValidLanguageMap())
                    ?: return null

            // competitionId, seasonYear and phase come from the caller, not from the DTO.
            return FormGuideTeamModel(
                teamId = team.id,
                name = name,
                logo = team.logoUrl,
                mediumLogo = team.mediumLogoUrl,
                bigLogo = team.bigLogoUrl,
                competitionId = competitionId,
                countryCode = team.countryCode,
                seasonYear = seasonYear,
                phase = phase,
            )
        }
    }
}
