package com.bradara.feature.core.ads.service

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The sponsors of the app's competitions, loaded from the sponsor service through
 * [SponsorsRepository] and looked up by where they show ([Sponsor.Tag]) or by their code.
 */
@Singleton
class SponsorsService @Inject constructor(
    private val sponsorsRepository: SponsorsRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val competitionFallbacks: ICompetitionFallbacks,
) {
    /** Which competition a load or lookup is for. */
    enum class CompetitionSource {
        /** The competition selected in the switcher. */
        CURRENT,

        /** The app's default competition. */
        MAIN_COMPETITION,
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The sponsors of the last load; empty until one has finished. */
    @Volatile
    var sponsors: List<Sponsor> = emptyList()
        private set

    fun getCompetition(source: CompetitionSource): Competition = when (source) {
        CompetitionSource.CURRENT -> competitionSwitcher.getSelectedCompetition()
        CompetitionSource.MAIN_COMPETITION ->
            competitionGetterHelper.getCompetitionById(competitionFallbacks.getDefaultCompetitionCode())
    }

    /**
     * Loads the sponsors of the source's competition, and of the main competition when that is
     * another one, in the background.
     */
    fun loadSponsors(source: CompetitionSource) {
        scope.launch {
            val ids = listOfNotNull(
                getCompetition(source).competitionId,
                getCompetition(CompetitionSource.MAIN_COMPETITION).competitionId,
            ).distinct()
            sponsors = sponsorsRepository.getSponsorsForCompetitions(ids)
        }
    }

    /** The sponsors shown at [tag] for [competition] (the selected competition when null). */
    fun getSponsors(tag: Sponsor.Tag, competition: Competition? = null): List<Sponsor> {
        val competitionId = (competition ?: getCompetition(CompetitionSource.CURRENT)).competitionId
        return sponsors.filter { it.tags.orEmpty().contains(tag) && it.isFor(competitionId) }
    }

    /** The first sponsor shown at [tag] for [competition] (the selected competition when null). */
    fun getSponsor(tag: Sponsor.Tag, competition: Competition? = null): Sponsor? =
        getSponsors(tag, competition).firstOrNull()

    /**
     * The sponsor with [sponsorCode] for the competition, and for its [phase] when one is given.
     * A null or empty code finds none.
     */
    fun findSponsor(sponsorCode: String?, competitionId: String?, phase: String? = null): Sponsor? {
        if (sponsorCode.isNullOrEmpty()) return null
        return sponsors.firstOrNull { it.code == sponsorCode && it.isFor(competitionId, phase) }
    }

    // Entries read "id:PHASE"; a sponsor is for a competition when one of them names its id.
    private fun Sponsor.isFor(competitionId: String?, phase: String? = null): Boolean =
        competitionAndPhase.any { entry ->
            entry.substringBefore(':') == competitionId &&
                (phase == null || entry.substringAfter(':', "") == phase)
        }
}
