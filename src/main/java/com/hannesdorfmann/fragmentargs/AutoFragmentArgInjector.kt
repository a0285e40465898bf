/*
 * Routes a fragment to the code that fills its fields from its arguments Bundle. inject compares
 * the target's canonical class name with each listed fragment class name in turn, and it stops at
 * the first match because every branch ends in return. Most branches pass the cast fragment to a
 * method on a matching builder type. The other branches read the Bundle inline: they throw
 * IllegalStateException when the Bundle is null or a required key is missing, and they guard
 * optional keys with containsKey. Parceler-wrapped values are unwrapped with Parcels.unwrap,
 * Parcelize values go through ParcelizeArgBundler or ParcelizeArgsBundler, and a target that
 * matches no branch returns unchanged.
 */
package com.hannesdorfmann.fragmentargs

import android.os.Parcelable

import com.bradara.android.core.util.ParcelizeArgBundler
import com.bradara.android.core.util.ParcelizeArgsBundler
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.ucl.ui.article.ArticleDetailDialogFragment
import com.bradara.ucl.ui.article.ArticleDetailFragment
import com.bradara.ucl.ui.article.ArticleDetailFragmentBuilder
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragment
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveFragment
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveLanguageSelectorFragment
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveLanguageSelectorFragmentBuilder
import com.bradara.ucl.ui.autologinticketing.AutoLoginTicketingBrowserFragment
import com.bradara.ucl.ui.coefficients.CoefficientsFragment
import com.bradara.ucl.ui.coefficients.CoefficientsFragmentBuilder
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragment
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragmentBuilder
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment
import com.bradara.ucl.ui.draw.DrawDetailComposeFragmentBuilder
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragment
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragmentBuilder
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragmentBuilder
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragment
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragmentBuilder
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragment
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragmentBuilder
import com.bradara.ucl.ui.eventcompaniononboarding.LocationPrimingComposeFragment
import com.bradara.ucl.ui.alviro.AlviRoBackComposeFragment
import com.bradara.ucl.ui.alviro.AlviRoBackComposeFragmentBuilder
import com.bradara.ucl.ui.alviro.AlviRoBenefitDetailComposeFragment
import com.bradara.ucl.ui.alviro.AlviRoBenefitDetailComposeFragmentBuilder
import com.bradara.ucl.ui.gallery.GalleryDetailFragment
import com.bradara.ucl.ui.gallery.GalleryDetailFragmentBuilder
import com.bradara.ucl.ui.gallery.GalleryFragment
import com.bradara.ucl.ui.gallery.GalleryFragmentBuilder
import com.bradara.ucl.ui.games.GamingHostFragment
import com.bradara.ucl.ui.games.GamingHostFragmentBuilder
import com.bradara.ucl.ui.highlights.HighlightsLoginFragment
import com.bradara.ucl.ui.history.HistoryHubFragment
import com.bradara.ucl.ui.history.HistorySeasonHubFragment
import com.bradara.ucl.ui.homefeed.ElriFenFavTeamDialogFragment
import com.bradara.ucl.ui.homefeed.ElriFenFavTeamDialogFragmentBuilder
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragmentBuilder
import com.bradara.ucl.ui.inthezone.InTheZoneFragment
import com.bradara.ucl.ui.matchesScreen.MatchesFragment
import com.bradara.ucl.ui.matchesScreen.MatchesFragmentBuilder
import com.bradara.ucl.ui.multimatchliveblog.MultiMatchSelritiaFragment
import com.bradara.ucl.ui.multimatchliveblog.MultiMatchSelritiaFragmentBuilder
import com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetFragment
import com.bradara.ucl.ui.onboarding.favouriteclubs.OnboardingFavouriteClubsFragment
import com.bradara.ucl.ui.onboarding.followingclubs.OnboardingFollowingClubsSelectorFragment
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragment
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenFragment
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenFragmentBuilder
import com.bradara.ucl.ui.player.PlayerDetailComposeFragment
import com.bradara.ucl.ui.player.PlayerDetailComposeFragmentBuilder
import com.bradara.ucl.ui.playerranking.PlayerRankingFragment
import com.bradara.ucl.ui.playerranking.PlayerRankingFragmentBuilder
import com.bradara.ucl.ui.playerranking.detailed.DetailedPlayerRankingFragment
import com.bradara.ucl.ui.playerranking.detailed.DetailedPlayerRankingFragmentBuilder
import com.bradara.ucl.ui.podcastfragment.PodcastFragment
import com.bradara.ucl.ui.podcastfragment.PodcastFragmentBuilder
import com.bradara.ucl.ui.profile.ProfileFragment
import com.bradara.ucl.ui.profile.ProfileFragmentBuilder
import com.bradara.ucl.ui.settings.DebugSettingsFragment
import com.bradara.ucl.ui.simulator.SimulatorFragment
import com.bradara.ucl.ui.simulator.SimulatorFragmentBuilder
import com.bradara.ucl.ui.standings.AllStandingsHubFragment
import com.bradara.ucl.ui.standings.AllStandingsHubFragmentBuilder
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragment
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragmentBuilder
import com.bradara.ucl.ui.statsComparison.StatsComparisonComposeFragment
import com.bradara.ucl.ui.statsComparison.StatsComparisonComposeFragmentBuilder
import com.bradara.ucl.ui.statshub.StatsHubDetailFragment
import com.bradara.ucl.ui.statshub.StatsHubDetailFragmentBuilder
import com.bradara.ucl.ui.statshub.StatsHubFragment
import com.bradara.ucl.ui.statshub.StatsHubFragmentBuilder
import com.bradara.ucl.ui.storyteller.StorytellerMomentsHubFragment
import com.bradara.ucl.ui.teamdetail.TeamDetailComposeFragment
import com.bradara.ucl.ui.teamdetail.TeamDetailComposeFragmentBuilder
import com.bradara.ucl.ui.teams.teams.TeamsHubFragment
import com.bradara.ucl.ui.teams.teams.TeamsHubFragmentBuilder
import com.bradara.ucl.ui.teams.landelia.LandeLiaFragment
import com.bradara.ucl.ui.teams.landelia.LandeLiaFragmentBuilder
import com.bradara.ucl.ui.ticketing.TicketingComposeFragment
import com.bradara.ucl.ui.ticketing.TicketingComposeFragmentBuilder
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragment
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragmentBuilder
import com.bradara.ucl.ui.topscorer.TopScorerFragment
import com.bradara.ucl.ui.topscorer.TopScorerFragmentBuilder
import com.bradara.ucl.ui.uefatv.UefaTvFragment
import com.bradara.ucl.ui.uefatv.UefaTvVideoFragment
import com.bradara.ucl.ui.videoplayer.VideosListComposeFragment
import com.bradara.ucl.ui.videoplayer.VideosListComposeFragmentBuilder
import com.bradara.ucl.ui.webview.InAppBrowserFragment
import com.bradara.ucl.ui.webview.InAppBrowserFragmentBuilder

import org.parceler.Parcels

/**
 * Copies the arguments bundle of each known fragment into its fields.
 */
class AutoFragmentArgInjector : FragmentArgsInjector {
    /**
     * Takes Any, so callers need no shared fragment type. Exceptions thrown by a branch are not
     * caught here and reach the caller. A branch that throws may already have written some fields,
     * because each inline branch writes values as it reads them rather than after all its checks
     * pass.
     */
    override fun inject(target: Any) {
        // Matching uses the exact class name rather than an instanceof test, so a subclass of a
        // listed fragment matches no branch. An anonymous or local class has a null canonical
        // name, and null equals none of the listed names, so such a target passes through every
        // check and nothing is written.
        val componentClassName = target.javaClass.canonicalName
        // Every listed class is a distinct import, so no two branches test the same name.
        // Reordering the branches changes only how many comparisons run before a match, not which
        // branch runs.
        if (PodcastFragment::class.java.name == componentClassName) {
            // The cast runs only after the name check succeeds, so a target of another class never
            // reaches it.
            val t = target as PodcastFragment
            PodcastFragmentBuilder.injectArguments(t)
            // The early return keeps the later branches from comparing a target that has already
            // been handled.
            return
        }
        if (MultiMatchSelritiaFragment::class.java.name == componentClassName) {
            val t = target as MultiMatchSelritiaFragment
            MultiMatchSelritiaFragmentBuilder.injectArguments(t)
            return
        }
        if (TicketingComposeFragment::class.java.name == componentClassName) {
            val t = target as TicketingComposeFragment
            TicketingComposeFragmentBuilder.injectArguments(t)
            return
        }
        if (OnboardingGdprScreenFragment::class.java.name == componentClassName) {
            val t = target as OnboardingGdprScreenFragment
            // A null Bundle throws here, before any field is touched, so a fragment created
            // without arguments never reaches the key reads below.
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            // hasBottomNavigation is optional in every branch that reads it. When the key is
            // absent, isTopLevel keeps the value the fragment already holds.
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            // A Parceler value is marked by a boolean stored under a prefixed key beside the plain
            // key. Bundle.getBoolean returns false for a missing key, so a missing marker and an
            // explicit false marker both skip the unwrap.
            if (extras.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.pendingDeeplink")) {
                // Parcels.unwrap receives the Parcelable stored under the plain key. Its result is
                // cast to the nullable GdprExtraParams type, so a null result passes the cast,
                // while an object of another type throws ClassCastException.
                val s = Parcels.unwrap(extras.getParcelable("pendingDeeplink")) as GdprExtraParams?
            }
            return
        }
        if (UefaTvFragment::class.java.name == componentClassName) {
            val t = target as UefaTvFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (!extras.containsKey("shouldShowBackButton")) {
                throw IllegalStateException("required argument shouldShowBackButton is not set")
            }
            // The required check comes first in this branch, so a missing key throws before
            // isTopLevel is touched.
            t.shouldShowBackButton = extras.getBoolean("shouldShowBackButton")
            // Once the key is present, getBoolean returns the stored value. If the key holds a
            // value of another type, Bundle returns the default false instead of throwing.
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            return
        }
        if (GalleryDetailFragment::class.java.name == componentClassName) {
            val t = target as GalleryDetailFragment
            // bindArguments, injectArguments and readArguments are each the method name that the
            // particular builder exposes. Renaming one in a builder means changing every branch
            // here that calls it.
            GalleryDetailFragmentBuilder.bindArguments(t)
            return
        }
        if (PlayerRankingFragment::class.java.name == componentClassName) {
            val t = target as PlayerRankingFragment
            PlayerRankingFragmentBuilder.bindArguments(t)
            return
        }
        if (OnboardingFavouriteClubsFragment::class.java.name == componentClassName) {
            val t = target as OnboardingFavouriteClubsFragment
            // This branch hands the fragment to TeamsHubFragmentBuilder, and so do the
            // TeamsHubFragment and OnboardingFollowingClubsSelectorFragment branches. That
            // builder's injectArguments must therefore accept all three fragment types for this
            // file to compile.
            TeamsHubFragmentBuilder.injectArguments(t)
            return
        }
        if (ElriFenFavTeamDialogFragment::class.java.name == componentClassName) {
            val t = target as ElriFenFavTeamDialogFragment
            ElriFenFavTeamDialogFragmentBuilder.injectArguments(t)
            return
        }
        if (HistoryHubFragment::class.java.name == componentClassName) {
            val t = target as HistoryHubFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            if (extras.containsKey("competitionId")) {
                val s = extras.getString("competitionId")
            }
            if (extras.containsKey("tabIndex")) {
                val i = extras.getInt("tabIndex")
            }
            return
        }
        if (AudioDescriptiveLanguageSelectorFragment::class.java.name == componentClassName) {
            val t = target as AudioDescriptiveLanguageSelectorFragment
            AudioDescriptiveLanguageSelectorFragmentBuilder.injectArguments(t)
            return
        }
        if (VideosListComposeFragment::class.java.name == componentClassName) {
            val t = target as VideosListComposeFragment
            // This is the only branch that calls readArguments.
            VideosListComposeFragmentBuilder.readArguments(t)
            return
        }
        if (StorytellerMomentsHubFragment::class.java.name == componentClassName) {
            val t = target as StorytellerMomentsHubFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            // competitionId is required, but it is checked only after hasBottomNavigation is
            // applied. A Bundle without the id therefore throws with isTopLevel already written.
            if (!extras.containsKey("competitionId")) {
                throw IllegalStateException("required argument competitionId is not set")
            }
            // The containsKey check passes for a key stored with a null value. In that case
            // getString returns null and the let skips the write, so competitionId keeps its
            // current value and no exception is raised.
            extras.getString("competitionId")?.let { t.competitionId = it }
            return
        }
        if (InAppBrowserFragment::class.java.name == componentClassName) {
            val t = target as InAppBrowserFragment
            InAppBrowserFragmentBuilder.injectArguments(t)
            return
        }
        if (StandingsDetailComposeFragment::class.java.name == componentClassName) {
            val t = target as StandingsDetailComposeFragment
            StandingsDetailComposeFragmentBuilder.injectArguments(t)
            return
        }
        if (GalleryFragment::class.java.name == componentClassName) {
            val t = target as GalleryFragment
            GalleryFragmentBuilder.bindArguments(t)
            return
        }
        if (ArticleSelectorDebugFragment::class.java.name == componentClassName) {
            val t = target as ArticleSelectorDebugFragment
            // Only the Bundle's existence is enforced in this branch. An empty Bundle passes and
            // changes nothing, while a null Bundle still throws.
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            return
        }
        if (EventCompanionMatchesComposeFragment::class.java.name == componentClassName) {
            val t = target as EventCompanionMatchesComposeFragment
            EventCompanionMatchesComposeFragmentBuilder.injectArguments(t)
            return
        }
        if (TeamsHubFragment::class.java.name == componentClassName) {
            val t = target as TeamsHubFragment
            TeamsHubFragmentBuilder.injectArguments(t)
            return
        }
        if (HospitalityComposeFragment::class.java.name == componentClassName) {
            val t = target as HospitalityComposeFragment
            HospitalityComposeFragmentBuilder.bindArguments(t)
            return
        }
        if (OnboardingFollowingClubsSelectorFragment::class.java.name == componentClassName) {
            val t = target as OnboardingFollowingClubsSelectorFragment
            TeamsHubFragmentBuilder.injectArguments(t)
            return
        }
        if (PlayerDetailComposeFragment::class.java.name == componentClassName) {
            val t = target as PlayerDetailComposeFragment
            PlayerDetailComposeFragmentBuilder.bindArguments(t)
            return
        }
        if (AutoLoginTicketingBrowserFragment::class.java.name == componentClassName) {
            val t = target as AutoLoginTicketingBrowserFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            // START_URL is checked before hasBottomNavigation is read, so a missing URL throws
            // with isTopLevel untouched. Branches differ on whether required checks come before or
            // after isTopLevel is written.
            if (!extras.containsKey("START_URL")) {
                throw IllegalStateException("required argument START_URL is not set")
            }
            val s = extras.getString("START_URL")
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            if (extras.containsKey("SHOW_ACTIONS")) {
                val z = extras.getBoolean("SHOW_ACTIONS")
            }
            if (extras.containsKey("canInjectJs")) {
                val z = extras.getBoolean("canInjectJs")
            }
            if (extras.containsKey("SHOW_TITLE_AND_URL")) {
                val z = extras.getBoolean("SHOW_TITLE_AND_URL")
            }
            if (extras.containsKey("RELOAD_UNTIL_SUCCESSFUL")) {
                val z = extras.getBoolean("RELOAD_UNTIL_SUCCESSFUL")
            }
            if (extras.containsKey("URL_DESCRIPTION")) {
                val s = extras.getString("URL_DESCRIPTION")
            }
            return
        }
        if (HighlightsLoginFragment::class.java.name == componentClassName) {
            val t = target as HighlightsLoginFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (extras.containsKey("phase")) {
                val s = extras.getString("phase")
            }
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            // competitionId is required here, but it is checked after phase and
            // hasBottomNavigation are handled. A Bundle without it throws only after isTopLevel
            // may already have been written.
            if (!extras.containsKey("competitionId")) {
                throw IllegalStateException("required argument competitionId is not set")
            }
            val s = extras.getString("competitionId")
            if (extras.containsKey("subType")) {
                val s = extras.getString("subType")
            }
            if (extras.containsKey("videoId")) {
                val s = extras.getString("videoId")
            }
            // This is the same marker-key scheme used for Parceler values: the flag decides
            // whether the plain key is unwrapped at all.
            if (extras.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.additionalHighlightsVideos")) {
                // Because of type erasure, the cast to ArrayList<*>? checks only that the
                // unwrapped object is an ArrayList or null. Element types are not checked at this
                // point.
                val s = Parcels.unwrap(extras.getParcelable("additionalHighlightsVideos")) as ArrayList<*>?
            }
            if (extras.containsKey("videoTitle")) {
                val s = extras.getString("videoTitle")
            }
            if (extras.containsKey("seasonYear")) {
                val s = extras.getString("seasonYear")
            }
            if (extras.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.contentTeaser")) {
                val s = Parcels.unwrap(extras.getParcelable("contentTeaser")) as ContentTeaser?
            }
            return
        }
        if (EventCompanionComposeFragment::class.java.name == componentClassName) {
            val t = target as EventCompanionComposeFragment
            EventCompanionComposeFragmentBuilder.injectArguments(t)
            return
        }
        if (HomeFeedFragmentV2::class.java.name == componentClassName) {
            val t = target as HomeFeedFragmentV2
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            if (extras.containsKey("displayExampleFeed")) {
                val z = extras.getBoolean("displayExampleFeed")
            }
            return
        }
        if (StatsHubDetailFragment::class.java.name == componentClassName) {
            val t = target as StatsHubDetailFragment
            StatsHubDetailFragmentBuilder.injectArguments(t)
            return
        }
        if (DetailedPlayerRankingFragment::class.java.name == componentClassName) {
            val t = target as DetailedPlayerRankingFragment
            DetailedPlayerRankingFragmentBuilder.bindArguments(t)
            return
        }
        if (ProfileFragment::class.java.name == componentClassName) {
            val t = target as ProfileFragment
            ProfileFragmentBuilder.injectArguments(t)
            return
        }
        if (StatsComparisonComposeFragment::class.java.name == componentClassName) {
            val t = target as StatsComparisonComposeFragment
            StatsComparisonComposeFragmentBuilder.injectArguments(t)
            return
        }
        if (NotificationPermissionScreenFragment::class.java.name == componentClassName) {
            val t = target as NotificationPermissionScreenFragment
            NotificationPermissionScreenFragmentBuilder.injectArguments(t)
            return
        }
        if (SimulatorFragment::class.java.name == componentClassName) {
            val t = target as SimulatorFragment
            SimulatorFragmentBuilder.injectArguments(t)
            return
        }
        if (LandeLiaFragment::class.java.name == componentClassName) {
            val t = target as LandeLiaFragment
            LandeLiaFragmentBuilder.injectArguments(t)
            return
        }
        if (TeamDetailComposeFragment::class.java.name == componentClassName) {
            val t = target as TeamDetailComposeFragment
            TeamDetailComposeFragmentBuilder.bindArguments(t)
            return
        }
        if (EventCompanionOnboardingComposeFragment::class.java.name == componentClassName) {
            val t = target as EventCompanionOnboardingComposeFragment
            EventCompanionOnboardingComposeFragmentBuilder.injectArguments(t)
            return
        }
        if (UefaTvVideoFragment::class.java.name == componentClassName) {
            val t = target as UefaTvVideoFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            // contentModel is stored directly as a Parcelable, not through Parceler or a bundler,
            // so there is no marker key. The presence of the plain key is the whole required
            // check.
            if (!extras.containsKey("contentModel")) {
                throw IllegalStateException("required argument contentModel is not set")
            }
            // The value under contentModel is written to the field of that name; a stored null
            // leaves the lateinit field unset.
            (extras.getParcelable<Parcelable>("contentModel") as UefaTvContentModel?)?.let { t.contentModel = it }
            return
        }
        if (CoefficientsFragment::class.java.name == componentClassName) {
            val t = target as CoefficientsFragment
            CoefficientsFragmentBuilder.injectArguments(t)
            return
        }
        if (InTheZoneFragment::class.java.name == componentClassName) {
            val t = target as InTheZoneFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            // The Bundle key is competitionCode while the field written is competitionId. Renaming
            // either side on its own breaks the mapping.
            if (extras.containsKey("competitionCode")) {
                t.competitionId = extras.getString("competitionCode")
            }
            return
        }
        if (DebugSettingsFragment::class.java.name == componentClassName) {
            val t = target as DebugSettingsFragment
            // As in the other branches that read only hasBottomNavigation, a non-null Bundle is
            // all that is required, and an empty one leaves the fragment unchanged.
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            return
        }
        if (TicketingTeamDetailComposeFragment::class.java.name == componentClassName) {
            val t = target as TicketingTeamDetailComposeFragment
            TicketingTeamDetailComposeFragmentBuilder.injectArguments(t)
            return
        }
        if (GamingHostFragment::class.java.name == componentClassName) {
            val t = target as GamingHostFragment
            GamingHostFragmentBuilder.injectArguments(t)
            return
        }
        if (TopScorerFragment::class.java.name == componentClassName) {
            val t = target as TopScorerFragment
            TopScorerFragmentBuilder.injectArguments(t)
            return
        }
        if (MatchesFragment::class.java.name == componentClassName) {
            val t = target as MatchesFragment
            MatchesFragmentBuilder.injectArguments(t)
            return
        }
        if (AudioDescriptiveFragment::class.java.name == componentClassName) {
            val t = target as AudioDescriptiveFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            return
        }
        if (ArticleDetailFragment::class.java.name == componentClassName) {
            val t = target as ArticleDetailFragment
            ArticleDetailFragmentBuilder.injectArguments(t)
            return
        }
        if (AllStandingsHubFragment::class.java.name == componentClassName) {
            val t = target as AllStandingsHubFragment
            AllStandingsHubFragmentBuilder.injectArguments(t)
            return
        }
        if (DrawDetailComposeFragment::class.java.name == componentClassName) {
            val t = target as DrawDetailComposeFragment
            DrawDetailComposeFragmentBuilder.bindArguments(t)
            return
        }
        if (HistorySeasonHubFragment::class.java.name == componentClassName) {
            val t = target as HistorySeasonHubFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            // The required check looks for the prefixed marker key, while the read below passes
            // the plain name allSeasons and the whole Bundle to ParcelizeArgsBundler. Both keys
            // must be written together for this branch to succeed.
            if (!extras.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.allSeasons")) {
                throw IllegalStateException("required argument allSeasons is not set")
            }
            // A new ParcelizeArgsBundler is created on each call. seasons is written before
            // competitionId, seasonStart and seasonYear are checked, so a Bundle missing any of
            // those three throws after seasons is already set.
            t.seasons = ParcelizeArgsBundler().get<List<Parcelable>>("allSeasons", extras)
            if (!extras.containsKey("competitionId")) {
                throw IllegalStateException("required argument competitionId is not set")
            }
            val s = extras.getString("competitionId")
            // seasonStart and seasonYear are required ints. The containsKey check distinguishes a
            // stored 0 from the 0 that getInt returns for a missing key.
            if (!extras.containsKey("seasonStart")) {
                throw IllegalStateException("required argument seasonStart is not set")
            }
            val i = extras.getInt("seasonStart")
            if (!extras.containsKey("seasonYear")) {
                throw IllegalStateException("required argument seasonYear is not set")
            }
            val seasonYear = extras.getInt("seasonYear")
            return
        }
        if (AlviRoBackComposeFragment::class.java.name == componentClassName) {
            val t = target as AlviRoBackComposeFragment
            AlviRoBackComposeFragmentBuilder.injectArguments(t)
            return
        }
        if (TeamNotificationSettingsBottomSheetFragment::class.java.name == componentClassName) {
            val t = target as TeamNotificationSettingsBottomSheetFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            // Only the prefixed marker key is checked. The value itself is then read by a new
            // ParcelizeArgBundler under the plain name notificationSettingsArguments.
            if (!extras.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.notificationSettingsArguments")) {
                throw IllegalStateException("required argument notificationSettingsArguments is not set")
            }
            // When the bundler returns null, the let skips the assignment and the field keeps its
            // current value.
            ParcelizeArgBundler().get<NotificationSettingsArguments>("notificationSettingsArguments", extras)
                ?.let { t.notificationSettingsArguments = it }
            return
        }
        if (UserTicketsDebugComposeFragment::class.java.name == componentClassName) {
            val t = target as UserTicketsDebugComposeFragment
            UserTicketsDebugComposeFragmentBuilder.injectArguments(t)
            return
        }
        if (StatsHubFragment::class.java.name == componentClassName) {
            val t = target as StatsHubFragment
            StatsHubFragmentBuilder.injectArguments(t)
            return
        }
        if (EventCompanionGuidesComposeFragment::class.java.name == componentClassName) {
            val t = target as EventCompanionGuidesComposeFragment
            EventCompanionGuidesComposeFragmentBuilder.injectArguments(t)
            return
        }
        if (ArticleDetailDialogFragment::class.java.name == componentClassName) {
            val t = target as ArticleDetailDialogFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            // params is required through its prefixed marker key, and the Parceler value is then
            // unwrapped from the plain key params.
            if (!extras.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.params")) {
                throw IllegalStateException("required argument params is not set")
            }
            // The cast targets the non-null ArticleDetailParams type. If Parcels.unwrap returns
            // null, the cast throws NullPointerException, unlike the nullable casts in the
            // optional Parceler branches, which let null through.
            t.params = Parcels.unwrap(extras.getParcelable("params")) as ArticleDetailParams
            return
        }
        if (AlviRoBenefitDetailComposeFragment::class.java.name == componentClassName) {
            val t = target as AlviRoBenefitDetailComposeFragment
            AlviRoBenefitDetailComposeFragmentBuilder.bindArguments(t)
            return
        }
        if (LocationPrimingComposeFragment::class.java.name == componentClassName) {
            val t = target as LocationPrimingComposeFragment
            val extras = t.arguments
                ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
            // hasBottomNavigation is applied before the required key below is checked.
            if (extras.containsKey("hasBottomNavigation")) {
                t.isTopLevel = extras.getBoolean("hasBottomNavigation")
            }
            // A required key is checked with containsKey only, so a key stored with a null value
            // passes that check and then fails at the non-null field. Because hasBottomNavigation is read first, a
            // throw here leaves isTopLevel already written on the fragment.
            if (!extras.containsKey("eventCompanionCompetitionId")) {
                throw IllegalStateException("required argument eventCompanionCompetitionId is not set")
            }
            t.eventCompanionCompetitionId = extras.getString("eventCompanionCompetitionId")!!
            return
        }
    }
}
