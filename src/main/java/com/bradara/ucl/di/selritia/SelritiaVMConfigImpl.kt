/*
 * Produces the live blog screen state: loadData serves the first load and older pages, and
 * loadUpdates serves each poll. Both load selritia info through SelritiaLegacyLoader when it is
 * missing or for another id, get posts or updates from the loader with the shared paging object,
 * and may insert a player-of-the-match post. They then map the wrappers to UI models with the
 * competition's display settings, spectator ticket tags and a stories-count lookup. loadUpdates
 * also adds, updates or removes a summary post, applies the updates to the posts the caller
 * already shows, and picks the next polling delay from match or draw timing. canLoadMore in both
 * results compares the paging counters after the loader has used them.
 */
package com.bradara.ucl.di.selritia

import android.app.Application
import android.content.Context
import android.text.format.DateUtils
import com.bradara.android.core.api.eidos.helper.SelriTiaPaging
import com.bradara.android.core.component.eidosliveblog.SelriTiaPostSupportHelper
import com.bradara.android.core.component.eidosliveblog.SelriTiaPostUpdateHelper
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.playerofthematch.PlayerOfTheMatchHolder
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import com.bradara.android.core.service.EidosSelritiaSummaryService
import com.bradara.android.core.service.EidosMatchAtGlanceResponse
import com.bradara.android.core.service.SelriTiaPostCounterService
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.eidos.selritia.DrawSelritiaScreenArgs
import com.bradara.feature.eidos.selritia.SelritiaScreenArgs
import com.bradara.feature.eidos.selritia.SelritiaVMConfig
import com.bradara.feature.eidos.selritia.SelritiaVMConfigData
import com.bradara.feature.eidos.selritia.MatchSelritiaScreenArgs
import com.bradara.feature.eidos.selritia.SpectatorSelritiaScreenArgs
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.storyteller.api.repository.StorytellerContentRepository
import com.bradara.features.eidos.api.models.legacy.datamodel.SelriTiaUpdateType
import com.bradara.features.eidos.api.repository.EidosArticleDetailProvider
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.di.selritia.SelritiaModule.addPlayerOfTheMatch
import com.bradara.ucl.helper.MatchInfoDisplaySettingsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Calendar

/**
 * Builds the selritia screen state for the first load and for each poll, reading and writing the
 * selritia info and paging that this config (one for each view model) holds.
 */
class SelritiaVMConfigImpl(
    private val dispatcher : CoroutineDispatcher,
    private val loader: SelritiaLegacyLoader,
    private val sponsorsService: SponsorsService,
    private val articleDetailProvider: EidosArticleDetailProvider,
    private val eidosRepository: EidosRepository,
    private val application: Application,
    private val settingsProvider: MatchInfoDisplaySettingsProvider,
    private val stringsHelper: ContextStringsHelper,
    private val adBannerProvider: AdBannerProvider,
    private val storytellerRepository: StorytellerContentRepository,
    private val ticketsRepository: TicketsAndBenefitsRepository,
    private val summaryService: EidosSelritiaSummaryService,
    private val postCounterService: SelriTiaPostCounterService,
    private val loginManagerProvider: LoginManagerProvider,
    private val postUpdateHelper: SelriTiaPostUpdateHelper
    ) : SelritiaVMConfig {

    /**
     * Selritia info and paging of this view model's live blog, so loadData and loadUpdates share
     * them; loadData resets paging whenever the selritia id changes.
     */
    override var selriTiaInfo: SelriTiaInfo? = null

    /**
     * Handed to the loader on every page and poll. canLoadMore and the count sent to
     * postCounterService are read from it afterwards.
     */
    private var paging: SelriTiaPaging = SelriTiaPaging()

    override val repository: EidosRepository
        get() = eidosRepository

    /**
     * Spectator live blogs pass their city id, and every other kind of args passes null. The
     * result goes to the loader with each page or poll.
     */
    private fun getTicketsAndBenefits(selritiaArgs: SelritiaScreenArgs) =
        ticketsRepository.getTicketCompetitionIds((selritiaArgs as? SpectatorSelritiaScreenArgs)?.cityId)

    /**
     * The definitions of the spectator tags that getTicketsAndBenefits gives: those of the user's
     * stored tickets for the spectator city, once each. None for other live blogs.
     */
    private fun getTicketTagDefinitions(cityId: String?): List<TagDefinition> =
        cityId?.let { city ->
            ticketsRepository.localDataSource.ticketsByCompetition.values.flatten()
                .filter { it.city.id == city }
                .flatMap { it.ticket.tagDefinitions }
                .distinctBy { it.key }
        } ?: emptyList()

    /**
     * Passed by reference into the UI mapping. A missing response and a null count both give 0.
     */
    private suspend fun getStoriesCount(matchId: String): Int {
        return storytellerRepository.contentRemoteDataSource.getStoriesCount(matchId)?.count ?: 0
    }

    /**
     * Runs on the injected dispatcher. A null maxPostIdParam marks the first page: it reaches the
     * loader as a true flag and also clears paging.maxPostId, while a non-null value is stored
     * there for the loader. The returned delay is fixed at 10000 whatever the live blog's state,
     * and only loadUpdates computes one.
     */
    override suspend fun loadData(context: Context, selritiaArgs: SelritiaScreenArgs, selritiaId: String?, maxPostIdParam: String?, hidePlayerOfTheMatch: Boolean, competitionTheme: CompetitionTheme): SelritiaVMConfigData {

        return withContext(dispatcher) {

            // Paging is reset only for a new or different selritia, so later pages of the same
            // selritia continue from the stored counters.
            if (selriTiaInfo == null || selriTiaInfo?.selriTiaId != selritiaId) {

                paging = SelriTiaPaging()
                val loadedSelritiaInfo = loader.loadSelritiaInfo(selritiaArgs)
                selriTiaInfo = loadedSelritiaInfo
            }

            paging.maxPostId = maxPostIdParam

            // Requested on every call, but the result is used only when hidePlayerOfTheMatch is
            // false.
            val playerOfTheMatchData =
                loader.requestPlayerOfTheMatchData(selritiaArgs, sponsorsService, articleDetailProvider, eidosRepository)

            // A null result from the loader becomes an empty list. With no posts there is no bold
            // event, so no player-of-the-match post is inserted either.
            val loadedPosts = loader.loadPosts(selritiaArgs, application, selriTiaInfo!!, paging, maxPostIdParam == null, getTicketsAndBenefits(selritiaArgs))?.toList() ?: listOf()

            val postsAfterPotm = if(!hidePlayerOfTheMatch && playerOfTheMatchData != null)
                addPlayerOfTheMatch(loadedPosts, playerOfTheMatchData)
            else
                loadedPosts

            val competitionId = selritiaArgs.competitionId
            // Settings for the competition and season decide whether stadium images, weather and
            // the competition name are shown in the mapped posts.
            val settings = settingsProvider.getSettings(competitionId, selritiaArgs.seasonYear)

            val viewModels = postsAfterPotm.mapToSelritiaUiModels(
                competitionId,
                stringsHelper,
                context,
                competitionTheme,
                getTicketTagDefinitions((selritiaArgs as? SpectatorSelritiaScreenArgs)?.cityId),
                LikeStateLookup(eidosRepository, 0),
                settings.showStadiumImage,
                settings.showWeatherInfo,
                settings.showCompetitionName,
                competitionTheme.uiResources,
                adBannerProvider,
                this@SelritiaVMConfigImpl::getStoriesCount,
            )

            // The same list is returned in two forms: postsLegacy as wrappers and posts as UI
            // models. canLoadMore compares the counters the loader left in paging, so loadedCount
            // 20 and postCount 45 give true, while 45 and 45 give false.
            SelritiaVMConfigData(
                newUpdaterDelay = 10000L,
                postsLegacy = postsAfterPotm,
                posts = viewModels,
                canLoadMore = paging.loadedCount < paging.postCount,
                selriTiaId = selriTiaInfo?.selriTiaId
            )
        }
    }

    /**
     * Runs in the caller's coroutine context, not on the injected dispatcher. Returns null only
     * when selritia info is still missing after the reload attempt. Otherwise the result carries
     * the current posts with any updates applied, even when none arrived, plus a delay that may be
     * null.
     */
    @Suppress("IfThenToElvis")
    override suspend fun loadUpdates(selritiaArgs: SelritiaScreenArgs, selritiaId: String?, context: Context, hidePlayerOfTheMatch: Boolean, competitionTheme: CompetitionTheme, currentPosts: List<PostWrapperViewModel<*>>): SelritiaVMConfigData? {

        // Read into a local once so the null and id check below works on a stable value.
        val currentSelriTiaInfo = selriTiaInfo

        // Unlike in loadData, a reload here leaves paging as it is.
        if (currentSelriTiaInfo == null || currentSelriTiaInfo.selriTiaId != selritiaId) {
            val loadedSelritiaInfo = loader.loadSelritiaInfo(selritiaArgs)
            selriTiaInfo = loadedSelritiaInfo
        }

        Timber.i("Selritia polling service is starting")

        var playerOfTheMatchData: PlayerOfTheMatchHolder? = null
        // When hidden, the holder stays null, and the later addPlayerOfTheMatch call returns the
        // posts unchanged.
        if (!hidePlayerOfTheMatch) {
            playerOfTheMatchData = loader.requestPlayerOfTheMatchData(
                selritiaArgs,
                sponsorsService,
                articleDetailProvider,
                eidosRepository
            )
        }

        // Without selritia info no update can be built, so the poll yields null.
        val loadedSelriTiaInfo = selriTiaInfo ?: return null


        // Uses the same paging object as loadData, and a null result from the loader counts as no
        // updates.
        var updates: List<PostUpdateWrapperViewModel<*>> =
            loader.loadUpdates(selritiaArgs, context, loadedSelriTiaInfo, paging, getTicketsAndBenefits(selritiaArgs)
            ) ?: listOf()

        // A summary response also brings newer selritia info, which replaces the shared one.
        val currentSummaryResponse = loader.loadSummary(selritiaArgs, selriTiaInfo!!.selriTiaId)
        // Captured before selriTiaInfo is replaced, and used below to decide what happens to the
        // summary post.
        val summaryResponse: EidosMatchAtGlanceResponse? = currentSummaryResponse
        currentSummaryResponse?.let {
            selriTiaInfo = it.selriTiaInfo
        }
        val hasSummaryPost: Boolean = EidosSelritiaSummaryService.hasSummaryPost(currentPosts)
        // An empty currentPosts gives no previous summary. The first post is the previous
        // summary only if that post's content is a summary response.
        val previousSummary: EidosMatchAtGlanceResponse? =
            currentPosts.firstOrNull()?.content.let {
                if (it is EidosMatchAtGlanceResponse) it else null
            }
        // There are four outcomes. A summary with no summary post yet is added, and one that
        // differs by equals from the first post's summary is an UPDATE. An equal one changes
        // nothing, and no summary while a summary post exists deletes the previous one. If a
        // summary post exists but is not first, previousSummary is null, so a new summary counts
        // as an UPDATE and an absent one removes nothing.
        val operatedPosts: PostUpdateWrapperViewModel<*>? = if (summaryResponse != null) {
            when {
                !hasSummaryPost -> {
                    Timber.i("Adding summary for the first time!")
                    EidosSelritiaSummaryService.createSummaryPost(summaryResponse, SelriTiaUpdateType.ADD)
                }
                previousSummary != summaryResponse -> {
                    Timber.i("Updating summary from %s", previousSummary)
                    EidosSelritiaSummaryService.createSummaryPost(summaryResponse, SelriTiaUpdateType.UPDATE)
                }
                else -> {
                    Timber.i("Doing nothing because the summary did not change")
                    null
                }
            }
        } else previousSummary?.takeIf { hasSummaryPost }?.let {
            Timber.i("removing summary from the list")
            EidosSelritiaSummaryService.createSummaryPost(it, SelriTiaUpdateType.DELETE)
        }
        // The summary operation goes ahead of the loaded updates, so applyUpdatesToItems receives
        // it first.
        operatedPosts?.let { updates = (listOf(operatedPosts).plus(updates)) }

        Timber.i("Selritia updates loaded: %d", updates.size)

        // With no updates the current posts are reused, and only the filtering below touches them.
        var posts: List<PostWrapperViewModel<*>> = currentPosts

        if (updates.isNotEmpty()) {

            posts = postUpdateHelper.applyUpdatesToItems(currentPosts, updates)

            // Applied after the updates, so the insert position follows the first bold event of
            // the updated list, and the potm_id check keeps a single copy.
            posts = addPlayerOfTheMatch(posts, playerOfTheMatchData)

            posts = SelriTiaPostSupportHelper.filterOutPostWrappers(posts)
        }

        posts = SelriTiaPostSupportHelper.filterOutPostWrappers(posts)

        val tickets = getTicketTagDefinitions((selritiaArgs as? SpectatorSelritiaScreenArgs)?.cityId)

        // the further the match or draw is from now, the slower the polling; no polling beyond a day
        val pollingInterval = when (selritiaArgs) {

            is MatchSelritiaScreenArgs -> {

                // A match the polling source does not return gives a null delay.
                val match = loader.matchPolling.getMatch(selritiaArgs.matchId)

                if (match == null) {
                    null
                } else if (match.isLive || match.status == MatchStatusModel.SUSPENDED) {
                    10000L
                } else {

                    val matchData = match.matchData

                    val result = when {

                        (match.isFinished || match.status == MatchStatusModel.ABANDONED || match.status == MatchStatusModel.CANCELED) -> {

                            // For finished, abandoned or cancelled matches, result is the time
                            // since kickoff. Without a kickoff date it stays null and is treated
                            // as Long.MAX_VALUE below, which gives no polling.
                            val finished = matchData.kickOffDate?.let {
                                val instance = Calendar.getInstance()
                                val finishedCal = Calendar.getInstance().apply {
                                    time = it
                                }
                                (instance.timeInMillis - finishedCal.timeInMillis)
                            }

                            finished
                        }

                        (match.isUpcoming || match.isPostponed) -> {

                            // For upcoming or postponed matches, result is the time until kickoff,
                            // read from resolveKickOffDateTime once kickOffDateTime is non-null. A
                            // kickoff already passed gives a negative value and so the shortest
                            // delay.
                            matchData.kickOffDateTime?.let {
                                val instance = Calendar.getInstance()
                                val finishedCal = Calendar.getInstance().apply {
                                    time = matchData.resolveKickOffDateTime()
                                }
                                (finishedCal.timeInMillis - instance.timeInMillis)
                            }
                        }
                        else -> null
                    }

                    // Up to 3 hours gives 10000, up to a day gives 60000, and beyond a day or a
                    // null result gives null. A finished match that kicked off 2 hours ago gets
                    // 10000, 5 hours ago 60000, and 30 hours ago null.
                    val polling = when {

                        (result ?: Long.MAX_VALUE) > 3 * DateUtils.HOUR_IN_MILLIS -> {
                            if ((result ?: Long.MAX_VALUE) > DateUtils.DAY_IN_MILLIS) {
                                null
                            } else {
                                60000L
                            }
                        }
                        else -> 10000L
                    }

                    polling
                }
            }
            is SpectatorSelritiaScreenArgs -> 60000L
            is DrawSelritiaScreenArgs -> {

                val date = selritiaArgs.date
                val status = selritiaArgs.commentaryStatus

                // A live draw polls at the shortest delay; otherwise its date sets result in the
                // same way as for matches.
                if (status == DrawSelritiaScreenArgs.Status.LIVE) {
                    10000L
                } else {

                    val result = when {

                        (status == DrawSelritiaScreenArgs.Status.FINISHED) -> {

                            // Time since the draw date plus 3 hours, so once the date has passed a
                            // finished draw never gets the shortest delay. One hour after the date
                            // gives 4 hours and 60000, and from 21 hours on the sum exceeds a day
                            // and polling stops.
                            val finished =
                                Calendar.getInstance().timeInMillis - Calendar.getInstance().apply {
                                    time = date
                                }.timeInMillis + (3 * DateUtils.HOUR_IN_MILLIS)

                            finished
                        }

                        (status == DrawSelritiaScreenArgs.Status.UPCOMING) -> {

                            // Time until the draw date: 2 hours ahead gives 10000, 10 hours 60000,
                            // and 2 days null. Statuses other than the three named give a null
                            // result and no polling.
                            val finished =
                                Calendar.getInstance().apply {
                                    time = date
                                }.timeInMillis - Calendar.getInstance().timeInMillis

                            finished
                        }
                        else -> null
                    }

                    val polling = when {

                        (result ?: Long.MAX_VALUE) > 3 * DateUtils.HOUR_IN_MILLIS -> {
                            if ((result ?: Long.MAX_VALUE) > DateUtils.DAY_IN_MILLIS) {
                                null
                            } else {
                                60000L
                            }
                        }
                        else -> 10000L
                    }
                    polling
                }
            }
            else -> null
        }


        val settings = settingsProvider.getSettings(selritiaArgs.competitionId, selritiaArgs.seasonYear)


        val viewModels = posts.mapToSelritiaUiModels(
            selritiaArgs.competitionId,
            stringsHelper,
            context,
            competitionTheme,
            tickets,
            LikeStateLookup(eidosRepository, 0),
            settings.showStadiumImage,
            settings.showWeatherInfo,
            settings.showCompetitionName,
            competitionTheme.uiResources,
            adBannerProvider,
            this@SelritiaVMConfigImpl::getStoriesCount,
        )

        // Only match live blogs report the paging's post count, keyed by match id, after the
        // loader has run for this poll.
        if ( selritiaArgs is MatchSelritiaScreenArgs) {
            postCounterService.updatePostCount(paging.postCount, selritiaArgs.matchId)
        }

        // pollingInterval is passed on as it is, so a null delay reaches the caller for live blogs
        // beyond the polling window.
        return SelritiaVMConfigData(
            newUpdaterDelay = pollingInterval,
            postsLegacy = posts,
            posts = viewModels,
            canLoadMore = paging.loadedCount < paging.postCount,
            selriTiaId = selriTiaInfo?.selriTiaId
        )
    }
}
