/*
 * Builds the standings hub model from loaded group standings and remote settings. buildData walks
 * the requested competitions in order and picks each one's groups. It asks the settings repository
 * whether the page uses league format, and for the page's divider and footnotes. It then converts
 * the groups to UI models and adds an ad banner to each page, always marking the result as loaded.
 * buildEmptyData gives a loaded model with no pages, carrying only the profile image and the two
 * flags.
 */
package com.bradara.ucl.ui.standings

import android.content.Context
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.AllStandingsPageDataModel
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.withDividers
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Turns the loaded standings into the hub's pages: one page per requested competition, holding the
 * groups of that competition.
 */
class AllStandingsDataBuilder @Inject constructor(
    @ApplicationContext private val context: Context,
    private val rsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val adBannerProvider: AdBannerProvider,
) {

    /**
     * A competition with no groups in standingsList gives no page. The page logo is the
     * competition's logo in its resources; league-format pages get the settings' dividers.
     */
    fun buildData(
        competitionThemeFactory: CompetitionTheme.Factory,
        requestedCompetitions: List<Competition>,
        standingsList: List<IGroupStandingsDataModelImpl>,
        coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>,
        themeProvider: ThemeProvider,
        userProfileImage: String,
        competitionId: String?,
        isLeagueFormatSelectorEnabled: Boolean,
        scrollToTop: Boolean,
    ): AllStandingsDataModel {
        // Pages follow the order of requestedCompetitions, and a competition whose competitionId
        // is null is dropped. With requested A, B and C, where B has no id and C has no matching
        // groups, only A gets a page.
        val pages = requestedCompetitions.mapNotNull { competition ->
            val pageCompetitionId = competition.competitionId ?: return@mapNotNull null
            // Groups are matched by exact id equality and keep their order from standingsList.
            val groups = standingsList.filter { it.groupCompetitionId == pageCompetitionId }
            if (groups.isEmpty()) return@mapNotNull null
            // The value of isStandingsEnabled for this id is what marks the page as league format.
            // It decides both whether dividers are added and the page's isStandingsLeagueFormat.
            val isLeagueFormat = rsRepository.isStandingsEnabled(pageCompetitionId)
            // The divider is null when the settings have no standings content or no league-format
            // block for this id. It is still passed to withDividers on league-format pages.
            val divider = rsRepository.getContent(CoreContent.Type.STANDINGS, pageCompetitionId)
                ?.standingsLeagueFormat?.divider
            val data = groups.map { group ->
                group.toGroupStandingUIModel().let { if (isLeagueFormat) it.withDividers(divider) else it }
            }
            // Each filter once, in the order the groups bring them.
            val filters = groups.mapNotNull { it.filter }.distinctBy { it.id }
            // The footnote, the legend footnote and the ad banner are all keyed by this page's
            // competition id.
            AllStandingsPageDataModel(
                pageTitle = competition.competitionNameForLang(),
                pageLogoResId = coreUiResourceProvider.getResourcesForCompetition(pageCompetitionId)
                    .getCompetitionLogo(null),
                competitionId = pageCompetitionId,
                filters = filters,
                data = data,
                isStandingsLeagueFormat = isLeagueFormat,
                footNote = rsRepository.getStandingsFootnote(pageCompetitionId),
                footNoteTextWithLink = FootnoteTextWithLink.from(rsRepository.getStandingsLegendFootnote(pageCompetitionId)),
                adBannerModel = adBannerProvider.buildBannerModel(CoreContent.Type.STANDINGS, competitionCode = pageCompetitionId),
            )
        }
        // isLoading is false even when pages comes out empty, for example when no requested
        // competition has any groups.
        return AllStandingsDataModel(
            isLoading = false,
            scrollToTop = scrollToTop,
            pages = pages,
            profileImageUrl = userProfileImage,
        )
    }

    /** The loaded, empty hub: no pages. */
    fun buildEmptyData(
        listCompetition: List<Competition>,
        userProfileImage: String,
        isUnsetLeagueSelectionFeatureEnabled: Boolean,
        isClub: Boolean,
    ): AllStandingsDataModel = AllStandingsDataModel(
        isLoading = false,
        profileImageUrl = userProfileImage,
        isClub = isClub,
        isUnsetLeagueSelectionFeatureEnabled = isUnsetLeagueSelectionFeatureEnabled,
    )
}
