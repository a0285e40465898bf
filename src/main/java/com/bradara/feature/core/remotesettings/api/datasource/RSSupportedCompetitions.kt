/*
 * Turns the competitions held in a RemoteSettingsModel into a map of Competition objects keyed by
 * each configuration's competition id. loadCompetitions must run before competitions is read,
 * because the lateinit map is otherwise uninitialised and reading it throws. Each call replaces
 * the whole map.
 */
package com.bradara.feature.core.remotesettings.api.datasource

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel

class RSSupportedCompetitions {
    /**
     * If two configurations share a competition id, associateBy keeps only the later one.
     */
    lateinit var competitions: Map<String, Competition>

    fun loadCompetitions(remoteSettings: RemoteSettingsModel) {
        val rsCompetitions = remoteSettings.competitions.values
        competitions = rsCompetitions.associateBy(
            keySelector = { it.configuration.competitionId },
            valueTransform = {
                val configuration = it.configuration
                // Values are read from the configuration once, when the competition is created
                object : Competition {
                    override val competitionId: String? = configuration.competitionId
                    override val competitionCode: String? = configuration.competitionCode
                    /**
                     * Gender.valueOf throws IllegalArgumentException for any string that is not an
                     * exact constant name, which aborts the whole load and leaves the previous map
                     * in place.
                     */
                    override val gender: List<Gender> = configuration.gender.map { rsGender ->
                        Gender.valueOf(
                            rsGender
                        )
                    }
                    override val invitee = configuration.invitee
                    override val invitedIn = configuration.invitedIn
                    override val competitionSlugsByPhase: Map<String, List<String>>? =
                        configuration.competitionSlugsByPhase
                    /**
                     * The same exact-name rule applies to the type string here.
                     */
                    override val type: CompetitionType = CompetitionType.valueOf(
                        configuration.type
                    )
                    /**
                     * A null list from the configuration becomes an empty list, and a null badge
                     * flag becomes false, so consumers never see null for these two.
                     */
                    override val relevancyCompetitionCodes: List<String> =
                        configuration.relevancyCompetitionCodes ?: emptyList()
                    override val shouldShowCompetitionBadge: Boolean =
                        configuration.shouldShowCompetitionBadge ?: false

                    /**
                     * Unlike the properties above, the name is worked out on every call by
                     * delegating to the configuration with the given language and key.
                     */
                    override fun competitionName(
                        language: String?,
                        nubediaKey: String?
                    ) = configuration.competitionName(language, nubediaKey)

                }
            }
        )
    }


}
