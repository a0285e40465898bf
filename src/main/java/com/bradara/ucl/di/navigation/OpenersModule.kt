/*
 * Maps the navigation interfaces that features inject to the app's implementation classes. Every
 * member is an abstract @Binds, so this class is never instantiated. For each interface, Dagger
 * hands out whatever it provides for the parameter's class, and that class needs an injectable
 * constructor or a binding of its own. Dagger keys each binding only on the returned type, so a
 * second binding for an interface already listed here stops the build as a duplicate.
 * NavigationModule injects concrete classes for nearly all its openers, so only its HomeOpener
 * passes through a binding here.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.MatchLineUpOpener
import com.bradara.feature.core.navigation.MatchStatisticsOpener
import com.bradara.feature.match.MatchLineUpOpenerImpl
import com.bradara.feature.match.MatchStatisticsOpenerImpl
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.match.MatchDetailOpenerImpl
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.drawdetail.DrawDetailOpenerImpl
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.ucl.di.openers.EventCompanionOpenerImpl
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.clubdetail.ClubDetailOpenerImpl
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.ucl.di.openers.HospitalityHubOpenerImpl
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.ucl.helper.opener.StatsComparisonOpenerImpl
import com.bradara.feature.presentation.video.UefaTvVideoOpener
import com.bradara.ucl.di.openers.UefaTvVideoOpenerImpl
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.ucl.di.openers.TeamDetailOpenerImpl
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.ucl.di.openers.PlayerRankingOpenerImpl
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.ucl.di.PlayerDetailOpenerImpl
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import com.bradara.ucl.di.openers.EventCompanionSettingsOpenerImpl
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.ucl.di.openers.LandeLiaOpenerImpl
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.ucl.di.openers.TopScorerOpenerImpl
import com.bradara.feature.audiodescriptive.AudioDescriptiveOpener
import com.bradara.feature.coefficients.presentation.CoefficientsOpener
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.ucl.helper.LinkHelper
import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.MoreMenuOpener
import com.bradara.feature.core.navigation.NotificaionPermissionScreenOpener
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.OnboardingOpener
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.core.navigation.TicketingTeamDetailsOpener
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelriTiaOpener
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.feature.stats.hub.StatsHubDetailOpener
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.ucl.di.InAppBrowserOpenerImpl
import com.bradara.ucl.di.TicketingOpenerImpl
import com.bradara.ucl.di.TicketingTeamDetailsOpenerImpl
import com.bradara.ucl.di.openers.AudioDescriptiveOpenerImpl
import com.bradara.ucl.di.openers.AutoLoginTicketingBrowserOpenerImpl
import com.bradara.ucl.di.openers.CoefficientsOpenerImpl
import com.bradara.ucl.di.openers.GDPROpenerImpl
import com.bradara.ucl.di.openers.GameOpenerImpl
import com.bradara.ucl.di.openers.PodcastOpenerImpl
import com.bradara.ucl.di.openers.MoreMenuOpenerImpl
import com.bradara.ucl.di.openers.MultiMatchSelriTiaOpenerImpl
import com.bradara.ucl.di.openers.NoificaionPermissionScreenOpenerImpl
import com.bradara.ucl.di.openers.NotificationSettingsOpenerImpl
import com.bradara.ucl.di.openers.OnboardingOpenerImpl
import com.bradara.ucl.di.openers.ProfileOpenerImpl
import com.bradara.ucl.di.openers.StatsHubDetailOpenerImpl
import com.bradara.ucl.di.openers.StatsHubOpenerImpl
import com.bradara.ucl.di.openers.TeamsHubOpenerImpl
import com.bradara.ucl.helper.ArticleDetailOpenerImpl
import com.bradara.ucl.helper.opener.GalleryOpenerImpl
import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.ucl.di.openers.HistoryHubOpenerImpl
import com.bradara.feature.core.navigation.HistorySeasonHubOpener
import com.bradara.ucl.di.openers.HistorySeasonHubOpenerImpl
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.ucl.di.openers.SimulatorOpenerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.bradara.feature.core.navigation.TeamNotificationSettingsOpener
import com.bradara.ucl.di.openers.TeamNotificationSettingsPanelOpenerImpl
import com.bradara.feature.inthezone.presentation.InTheZoneOpener
import com.bradara.ucl.di.openers.InTheZoneOpenerImpl
import com.bradara.ucl.di.openers.HomeV2OpenerImpl
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.ucl.di.openers.MatchesOpenerImpl
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.ucl.di.openers.UefaTvOpenerImpl
import com.bradara.feature.presentation.main.UefaTvOpener
import com.bradara.ucl.di.openers.VideosOpenerImpl
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.helper.opener.StandingsOpenerImpl
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.ucl.ui.storyteller.MomentsHubOpenerImpl
import com.bradara.feature.core.navigation.MomentsHubOpener
import com.bradara.feature.core.navigation.DebugScreensOpener
import com.bradara.ucl.di.openers.DebugScreensOpenerImpl
import com.bradara.feature.menu.DebugNavigationItemProvider
import com.bradara.ucl.ui.drawer.DebugMenuItems

/**
 * The app's screen openers behind the interfaces that the features inject. Each opener is a
 * singleton that pushes its screen through the Navigator.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class OpenersModule {

    /**
     * To swap an implementation, change the parameter type. The new class must implement the
     * returned interface, or the binding does not compile.
     */
    @Binds
    abstract fun bindAudioDescriptiveOpener(opener: AudioDescriptiveOpenerImpl): AudioDescriptiveOpener

    @Binds
    abstract fun bindAutoLoginTicketingBrowserOpener(opener: AutoLoginTicketingBrowserOpenerImpl): AutoLoginTicketingBrowserOpener

    /**
     * CoefficientsOpenerImpl is not among the openers that NavigationModule bundles, so features
     * reach it only by injecting CoefficientsOpener.
     */
    @Binds
    abstract fun bindCoefficientsOpener(opener: CoefficientsOpenerImpl): CoefficientsOpener

    @Binds
    abstract fun bindGDPROpener(opener: GDPROpenerImpl): GDPROpener

    @Binds
    abstract fun bindGameOpener(opener: GameOpenerImpl): GameOpener

    @Binds
    abstract fun bindMoreMenuOpener(opener: MoreMenuOpenerImpl): MoreMenuOpener

    @Binds
    abstract fun bindMultiMatchSelriTiaOpener(opener: MultiMatchSelriTiaOpenerImpl): MultiMatchSelriTiaOpener

    /**
     * The method name plays no part in the binding; only the parameter type and the returned type
     * do, so both must stay as declared.
     */
    @Binds
    abstract fun bindNotificationPermissionScreenOpener(opener: NoificaionPermissionScreenOpenerImpl): NotificaionPermissionScreenOpener

    @Binds
    abstract fun bindNotificationSettingsOpener(opener: NotificationSettingsOpenerImpl): NotificationSettingsOpener

    @Binds
    abstract fun bindOnboardingOpener(opener: OnboardingOpenerImpl): OnboardingOpener

    @Binds
    abstract fun bindProfileOpener(opener: ProfileOpenerImpl): ProfileOpener

    @Binds
    abstract fun bindStatsHubOpener(opener: StatsHubOpenerImpl): StatsHubOpener

    @Binds
    abstract fun bindStatsHubDetailOpener(opener: StatsHubDetailOpenerImpl): StatsHubDetailOpener

    @Binds
    abstract fun bindTeamsHubOpener(opener: TeamsHubOpenerImpl): TeamsHubOpener

    /**
     * NavigationModule takes InAppBrowserOpenerImpl directly. Whether it and the features that
     * inject this interface share one instance depends on the class's own scope.
     */
    @Binds
    abstract fun bindInAppBrowserOpener(opener: InAppBrowserOpenerImpl): InAppBrowserOpener

    // LinkHelper is the app's only LinkNavigationHandler (article, eidos and match screens open links through it).
    @Binds
    abstract fun bindLinkNavigationHandler(linkHelper: LinkHelper): LinkNavigationHandler

    /**
     * Ticketing has two openers bound side by side, one for team details and one for the general
     * ticketing screen below.
     */
    @Binds
    abstract fun bindTicketingTeamDetailsOpener(opener: TicketingTeamDetailsOpenerImpl): TicketingTeamDetailsOpener

    @Binds
    abstract fun bindTicketingOpener(opener: TicketingOpenerImpl): TicketingOpener

    @Binds
    abstract fun bindArticleDetailOpener(opener: ArticleDetailOpenerImpl): ArticleDetailOpener

    @Binds
    abstract fun bindGalleryOpener(opener: GalleryOpenerImpl): GalleryOpener

    @Binds
    abstract fun bindPodcastOpener(opener: PodcastOpenerImpl): PodcastOpener

    @Binds
    abstract fun bindHistoryHubOpener(opener: HistoryHubOpenerImpl): HistoryHubOpener

    @Binds
    abstract fun bindHistorySeasonHubOpener(opener: HistorySeasonHubOpenerImpl): HistorySeasonHubOpener

    @Binds
    abstract fun bindSimulatorOpener(opener: SimulatorOpenerImpl): SimulatorOpener

    @Binds
    abstract fun bindTeamNotificationSettingsOpener(opener: TeamNotificationSettingsPanelOpenerImpl): TeamNotificationSettingsOpener

    /**
     * InTheZoneOpenerImpl is reachable only through this interface; NavigationModule's bundle does
     * not take it.
     */
    @Binds
    abstract fun bindInTheZoneOpener(opener: InTheZoneOpenerImpl): InTheZoneOpener

    /**
     * NavigationModule's openers bundle takes HomeOpener by interface, so both the bundle and the
     * features get HomeV2OpenerImpl through this line. Changing the home implementation is a
     * one-line change here.
     */
    @Binds
    abstract fun bindHomeOpener(opener: HomeV2OpenerImpl): HomeOpener

    @Binds
    abstract fun bindMatchesOpener(opener: MatchesOpenerImpl): MatchesOpener

    /**
     * Like the video opener further down, this opener is bound here alone and is not passed into
     * the openers bundle.
     */
    @Binds
    abstract fun bindUefaTvOpener(opener: UefaTvOpenerImpl): UefaTvOpener

    /**
     * MatchModule's detail config provider takes VideosOpener, so the match header mapper receives
     * VideosOpenerImpl through this binding.
     */
    @Binds
    abstract fun bindVideosOpener(opener: VideosOpenerImpl): VideosOpener

    @Binds
    abstract fun bindStandingsOpener(opener: StandingsOpenerImpl): StandingsOpener

    @Binds
    abstract fun bindMomentsHubOpener(opener: MomentsHubOpenerImpl): MomentsHubOpener

    @Binds
    abstract fun bindDebugScreensOpener(opener: DebugScreensOpenerImpl): DebugScreensOpener

    /**
     * This binding supplies the debug menu's items from DebugMenuItems, not a screen opener.
     */
    @Binds
    abstract fun bindDebugNavigationItemProvider(items: DebugMenuItems): DebugNavigationItemProvider

    @Binds
    abstract fun bindTopScorerOpener(opener: TopScorerOpenerImpl): TopScorerOpener

    @Binds
    abstract fun bindLandeLiaOpener(opener: LandeLiaOpenerImpl): LandeLiaOpener

    @Binds
    abstract fun bindEventCompanionSettingsOpener(opener: EventCompanionSettingsOpenerImpl): EventCompanionSettingsOpener

    /**
     * PollgamesModule's config takes PlayerDetailOpener, so it gets PlayerDetailOpenerImpl through
     * this binding. NavigationModule injects the same class directly.
     */
    @Binds
    abstract fun bindPlayerDetailOpener(opener: PlayerDetailOpenerImpl): PlayerDetailOpener

    @Binds
    abstract fun bindPlayerRankingOpener(opener: PlayerRankingOpenerImpl): PlayerRankingOpener

    @Binds
    abstract fun bindTeamDetailOpener(opener: TeamDetailOpenerImpl): TeamDetailOpener

    @Binds
    abstract fun bindUefaTvVideoOpener(opener: UefaTvVideoOpenerImpl): UefaTvVideoOpener

    /**
     * StatsComparisonOpenerImpl also serves the core interface bound further down, so two keys
     * lead to the same class. They share one instance only if that class is scoped.
     */
    @Binds
    abstract fun bindStatsComparisonOpener(opener: StatsComparisonOpenerImpl): StatsComparisonOpener

    @Binds
    abstract fun bindHospitalityHubOpener(opener: HospitalityHubOpenerImpl): HospitalityHubOpener

    /**
     * ClubDetailOpenerImpl comes from the club detail feature's package and is not part of
     * NavigationModule's bundle, so this interface is its only route.
     */
    @Binds
    internal abstract fun bindClubDetailOpener(opener: ClubDetailOpenerImpl): ClubDetailOpener

    // The core navigation's stats comparison opener (the club detail's stats), the same opener.
    @Binds
    abstract fun bindCoreStatsComparisonOpener(
        opener: StatsComparisonOpenerImpl,
    ): com.bradara.feature.core.navigation.StatsComparisonOpener

    /**
     * NavigationModule's bundle takes EventCompanionOpenerImpl directly, while features that
     * inject EventCompanionOpener reach the same class here.
     */
    @Binds
    abstract fun bindEventCompanionOpener(opener: EventCompanionOpenerImpl): EventCompanionOpener

    @Binds
    abstract fun bindDrawDetailOpener(opener: DrawDetailOpenerImpl): DrawDetailOpener

    /**
     * PollgamesModule's config takes MatchDetailOpener and so resolves here. NavigationModule
     * injects MatchDetailOpenerImpl directly under the name matchDetailOpenerRouter.
     */
    @Binds
    internal abstract fun bindMatchDetailOpener(opener: MatchDetailOpenerImpl): MatchDetailOpener

    /**
     * NavigationModule injects MatchLineUpOpenerImpl by class; this binding serves features that
     * ask for the interface.
     */
    @Binds
    abstract fun bindMatchLineUpOpener(opener: MatchLineUpOpenerImpl): MatchLineUpOpener

    /**
     * Like the line-up opener, this implementation is also injected by class in NavigationModule's
     * bundle.
     */
    @Binds
    internal abstract fun bindMatchStatisticsOpener(opener: MatchStatisticsOpenerImpl): MatchStatisticsOpener
}
