/*
 * Gathers 43 screen opener objects into one container and hands it back through a single static
 * assembly method, alongside the Dagger Factory<Openers> contract. Data moves one way: the caller
 * supplies every opener already built, createOpenersImpl passes them straight to the OpenersImpl
 * constructor, and the new container is returned. The class declares no fields and keeps no state,
 * so each call makes a fresh container and nothing is cached between calls. Its get() throws
 * rather than building, so createOpenersImpl is the one path here that yields a container.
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
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class NavigationModule_ProvideOpenersFactory : Factory<Openers> {
  // Instances are built through the companion factory method only.
  public override fun `get`(): Openers {
    throw NullPointerException()
  }

  /**
   * The companion holds no state of its own and only hosts the assembly method, so the factory
   * class never has to be instantiated to build a container.
   */
  public companion object {
    @JvmStatic
    public fun createOpenersImpl(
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
    ): OpenersImpl {
      // Arguments are passed by position in the exact order of the parameter list, 43 in all.
      // Adding, removing or reordering an opener therefore means changing the signature above,
      // this call and the OpenersImpl constructor together. Because no argument is named, a swap
      // between two slots of compatible types would still compile and put an opener in the wrong
      // place. For example, homeOpener is 27th in both the parameter list and this call, and
      // simulatorOpenerImpl is 43rd in both.
      return OpenersImpl(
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
  }
}
