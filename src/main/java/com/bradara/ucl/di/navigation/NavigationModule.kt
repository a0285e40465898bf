/*
 * Binds the Navigator and LoginManagerProvider interfaces to the app's implementations, and
 * gathers the opener implementations into one OpenersImpl behind the Openers interface. Each
 * provider only returns or wraps what Dagger injects, so how many instances exist depends on the
 * scopes of the injected classes, not on this module. Nearly every opener parameter names a
 * concrete class, so it is resolved through that class's own constructor binding rather than
 * through OpenersModule. The exception is homeOpener, which takes the HomeOpener interface and so
 * gets whatever OpenersModule binds to it. The OpenersImpl arguments are positional and must
 * follow its constructor order.
 */
package com.bradara.ucl.di.navigation

import com.bradara.android.core.base.Openers
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.drawdetail.DrawDetailOpenerImpl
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
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app's navigator, its sign-in state and the bundle of openers that the core screens read.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object NavigationModule {

    /**
     * A provider that returns its argument works like a binding: injecting Navigator yields what
     * Dagger supplies for LegacyNavigatorImpl, which therefore needs its own binding.
     * PollgamesModule's config takes Navigator, so it receives this implementation.
     */
    @Provides
    fun provideNavigator(navigator: LegacyNavigatorImpl): Navigator = navigator

    /**
     * Same pattern as the navigator above. PollgamesModule and MatchModule take
     * LoginManagerProvider, so their configs receive LoginManagerProviderImpl through this
     * provider. No scope is added here, so any sharing of that instance rests on the class itself.
     */
    @Provides
    fun provideLoginManagerProvider(loginManagerProvider: LoginManagerProviderImpl): LoginManagerProvider =
        loginManagerProvider

    /**
     * A new bundle on every call; the openers in it are singletons.
     */
    @Provides
    fun provideOpeners(
        playerDetailOpenerImpl: PlayerDetailOpenerImpl,
        inAppBrowserOpenerImpl: InAppBrowserOpenerImpl,
        teamDetailOpenerImpl: TeamDetailOpenerImpl,
        playerRankingOpenerImpl: PlayerRankingOpenerImpl,
        drawDetailOpenerImpl: DrawDetailOpenerImpl,
        standingsOpenerImpl: StandingsOpenerImpl,
        matchDetailOpenerRouter: MatchDetailOpenerImpl,
        historyHubOpenerImpl: HistoryHubOpenerImpl,
        historySeasonHubOpenerImpl: HistorySeasonHubOpenerImpl,
        hospitalityHubOpenerImpl: HospitalityHubOpenerImpl,
        matchLineUpOpenerImpl: MatchLineUpOpenerImpl,
        matchGroupDetailFragmentOpenerImpl: MatchGroupDetailOpenerImpl,
        matchStatisticsOpenerImpl: MatchStatisticsOpenerImpl,
        podcastOpenerImpl: PodcastOpenerImpl,
        statsHubOpenerImpl: StatsHubOpenerImpl,
        statsHubDetailOpenerImpl: StatsHubDetailOpenerImpl,
        multiMatchSelritiaOpenerImpl: MultiMatchSelriTiaOpenerImpl,
        galleryOpenerImpl: GalleryOpenerImpl,
        articleDetailOpenerImpl: ArticleDetailOpenerImpl,
        videosOpenerImpl: VideosOpenerImpl,
        gdprOpenerImpl: GDPROpenerImpl,
        autoLoginTicketingBrowserOpenerImpl: AutoLoginTicketingBrowserOpenerImpl,
        gameOpenerImpl: GameOpenerImpl,
        eventCompanionOpenerImpl: EventCompanionOpenerImpl,
        onboardingOpenerImpl: OnboardingOpenerImpl,
        teamsHubOpenerImpl: TeamsHubOpenerImpl,
        homeOpener: HomeOpener,
        matchesOpenerImpl: MatchesOpenerImpl,
        moreMenuOpenerImpl: MoreMenuOpenerImpl,
        landeLiaOpenerImpl: LandeLiaOpenerImpl,
        topScorerOpenerImpl: TopScorerOpenerImpl,
        notificationSettingsOpenerImpl: NotificationSettingsOpenerImpl,
        notificaionPermissionScreenOpenerImpl: NoificaionPermissionScreenOpenerImpl,
        profileOpenerImpl: ProfileOpenerImpl,
        debugScreensOpenerImpl: DebugScreensOpenerImpl,
        ticketingOpenerImpl: TicketingOpenerImpl,
        ticketingTeamDetailsOpenerImpl: TicketingTeamDetailsOpenerImpl,
        teamNotificationSettingsPanelOpenerImpl: TeamNotificationSettingsPanelOpenerImpl,
        statsComparisonOpenerImpl: StatsComparisonOpenerImpl,
        eventCompanionSettingsOpenerImpl: EventCompanionSettingsOpenerImpl,
        audioDescriptiveOpenerImpl: AudioDescriptiveOpenerImpl,
        momentsHubOpenerImpl: MomentsHubOpenerImpl,
        simulatorOpenerImpl: SimulatorOpenerImpl,
    ): Openers = OpenersImpl(
        playerDetailOpenerImpl, inAppBrowserOpenerImpl, teamDetailOpenerImpl,
        playerRankingOpenerImpl, drawDetailOpenerImpl, standingsOpenerImpl, matchDetailOpenerRouter,
        historyHubOpenerImpl, historySeasonHubOpenerImpl, hospitalityHubOpenerImpl,
        matchLineUpOpenerImpl, matchGroupDetailFragmentOpenerImpl, matchStatisticsOpenerImpl,
        podcastOpenerImpl, statsHubOpenerImpl, statsHubDetailOpenerImpl, multiMatchSelritiaOpenerImpl,
        galleryOpenerImpl, articleDetailOpenerImpl, videosOpenerImpl, gdprOpenerImpl,
        autoLoginTicketingBrowserOpenerImpl, gameOpenerImpl, eventCompanionOpenerImpl,
        onboardingOpenerImpl, teamsHubOpenerImpl, homeOpener, matchesOpenerImpl, moreMenuOpenerImpl,
        landeLiaOpenerImpl, topScorerOpenerImpl, notificationSettingsOpenerImpl,
        notificaionPermissionScreenOpenerImpl, profileOpenerImpl, debugScreensOpenerImpl,
        ticketingOpenerImpl, ticketingTeamDetailsOpenerImpl, teamNotificationSettingsPanelOpenerImpl,
        statsComparisonOpenerImpl, eventCompanionSettingsOpenerImpl, audioDescriptiveOpenerImpl,
        momentsHubOpenerImpl, simulatorOpenerImpl
    )
}
