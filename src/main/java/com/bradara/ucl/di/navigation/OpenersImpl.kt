/*
 * Gathers navigation opener implementations from the dependency graph and exposes a fixed subset
 * of them through the Openers interface. Most constructor parameters are received and then
 * dropped. Only teamDetail, matchDetail, matchLineUp, matchGroupDetail and home stay as
 * constructor properties. Profile, playerDetail, inAppBrowserOpener, articleDetails, videos and
 * gdpr are copied into body properties typed as their interfaces. Every override reads a val, so
 * each read returns the same instance for the life of one OpenersImpl.
 */
package com.bradara.ucl.di.navigation

import com.bradara.android.core.base.Openers
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchGroupDetailOpener
import com.bradara.feature.core.navigation.MatchLineUpOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.drawdetail.DrawDetailOpenerImpl
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.match.MatchDetailOpenerImpl
import com.bradara.feature.match.MatchGroupDetailOpenerImpl
import com.bradara.feature.match.MatchLineUpOpenerImpl
import com.bradara.feature.match.MatchStatisticsOpenerImpl
import com.bradara.ucl.di.InAppBrowserOpenerImpl
import com.bradara.ucl.di.PlayerDetailOpenerImpl
import com.bradara.ucl.di.TicketingOpenerImpl
import com.bradara.ucl.di.TicketingTeamDetailsOpenerImpl
import com.bradara.ucl.di.openers.AudioDescriptiveOpenerImpl
import com.bradara.ucl.di.openers.AutoLoginTicketingBrowserOpenerImpl
import com.bradara.ucl.di.openers.DebugScreensOpenerImpl
import com.bradara.ucl.di.openers.EventCompanionOpenerImpl
import com.bradara.ucl.di.openers.EventCompanionSettingsOpenerImpl
import com.bradara.ucl.di.openers.GDPROpenerImpl
import com.bradara.ucl.di.openers.GameOpenerImpl
import com.bradara.ucl.di.openers.HistoryHubOpenerImpl
import com.bradara.ucl.di.openers.HistorySeasonHubOpenerImpl
import com.bradara.ucl.di.openers.HospitalityHubOpenerImpl
import com.bradara.ucl.di.openers.MatchesOpenerImpl
import com.bradara.ucl.di.openers.MoreMenuOpenerImpl
import com.bradara.ucl.di.openers.MultiMatchSelriTiaOpenerImpl
import com.bradara.ucl.di.openers.NoificaionPermissionScreenOpenerImpl
import com.bradara.ucl.di.openers.NotificationSettingsOpenerImpl
import com.bradara.ucl.di.openers.OnboardingOpenerImpl
import com.bradara.ucl.di.openers.PlayerRankingOpenerImpl
import com.bradara.ucl.di.openers.PodcastOpenerImpl
import com.bradara.ucl.di.openers.ProfileOpenerImpl
import com.bradara.ucl.di.openers.SimulatorOpenerImpl
import com.bradara.ucl.di.openers.StatsHubDetailOpenerImpl
import com.bradara.ucl.di.openers.StatsHubOpenerImpl
import com.bradara.ucl.di.openers.TeamDetailOpenerImpl
import com.bradara.ucl.di.openers.TeamNotificationSettingsPanelOpenerImpl
import com.bradara.ucl.di.openers.TeamsHubOpenerImpl
import com.bradara.ucl.di.openers.TopScorerOpenerImpl
import com.bradara.ucl.di.openers.VideosOpenerImpl
import com.bradara.ucl.di.openers.LandeLiaOpenerImpl
import com.bradara.ucl.helper.ArticleDetailOpenerImpl
import com.bradara.ucl.helper.opener.GalleryOpenerImpl
import com.bradara.ucl.helper.opener.StandingsOpenerImpl
import com.bradara.ucl.helper.opener.StatsComparisonOpenerImpl
import com.bradara.ucl.ui.storyteller.MomentsHubOpenerImpl

// Only the openers exposed through Openers are kept; the other parameters are accepted but not stored.
internal class OpenersImpl(
    playerDetail: PlayerDetailOpenerImpl,
    inAppBrowserOpener: InAppBrowserOpenerImpl,
    private val teamDetail: TeamDetailOpenerImpl,
    playerRanking: PlayerRankingOpenerImpl,
    drawDetail: DrawDetailOpenerImpl,
    standings: StandingsOpenerImpl,
    private val matchDetail: MatchDetailOpenerImpl,
    historyHub: HistoryHubOpenerImpl,
    historySeasonHub: HistorySeasonHubOpenerImpl,
    hospitalityHub: HospitalityHubOpenerImpl,
    private val matchLineUp: MatchLineUpOpenerImpl,
    private val matchGroupDetail: MatchGroupDetailOpenerImpl,
    matchStatistics: MatchStatisticsOpenerImpl,
    podcast: PodcastOpenerImpl,
    statsHub: StatsHubOpenerImpl,
    statsHubDetail: StatsHubDetailOpenerImpl,
    multiMatchSelritia: MultiMatchSelriTiaOpenerImpl,
    gallery: GalleryOpenerImpl,
    articleDetails: ArticleDetailOpenerImpl,
    videos: VideosOpenerImpl,
    gdpr: GDPROpenerImpl,
    autoLoginTicketingBrowser: AutoLoginTicketingBrowserOpenerImpl,
    game: GameOpenerImpl,
    eventCompanion: EventCompanionOpenerImpl,
    onboarding: OnboardingOpenerImpl,
    teamsHub: TeamsHubOpenerImpl,
    private val home: HomeOpener,
    matches: MatchesOpenerImpl,
    moreMenu: MoreMenuOpenerImpl,
    landeLia: LandeLiaOpenerImpl,
    topScorer: TopScorerOpenerImpl,
    notificationSettings: NotificationSettingsOpenerImpl,
    notificaionPermissionScreen: NoificaionPermissionScreenOpenerImpl,
    profile: ProfileOpenerImpl,
    debug: DebugScreensOpenerImpl,
    ticketing: TicketingOpenerImpl,
    ticketingTeamDeatils: TicketingTeamDetailsOpenerImpl,
    teamNotificationSetttings: TeamNotificationSettingsPanelOpenerImpl,
    statsComparison: StatsComparisonOpenerImpl,
    ecSettings: EventCompanionSettingsOpenerImpl,
    audioDescriptiveOpener: AudioDescriptiveOpenerImpl,
    momentsHubOpener: MomentsHubOpenerImpl,
    simulatorOpener: SimulatorOpenerImpl,
) : Openers {

    // The right-hand profile is the constructor parameter, because parameters shadow same-named
    // properties in initializers. The ProfileOpenerImpl is stored here typed as ProfileOpener.
    override val profile: ProfileOpener = profile
    // Assigning PlayerDetailOpenerImpl to a PlayerDetailOpener property compiles only while the
    // impl implements that interface. This private copy is what playerDetailOpener hands out.
    private val playerDetail: PlayerDetailOpener = playerDetail
    // Holds the ArticleDetailOpenerImpl parameter typed as ArticleDetailOpener, which
    // articleDetailOpener returns.
    private val articleDetails: ArticleDetailOpener = articleDetails
    // VideosOpener comes from the video feature package, not feature.core.navigation.
    // VideosOpenerImpl must implement it for this assignment to compile.
    private val videos: VideosOpener = videos
    // Keeps the GDPROpenerImpl typed as GDPROpener for gdprOpener.
    private val gdpr: GDPROpener = gdpr

    // Returns the private field, not a fresh opener, so repeated reads yield one shared instance.
    override val playerDetailOpener: PlayerDetailOpener
        get() = playerDetail
    // Stored directly like profile, with no getter. The initializer's inAppBrowserOpener is the
    // constructor parameter that shadows this property.
    override val inAppBrowserOpener: InAppBrowserOpener = inAppBrowserOpener
    // teamDetail is a constructor property of type TeamDetailOpenerImpl. The getter only widens it
    // to TeamDetailOpener.
    override val teamDetailOpener: TeamDetailOpener
        get() = teamDetail
    // Same pattern as teamDetailOpener: the private MatchDetailOpenerImpl is returned under its
    // interface type.
    override val matchDetailOpener: MatchDetailOpener
        get() = matchDetail
    // Returns the stored MatchLineUpOpenerImpl widened to MatchLineUpOpener.
    override val matchLineUpOpener: MatchLineUpOpener
        get() = matchLineUp
    // Returns the stored MatchGroupDetailOpenerImpl widened to MatchGroupDetailOpener.
    override val matchGroupDetailOpener: MatchGroupDetailOpener
        get() = matchGroupDetail
    // Reads the interface-typed body property articleDetails, not the constructor parameter, which
    // getters cannot see.
    override val articleDetailOpener: ArticleDetailOpener
        get() = articleDetails
    // Returns the videos body property set from the VideosOpenerImpl parameter.
    override val videosOpener: VideosOpener
        get() = videos
    // Returns the gdpr body property set from the GDPROpenerImpl parameter.
    override val gdprOpener: GDPROpener
        get() = gdpr
    // home is already declared as HomeOpener in the constructor, so no widening happens. Any
    // HomeOpener binding can fill it.
    override val homeOpener: HomeOpener
        get() = home
}
