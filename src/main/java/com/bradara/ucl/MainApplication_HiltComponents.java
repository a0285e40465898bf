/*
 * Declares the Dagger component tree for the app: one root component for the application, plus
 * subcomponents for retained activity state, activities, view models, fragments, views, views
 * inside fragments and services. Each component is an abstract class whose implemented interfaces
 * are the injectors and entry points that code reaches by casting a component instance to them.
 * Children are reached through builder entry points on their parent: the root hands out
 * retained-activity and service builders, the retained component hands out activity builders, the
 * activity component hands out fragment and view builders, and the fragment component hands out
 * view-with-fragment builders. Because of this chain, components must be built top-down, and each
 * scope annotation ties its scoped bindings to the lifetime of one instance of that component.
 */
package com.bradara.ucl;

import com.example.android.uamp.media.MusicService_GeneratedInjector;
import com.bradara.android.core.component.eidosliveblog.DebugMatchWrapperDataRelatedFragment_GeneratedInjector;
import com.bradara.android.core.ui.base.BaseFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.standings.MatchStandingsComposeFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchdetail.statistics.MatchStatisticsFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchgroupdetail.fragment.FormGuideMatchGroupDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchgroupdetail.fragment.GroupStandingsMatchGroupDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchgroupdetail.fragment.HeadToHeadMatchGroupDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchgroupdetail.fragment.InjuriesMatchGroupDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.matchgroupdetail.fragment.StatisticsMatchGroupDetailFragment_GeneratedInjector;
import com.bradara.android.core.ui.settings.EcSettingsFragment_GeneratedInjector;
import com.bradara.android.core.ui.settings.NotificationSettingsFragment_GeneratedInjector;
import com.bradara.feature.audiodescriptive.service.LivestreamPlayService_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.StandingPageNoteFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.common.DemoComposableSheetFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragmentApi26Impl_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragmentApi26Impl_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.VideoArticleFragmentApi26Impl_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.VideoArticleFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardComposableFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsPlayerFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueHomeFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup.CreateOrJoinBottomSheetDialogFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendBottomSheetFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.LeagueCodeCard_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.league.settings.LeagueSettingsFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.LeagueStandingComposableFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedBottomSheetFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.maintenance.MaintenanceFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.ComposePointSummaryFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.potm.POTMFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.pre_tutorial.PreTutorialFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillBottomSheetDialog_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.SaveTeamPromoBottomDialog_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamBottomDialogFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.splash.FilterViewFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.stats.PlayerStatsFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubstituteTeamFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection.CaptainSelectionFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.LateOnBoardingFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.TransferWarningFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team.SaveTeamFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.TransferHistoryFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment_GeneratedInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialFragment_GeneratedInjector;
import com.bradara.ucl.di.push.NotificationListenerEntryPoint;
import com.bradara.ucl.di.startup.InitializerEntryPoint;
import com.bradara.ucl.ui.MainActivity_GeneratedInjector;
import com.bradara.ucl.ui.article.ArticleDetailDialogFragment_GeneratedInjector;
import com.bradara.ucl.ui.article.ArticleDetailFragment_GeneratedInjector;
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragment_GeneratedInjector;
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveFragment_GeneratedInjector;
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveLanguageSelectorFragment_GeneratedInjector;
import com.bradara.ucl.ui.autologinticketing.AutoLoginTicketingBrowserFragment_GeneratedInjector;
import com.bradara.ucl.ui.base.ComposeScreenFragment_GeneratedInjector;
import com.bradara.ucl.ui.coefficients.CoefficientsFragment_GeneratedInjector;
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.drawer.MoreMenuFragment_GeneratedInjector;
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.eventcompaniononboarding.LocationPrimingComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.alviro.AlviRoBackComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.alviro.AlviRoBenefitDetailComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.gallery.GalleryDetailFragment_GeneratedInjector;
import com.bradara.ucl.ui.gallery.GalleryFragment_GeneratedInjector;
import com.bradara.ucl.ui.games.GamingHostFragment_GeneratedInjector;
import com.bradara.ucl.ui.calmetra.PrizeBottomSheetFragment_GeneratedInjector;
import com.bradara.ucl.ui.highlights.HighlightsLoginFragment_GeneratedInjector;
import com.bradara.ucl.ui.history.HistoryHubFragment_GeneratedInjector;
import com.bradara.ucl.ui.history.HistorySeasonHubFragment_GeneratedInjector;
import com.bradara.ucl.ui.homefeed.ElriFenFavTeamDialogFragment_GeneratedInjector;
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2_GeneratedInjector;
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.inthezone.InTheZoneFragment_GeneratedInjector;
import com.bradara.ucl.ui.multimatchliveblog.MultiMatchSelritiaFragment_GeneratedInjector;
import com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.favouriteclubs.OnboardingFavouriteClubsFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.followingclubs.OnboardingFollowingClubsSelectorFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenFragment_GeneratedInjector;
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragment_GeneratedInjector;
import com.bradara.ucl.ui.player.PlayerDetailComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.playerranking.PlayerRankingFilterBottomSheetDialogFragment_GeneratedInjector;
import com.bradara.ucl.ui.playerranking.PlayerRankingFragment_GeneratedInjector;
import com.bradara.ucl.ui.playerranking.detailed.DetailedPlayerRankingFragment_GeneratedInjector;
import com.bradara.ucl.ui.podcastfragment.PodcastFragment_GeneratedInjector;
import com.bradara.ucl.ui.profile.ProfileFragment_GeneratedInjector;
import com.bradara.ucl.ui.settings.item.TestUniversalLinksFragment_GeneratedInjector;
import com.bradara.ucl.ui.simulator.SimulatorFragment_GeneratedInjector;
import com.bradara.ucl.ui.standings.AllStandingsHubFragment_GeneratedInjector;
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.statsComparison.StatsComparisonComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.statshub.StatsHubDetailFragment_GeneratedInjector;
import com.bradara.ucl.ui.statshub.StatsHubFragment_GeneratedInjector;
import com.bradara.ucl.ui.storyteller.StorytellerMomentsHubFragment_GeneratedInjector;
import com.bradara.ucl.ui.teamdetail.TeamDetailComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.teams.teams.TeamsHubFragment_GeneratedInjector;
import com.bradara.ucl.ui.teams.landelia.LandeLiaFragment_GeneratedInjector;
import com.bradara.ucl.ui.ticketing.TicketingComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.topscorer.TopScorerFragment_GeneratedInjector;
import com.bradara.ucl.ui.uefatv.UefaTvFragment_GeneratedInjector;
import com.bradara.ucl.ui.uefatv.UefaTvVideoFragment_GeneratedInjector;
import com.bradara.ucl.ui.videoplayer.VideosListComposeFragment_GeneratedInjector;
import com.bradara.ucl.ui.webview.InAppBrowserFragment_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Outer holder with no fields or methods of its own. It only groups the nested components and
 * modules under one name, such as MainApplication_HiltComponents.SingletonC. Nothing creates an
 * instance of it.
 */
public final class MainApplication_HiltComponents {
  /**
   * Declares no bindings or subcomponents in its body. DisableInstallInCheck exempts it from
   * Hilt's rule that every module must name a target component with InstallIn. This module names
   * none, so without the flag the build would reject it.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  /**
   * Builder module paired by name with ActivityC. Like the retained one above, its body is empty
   * and it relies on DisableInstallInCheck to pass Hilt's InstallIn validation.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  /**
   * Builder module paired by name with ViewModelC. Its body is empty and, as with the others, it
   * is exempt from the InstallIn check rather than being installed anywhere.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  /**
   * Builder module paired by name with FragmentC. Its body is empty. Removing the
   * DisableInstallInCheck flag would make Hilt's module validation fail, because the module has no
   * InstallIn target.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  /**
   * Builder module paired by name with ViewC. Its body is empty and it carries the same
   * install-check exemption as its siblings.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  /**
   * Builder module paired by name with ViewWithFragmentC. Its body is empty and it is exempt from
   * the InstallIn requirement.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  /**
   * Builder module paired by name with ServiceC. Its body is empty and it is exempt from the
   * InstallIn requirement, like the other six builder modules.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  /**
   * Root component, the only one marked Component rather than Subcomponent, so Dagger builds it
   * directly and every other component descends from it. It carries both the jakarta and javax
   * Singleton annotations, so a binding scoped with either one can live here as a single instance.
   * Implementing MainApplication_GeneratedInjector lets the application be member-injected by
   * casting this component. The two builder entry points are how retained-activity and service
   * components get created. The remaining interfaces let code outside injection read bindings or
   * the fragment context flag from the application component.
   */
  @Component
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      NotificationListenerEntryPoint,
      InitializerEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Sits between the root and each activity. ActivityRetainedScoped bindings get one instance per
   * component instance, and under Hilt that instance outlives configuration changes of the
   * activity that owns it. The activity builder entry point means every ActivityC is built from
   * one of these, so this component has to exist before its activity's component. The lifecycle
   * entry point exposes the retained lifecycle, so code can react when this component's owner is
   * cleared.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Dagger implements this empty builder from the methods inherited from Hilt's
     * ActivityRetainedComponentBuilder. The root component returns it through its
     * retained-component builder entry point. Declaring no methods here keeps the builder exactly
     * as the Hilt managers expect when they call it.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for one activity instance. Among activities, only MainActivity's injector is listed,
   * so it is the only activity member-injected through this class. The two view-model entry points
   * supply the default factory and the creator used to build view-model components for this
   * activity. The fragment and view builder entry points make this the parent of every FragmentC
   * and ViewC. ActivityScoped bindings are shared by all fragments and views built beneath one
   * instance.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Takes the activity instance through the inherited ActivityComponentBuilder methods before
     * build. It is obtained from ActivityRetainedC, so an activity component cannot be created
     * without a retained component to come from.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One component per view model. ViewModelScoped bindings are shared only among objects injected
   * into that same view model, and they do not outlive it. The factories entry point exposes the
   * view-model factories that HiltViewModelFactory looks up by class when a view model is
   * requested. If a view model has no entry reachable here, it cannot be created through that
   * factory.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Gets its inputs, such as the view model's saved state, through the inherited
     * ViewModelComponentBuilder methods. It is reached through the view-model creator entry point
     * on ActivityC rather than directly from a parent component's builder entry point.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Every fragment injected through this component needs its injector interface listed here.
   * Injection casts this component to that interface, so a fragment left off the list fails with a
   * ClassCastException when it is attached. Two classes are both named MatchesFragment. The
   * fantasy one is imported, so the com.bradara.ucl.ui.matchesScreen one must stay fully qualified.
   * Importing both would clash on the simple name.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements DebugMatchWrapperDataRelatedFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      MatchDetailFragmentV2_GeneratedInjector,
      MatchLineUpFragment_GeneratedInjector,
      MatchStandingsComposeFragment_GeneratedInjector,
      MatchStatisticsFragment_GeneratedInjector,
      FormGuideMatchGroupDetailFragment_GeneratedInjector,
      GroupStandingsMatchGroupDetailFragment_GeneratedInjector,
      HeadToHeadMatchGroupDetailFragment_GeneratedInjector,
      InjuriesMatchGroupDetailFragment_GeneratedInjector,
      StatisticsMatchGroupDetailFragment_GeneratedInjector,
      EcSettingsFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector,
      FantasyFragment_GeneratedInjector,
      StandingPageNoteFragment_GeneratedInjector,
      DemoComposableSheetFragment_GeneratedInjector,
      ArticleFragmentApi26Impl_GeneratedInjector,
      ArticleFragment_GeneratedInjector,
      ArticlesFragmentApi26Impl_GeneratedInjector,
      ArticlesFragment_GeneratedInjector,
      VideoArticleFragmentApi26Impl_GeneratedInjector,
      VideoArticleFragment_GeneratedInjector,
      FixturesBottomSheetFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MyTeamFragment_GeneratedInjector,
      OverviewFragment_GeneratedInjector,
      HowToScoreDialogFragment_GeneratedInjector,
      LeagueDashboardComposableFragment_GeneratedInjector,
      LeagueMDStatsPlayerFragment_GeneratedInjector,
      LeagueHomeFragment_GeneratedInjector,
      CreateOrJoinBottomSheetDialogFragment_GeneratedInjector,
      InviteYourFriendBottomSheetFragment_GeneratedInjector,
      LeagueCodeCard_GeneratedInjector,
      LeagueSettingsFragment_GeneratedInjector,
      LeagueStandingComposableFragment_GeneratedInjector,
      NewManagerAddedBottomSheetFragment_GeneratedInjector,
      MaintenanceFragment_GeneratedInjector,
      MatchesFragment_GeneratedInjector,
      MatchDetailComposeFragment_GeneratedInjector,
      NotificationChannelSettingsDialogFragment_GeneratedInjector,
      OtherUserTeamFragment_GeneratedInjector,
      ComposePointSummaryFragment_GeneratedInjector,
      POTMFragment_GeneratedInjector,
      PreTutorialFragment_GeneratedInjector,
      PlayerProfileBottomSheetDialogNew_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      TransferSearchFilterFragment_GeneratedInjector,
      PriceBottomSheetDialog_GeneratedInjector,
      SkillBottomSheetDialog_GeneratedInjector,
      TeamFilterBottomSheetDialog_GeneratedInjector,
      SaveTeamPromoBottomDialog_GeneratedInjector,
      ShareTeamBottomDialogFragment_GeneratedInjector,
      FilterViewFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      PlayerStatsFragment_GeneratedInjector,
      SubstituteTeamFragment_GeneratedInjector,
      CaptainSelectionFragment_GeneratedInjector,
      Playing11Fragment_GeneratedInjector,
      CreatePlayerFilterFragment_GeneratedInjector,
      LateOnBoardingFragment_GeneratedInjector,
      TransferWarningFragment_GeneratedInjector,
      SaveTeamFragment_GeneratedInjector,
      SaveTeamNameFragment_GeneratedInjector,
      SquadSelectionFragment_GeneratedInjector,
      EditTeamNameFragment_GeneratedInjector,
      TransferTeamFragment_GeneratedInjector,
      TransferHistoryFragment_GeneratedInjector,
      TransferSummaryFragment_GeneratedInjector,
      TutorialFragment_GeneratedInjector,
      ArticleDetailDialogFragment_GeneratedInjector,
      ArticleDetailFragment_GeneratedInjector,
      ArticleSelectorDebugFragment_GeneratedInjector,
      AudioDescriptiveFragment_GeneratedInjector,
      AudioDescriptiveLanguageSelectorFragment_GeneratedInjector,
      AutoLoginTicketingBrowserFragment_GeneratedInjector,
      ComposeScreenFragment_GeneratedInjector,
      CoefficientsFragment_GeneratedInjector,
      UserTicketsDebugComposeFragment_GeneratedInjector,
      GoalCelebrationDebugComposeFragment_GeneratedInjector,
      DrawDetailComposeFragment_GeneratedInjector,
      MoreMenuFragment_GeneratedInjector,
      EventCompanionGuidesComposeFragment_GeneratedInjector,
      EventCompanionComposeFragment_GeneratedInjector,
      EventCompanionMatchesComposeFragment_GeneratedInjector,
      EventCompanionOnboardingComposeFragment_GeneratedInjector,
      LocationPrimingComposeFragment_GeneratedInjector,
      AlviRoBackComposeFragment_GeneratedInjector,
      AlviRoBenefitDetailComposeFragment_GeneratedInjector,
      GalleryDetailFragment_GeneratedInjector,
      GalleryFragment_GeneratedInjector,
      GamingHostFragment_GeneratedInjector,
      PrizeBottomSheetFragment_GeneratedInjector,
      HighlightsLoginFragment_GeneratedInjector,
      HistoryHubFragment_GeneratedInjector,
      HistorySeasonHubFragment_GeneratedInjector,
      ElriFenFavTeamDialogFragment_GeneratedInjector,
      HomeFeedFragmentV2_GeneratedInjector,
      HospitalityComposeFragment_GeneratedInjector,
      InTheZoneFragment_GeneratedInjector,
      com.bradara.ucl.ui.matchesScreen.MatchesFragment_GeneratedInjector,
      MultiMatchSelritiaFragment_GeneratedInjector,
      TeamNotificationSettingsBottomSheetFragment_GeneratedInjector,
      UpdateDialogFragment_GeneratedInjector,
      OnboardingFavouriteClubsFragment_GeneratedInjector,
      OnboardingFollowingClubsSelectorFragment_GeneratedInjector,
      OnboardingGdprScreenFragment_GeneratedInjector,
      NotificationPermissionScreenFragment_GeneratedInjector,
      SplashScreenFragment_GeneratedInjector,
      PlayerDetailComposeFragment_GeneratedInjector,
      PlayerRankingFilterBottomSheetDialogFragment_GeneratedInjector,
      PlayerRankingFragment_GeneratedInjector,
      DetailedPlayerRankingFragment_GeneratedInjector,
      PodcastFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      TestUniversalLinksFragment_GeneratedInjector,
      SimulatorFragment_GeneratedInjector,
      AllStandingsHubFragment_GeneratedInjector,
      StandingsDetailComposeFragment_GeneratedInjector,
      StatsComparisonComposeFragment_GeneratedInjector,
      StatsHubDetailFragment_GeneratedInjector,
      StatsHubFragment_GeneratedInjector,
      StorytellerMomentsHubFragment_GeneratedInjector,
      TeamDetailComposeFragment_GeneratedInjector,
      TeamsHubFragment_GeneratedInjector,
      LandeLiaFragment_GeneratedInjector,
      TicketingComposeFragment_GeneratedInjector,
      TicketingTeamDetailComposeFragment_GeneratedInjector,
      TopScorerFragment_GeneratedInjector,
      UefaTvFragment_GeneratedInjector,
      UefaTvVideoFragment_GeneratedInjector,
      VideosListComposeFragment_GeneratedInjector,
      InAppBrowserFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Besides the injectors, FragmentC implements FragmentEntryPoint, which gives each fragment
    // its default view-model factory, and the view-with-fragment builder entry point, which makes
    // it the parent of every ViewWithFragmentC. This builder takes the fragment instance through
    // the inherited FragmentComponentBuilder methods. It comes from ActivityC, so a fragment is
    // only injected while its host activity's component exists.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for a view whose context is the activity itself, built from ActivityC's view builder
   * entry point. It lists no injector interfaces, so no view type is member-injected through this
   * class. It shares the ViewScoped annotation with ViewWithFragmentC, so a ViewScoped binding
   * gets one instance per instance of whichever of the two components it is installed in.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Takes the view instance through the inherited ViewComponentBuilder methods. A view component
     * can only be created through an ActivityC, which must therefore exist first.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for a view that lives inside a fragment, built from FragmentC's entry point. Its
   * parent is therefore the fragment component, which lets it reach fragment-scoped bindings that
   * ViewC cannot. Like ViewC, it implements no injector interfaces.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Takes the view through the inherited ViewWithFragmentComponentBuilder methods. It is reached
     * only through a FragmentC, so the fragment's component must be built before it.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for one service instance. It is built from the root component's service builder
   * entry point, not from any activity, so services can use singleton bindings but no activity- or
   * fragment-scoped ones. It lists exactly two service injectors, MusicService and
   * LivestreamPlayService. A service is member-injected by casting this component to its injector,
   * so a service missing from this list has no injector here to cast to. ServiceScoped bindings
   * are shared within one service instance.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements MusicService_GeneratedInjector,
      LivestreamPlayService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Takes the service instance through the inherited ServiceComponentBuilder methods before
     * build. The Hilt service component manager obtains it from SingletonC, so the application
     * component has to be created before any service is injected.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
