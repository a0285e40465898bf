package com.bradara.feature.core.tracking.di

import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.TrackingConfig

/**
 * Resolves tracking labels from remote settings for the selected competition, or for the
 * competition that a content type's theme points to.
 */
class ProvidedTrackingConfig(
    private val repository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
) : TrackingConfig {

    override fun resolveCategory(type: CoreContent.Type): String? {
        val currentCompetition = competitionSwitcher.getSelectedCompetition()

        val theme = repository.getAllowedTheme(type, competitionSwitcher.getSelectedCompetition().competitionId.orEmpty())
        // A theme that differs from the selected competition's code (ignoring case) switches to
        // the mapped competition with that code. A null or matching theme keeps the selected one.
        val competition =
            if (theme != null && !currentCompetition.competitionCode.equals(theme, true)) {
                // Throws when no competition matches the theme's code
                repository.getCompetitionsMap().firstNotNullOf {
                    it.value.takeIf { value -> value.competitionCode.equals(theme, true) }
                }
            } else {
                currentCompetition
            }

        return repository.getSettings(competition).advertisement?.mixedCompetitionsTrackingName
    }

    /**
     * A null season year gives the fixed label "current season". Otherwise the provider maps the
     * given year.
     */
    override fun resolveVariant(seasonYear: String?): String? =
        if (seasonYear != null) {
            SeasonProvider.getSeasonYear(seasonYear)
        } else {
            "current season"
        }


    /**
     * Section and brand are null when there is no settings id. Otherwise they are read from that
     * id's advertisement settings.
     */
    override fun resolveSection(settingsId: String?): String? =
        if (settingsId != null) {
            repository.getSettingsById(settingsId).advertisement?.competitionTrackingName
        } else {
            null
        }


    override fun resolveBrand(settingsId: String?): String? =
        if (settingsId != null) {
            repository.getSettingsById(settingsId).advertisement?.competitionTrackingCode
        } else {
            null
        }
}
