/*
 * Builds the banner ad model for a content type from remote sponsor settings. The competition
 * comes from the argument or the competition switcher. Its season year comes from the structure
 * repository, and content type, competition and season year together key the sponsor config
 * lookup. When no banner config exists the result is null; otherwise the config's fields fill the
 * model.
 */
package com.bradara.feature.core.ads

import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AdUnitPosition
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

class AdBannerProvider @Inject constructor(
    private val rsRepository: RSRepository,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val competitionSwitcher: CompetitionSwitcher
) {

     fun buildBannerModel(
        forContentType: CoreContent.Type,
        position: AdUnitPosition? = null,
         competitionCode: String? = null
    ): AdBannerModel? {
        // An explicit competitionCode wins over the switcher's selection, and a missing selected
        // id becomes an empty string.
        val selectedCompetition = competitionCode ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
        // The season year comes from the competition's structure and is part of the sponsor
        // config lookup key.
        val tournamentSeasonYear = competitionStructureRepository.getStructureModel(selectedCompetition).seasonYear
        val sponsorConfig = this.rsRepository.getSponsorConfig(forContentType,selectedCompetition,tournamentSeasonYear)

        val bannerConfig = sponsorConfig?.bannerConfig ?: return null
        val adUnitId = bannerConfig.adUnitId
        // A caller-supplied position's label overrides the config's first-banner targeting
        // position.
        val adPosition =
            position?.label
                ?: bannerConfig.firstbannerTargetingPos
        val context = bannerConfig.context
        val sponsor = bannerConfig.sponsor
        val sponsorTnTAccount = bannerConfig.trackingName
        return AdBannerModel(AppAdSize.BANNER, adUnitId, adPosition, null, sponsor, sponsorTnTAccount, context)
    }
}
