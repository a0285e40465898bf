/*
 * Wraps calls on IEidosApi in suspend functions that switch to the IO dispatcher, so a caller on
 * the main thread can await remote content without blocking it. Most functions return whatever the
 * api call returns, and any exception it throws reaches the caller. The like and dislike calls
 * instead catch and drop exceptions. The article lookup by id turns any exception, non-success
 * response or unexpected model type into null. The class keeps no state besides the api it is
 * given, so its calls can run in any order or at the same time.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.ArticleDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every function moves its api call onto Dispatchers.IO through withContext, which suspends the
 * caller until the call finishes.
 */
class EidosRemoteDataSource(
    private val api: IEidosApi
) {

    /**
     * withContext returns its block's value, so each expression-bodied loader takes its return
     * type from the matching api method.
     */
    suspend fun loadWebContainerByTag(tag: String) = withContext(Dispatchers.IO) { api.getWebContainerByTag(tag) }
    suspend fun loadArticleByTag(tag: String) = withContext(Dispatchers.IO) { api.getArticleByTag(tag) }
    /**
     * Looks up the same tag as loadArticleByTag but through a separate api method, so the two can
     * return different types.
     */
    suspend fun loadArticleByTagNetworkResponse(tag: String) =
        withContext(Dispatchers.IO) { api.getArticleByTagNetworkResponse(tag) }

    suspend fun loadPollDetails(pollId: String) =
        withContext(Dispatchers.IO) { api.getPollDetails(pollId) }

    /**
     * The block body discards the api result, so this returns Unit. Unlike likePost, it does not
     * catch, so a failed vote throws to the caller.
     */
    suspend fun sendPollVote(optionId: String, pollId: String, questionId: String, encryptedUserId: String) {
        withContext(Dispatchers.IO) { api.postPollVote(optionId, pollId, questionId, encryptedUserId) }
    }

    /**
     * Overloads loadArticleByTag by parameter count. eventId and videoId go to
     * getArticleByTagAndKey in that order.
     */
    suspend fun loadArticleByTag(eventId: String, videoId: String) =
        withContext(Dispatchers.IO) { api.getArticleByTagAndKey(eventId, videoId) }

    suspend fun loadSelriTiaById(selriTiaId: String) =
        withContext(Dispatchers.IO) { api.getSelriTiaById(selriTiaId) }

    suspend fun loadVideoById(videoId: String) =
        withContext(Dispatchers.IO) { api.getVideoById(videoId) }

    /**
     * ids is passed on as one string, and nothing here splits or joins it.
     */
    suspend fun loadVideoByIds(ids: String) =
        withContext(Dispatchers.IO) { api.getVidoesByIds(ids) }

    suspend fun loadGalleryDetail(galleryId: String) =
        withContext(Dispatchers.IO) { api.getGalleryDetail(galleryId) }

    suspend fun loadSelriTiaUpdates(selriTiaId: String, lastKnownId: String) =
        withContext(Dispatchers.IO) { api.getSelriTiaUpdates(selriTiaId, lastKnownId) }

    suspend fun likePost(postId: String, selriTiaId: String) {
        // The explicit Unit type argument makes the block's Result value be discarded. Because
        // runCatching catches any exception from the api, the caller cannot tell whether the like
        // was recorded.
        withContext<Unit>(Dispatchers.IO) { runCatching { api.likeSelriTiaPost(postId, selriTiaId) } }
    }

    suspend fun dislikePost(postId: String, selriTiaId: String) {
        // Handles failures the same way as likePost: exceptions are caught and dropped, and
        // nothing is returned.
        withContext<Unit>(Dispatchers.IO) { runCatching { api.dislikeSelriTiaPost(postId, selriTiaId) } }
    }

    suspend fun loadSelriTiaPosts(selriTiaId: String, updateId: String) =
        withContext(Dispatchers.IO) { api.getSelriTiaPosts(selriTiaId, updateId) }

    suspend fun loadSelriTiaForMatch(matchId: String, lang: String) =
        withContext(Dispatchers.IO) { api.getSelriTiaForMatch(matchId, lang) }

    suspend fun loadSelriTiaForTag(tagId: String, lang: String) =
        withContext(Dispatchers.IO) { api.getSelriTiaForTag(tagId, lang) }

    suspend fun loadMultimatchSelriTiaInfoForMatchday(matchId: String, lang: String) =
        withContext(Dispatchers.IO) { api.getMultimatchSelriTiaInfoForMatchday(matchId, lang) }

    suspend fun loadSelriTiaForDraw(contentId: String, strand: String) =
        withContext(Dispatchers.IO) { api.getSelriTiaForDraw(contentId, strand) }

    suspend fun loadResourceById(resourceId: String) =
        withContext(Dispatchers.IO) { api.getResourceById(resourceId) }

    suspend fun loadResourceByTag(tag: String) =
        withContext(Dispatchers.IO) { api.getResourceByTag(tag) }

    /**
     * The tag is nullable and is handed to getArticleListByTag unchanged, null included.
     */
    suspend fun loadContentListByTag(tag: String?) =
        withContext(Dispatchers.IO) { api.getArticleListByTag(tag) }

    suspend fun loadGalleriesByCompetitionSectionSubTypeAndSeason(
        competitionId: String,
        tag: String,
        season: String
    ) = withContext(Dispatchers.IO) {
        api.getGalleriesByCompetitionSectionSubTypeAndSeason(competitionId, tag, season)
    }

    suspend fun loadTopscorerMedia(
        competitionId: String,
        competitionCode: String,
        modality: String,
        gender: String
    ) = withContext(Dispatchers.IO) {
        api.getMediaItemsForTopscorers(competitionId, competitionCode, modality, gender)
    }

    suspend fun loadTopscorerMediaByPhase(
        competitionId: String,
        competitionCode: String,
        modalityGender: String,
        tag: String,
        season: String
    ) = withContext(Dispatchers.IO) {
        api.getMediaItemsForTopscorersByPhase(competitionId, competitionCode, modalityGender, tag, season)
    }

    suspend fun loadSpectatorResourceByQuery(
        tag: String,
        id: String
    ) = withContext(Dispatchers.IO) { api.getSpectatorResourceByQuery(tag, id) }

    suspend fun loadSpectatorContentListByUrl(url: String) =
        withContext(Dispatchers.IO) { api.getSpectatorContentListByUrl(url) }

    suspend fun loadDrawProceduresArticle(
        competitionId: String,
        tag: String,
        season: String
    ) = withContext(Dispatchers.IO) {
        api.getDrawProceduresArticle(competitionId, tag, season)
    }

    suspend fun loadDrawVideoData(
        competitionId: String,
        tag: String,
        season: String,
        drawType: String
    ) = withContext(Dispatchers.IO) {
        api.getDrawVideoData(competitionId, tag, season, drawType)
    }

    suspend fun loadArticleContentByVenuId(
        venueId: String,
        sectionTag: String,
        audienceId: String
    ) = withContext(Dispatchers.IO) {
        api.getArticleContentByVenueId(venueId, sectionTag, audienceId)
    }

    suspend fun loadContentByHomeTeamId(
        teamId: String,
        contentTag: String,
        audienceId: String
    ) = withContext(Dispatchers.IO) {
        api.getContentByHomeTeamId(teamId, contentTag, audienceId)
    }

    /**
     * The api takes stage before limit, so the last two arguments are passed in a different order
     * from this function's parameters.
     */
    suspend fun loadVideosBySeasonsAndSubtype(
        competitionId: String,
        season: String,
        seasonMedia: Set<String>,
        limit: Int,
        stage: String
    ) = withContext(Dispatchers.IO) {
        api.getVideosBySeasonsAndSubtype(competitionId, season, seasonMedia, stage, limit)
    }

    suspend fun loadVideosBySubTypeAndCompetitionForSeason(
        seasonId: String,
        competition: String,
        filter: String
    ) = withContext(Dispatchers.IO) {
        api.getVideosBySubTypeAndCompetitionForSeason(seasonId, competition, filter)
    }

    suspend fun loadRelatedVideos(
        competitionId: String,
        teamIds: Set<String>,
        contentType: String
    ) = withContext(Dispatchers.IO) {
        api.getRelatedVideos(competitionId, teamIds, contentType)
    }

    suspend fun loadPlayerOfTheMatchMedia(
        competitionId: String,
        matchId: String
    ) = withContext(Dispatchers.IO) {
        api.getPlayerOfTheMatchMedia(competitionId, matchId)
    }

    /**
     * Takes HashSet rather than Set, so callers holding another Set implementation must copy it
     * into a HashSet first.
     */
    suspend fun loadMatchRelatedArticles(
        competitionId: String,
        seasons: HashSet<String>,
        contentTags: HashSet<String>
    ) = withContext(Dispatchers.IO) {
        api.getMatchRelatedArticles(competitionId, seasons, contentTags)
    }

    /**
     * limit is a String here, whereas loadVideosBySeasonsAndSubtype takes its limit as an Int.
     */
    suspend fun loadPlayerHeaderVideo(
        teamId: String,
        filter: String,
        contentType: String,
        limit: String
    ) = withContext(Dispatchers.IO) {
        api.getPlayerHeaderVideo(teamId, filter, contentType, limit)
    }

    suspend fun loadPlayerRankingVideos(
        seasonId: String,
        competitionId: String,
        phaseId: String
    ) = withContext(Dispatchers.IO) {
        api.getPlayerRankingVideos(seasonId, competitionId, phaseId)
    }

    suspend fun loadPlayerRankingArticles(
        competitionId: String,
        seasonTag: String
    ) = withContext(Dispatchers.IO) {
        api.getPlayerRankingArticles(competitionId, seasonTag)
    }

    suspend fun loadPlayerDetailsStories(
        competitionId: String,
        playerTag: String
    ) = withContext(Dispatchers.IO) {
        api.getPlayerDetailsStories(competitionId, playerTag)
    }

    // Yields null when the request fails or the response is not a success.
    suspend fun loadArticleById(articleId: String): ArticleDetailModel? =
        withContext(Dispatchers.IO) {
            // The cast also sits inside runCatching. A Success whose body.model is some other type
            // throws ClassCastException, which is caught, so the result is null rather than a
            // crash.
            runCatching {
                val response = api.getArticlePage(articleId)
                // Only NetworkResponse.Success is unwrapped. Every other NetworkResponse variant
                // maps straight to null without reading a body.
                if (response is NetworkResponse.Success) response.body.model as ArticleDetailModel else null
            }.getOrNull()
        }

}
