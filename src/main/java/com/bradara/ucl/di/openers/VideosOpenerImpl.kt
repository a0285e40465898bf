/*
 * Routes video requests either to the video list player or to the highlights login screen,
 * depending on whether the video's subtype needs a logged-in user. openTeaser checks isAvailableOn
 * first. When that passes, it plays the teaser through playVideo. Otherwise it attaches the login
 * fragment carrying the teaser, season and phase. playVideo fills in the preroll application id
 * from the distribution settings and falls back to the selected competition's id before attaching
 * the player fragment.
 */
package com.bradara.ucl.di.openers

import android.content.Context
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.euro2016.R
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.ucl.ui.highlights.HighlightsLoginFragmentBuilder
import com.bradara.ucl.ui.videoplayer.VideosListComposeFragmentBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideosOpenerImpl @Inject constructor(
    private val navigator: Navigator,
    @ApplicationContext private val context: Context,
    private val competitionSwitcher: CompetitionSwitcher,
    private val loginManagerProvider: LoginManagerProvider

) : VideosOpener {
    override fun isAvailableOn(subType: String?, publicationDate: Date?): Boolean {
        // Only these two exact subtype strings count as highlights; matching is case-sensitive and
        // a null subType never matches.
        val isHighlightsVideo = subType in listOf("Highlights", "Medium Highlights")
        // published within the last 24 hours
        val isRecentMediumHighlight = (subType != "Medium Highlights") && publicationDate != null && ((System.currentTimeMillis() - publicationDate.time) <= 86_400_000L)
        // Any subtype other than the two highlights names, null included, is available without
        // login; a highlights subtype also passes when the user is logged in or
        // isRecentMediumHighlight holds.
        return !isHighlightsVideo || loginManagerProvider.isLoggedIn() || isRecentMediumHighlight
    }

    override fun openVideo(competitionId: String, videoId: String, videoTitle: String?, subType: String?) {
        val fragment = HighlightsLoginFragmentBuilder(competitionId)
            .apply {
                this.videoId(videoId)
                hasBottomNavigation(false)
                // An empty title is skipped just like a null one, so the builder never receives an
                // empty title.
                if (!videoTitle.isNullOrEmpty()) this.videoTitle(videoTitle)
                subType?.let { this.subType(it) }
            }.build()

        navigator.attachFragment(fragment)
    }

    override fun openTeaser(competitionId: String, highlightsVideo: ContentTeaser, seasonYear: String?, phase: String?) {
        if (isAvailableOn(highlightsVideo.subType, highlightsVideo.publicationDate)) {
            // The player title is always the localized highlights tab label, not a title taken
            // from the teaser.
            playVideo(
                VideoParams(
                    competitionId = competitionId,
                    videoId = highlightsVideo.id,
                    playlistSubType = highlightsVideo.subType,
                    videoTitle = context.getString(R.string.all_stories_tab_highlights)
                )
            )
        } else {
            val fragment = HighlightsLoginFragmentBuilder(competitionId).apply {
                seasonYear?.let { this.seasonYear(it) }
                phase?.let { this.phase(it) }
                contentTeaser(highlightsVideo)
                hasBottomNavigation(false)
            }.build()

            navigator.attachFragment(fragment)
        }
    }

    override fun playVideo(params: VideoParams) {
        val distributionInfo = SettingsHelper.rsRepository.getDistribution(context)
        val applicationId = distributionInfo?.preroll?.applicationId

        // A null or empty competitionId in the params is replaced by the currently selected
        // competition's id, so "" becomes the switcher's id while "abc" is kept.
        val competitionId = params.competitionId.takeIf { it.isNullOrEmpty().not() } ?: competitionSwitcher.getSelectedCompetition().competitionId

        val composeArgs = params.copy(
            applicationId = applicationId,
            competitionId = competitionId
        )
        val fragment = VideosListComposeFragmentBuilder(composeArgs).build()
        navigator.attachFragment(fragment)
    }
}
