/*
 * Declares a Retrofit service whose suspend methods each map to one HTTP call. The calls cover
 * page lookups by id or URL, cached searches narrowed by query filters, live-blog posts and
 * updates with like and dislike actions, and poll details and voting. Each call's fixed query
 * terms sit in its annotation string, and the method arguments are appended after them under the
 * key strings held in PathKey, QueryKey and the Params companion. Most methods return a
 * NetworkResponse whose error type is Unit, so callers branch on success or failure without a
 * parsed error body. The like, dislike and vote calls return a raw Response or nothing instead,
 * and the interface keeps no state of its own.
 */
package com.bradara.features.eidos.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentDataModel
import com.bradara.features.eidos.api.models.ContentListHolderTeaser
import com.bradara.features.eidos.api.models.GalleryDetailModel
import com.bradara.features.eidos.api.models.ListResponse
import com.bradara.features.eidos.api.models.PageResponse
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.models.VideoDetailModel
import com.bradara.features.eidos.api.models.WebContainerModel
import com.bradara.features.eidos.api.models.selritia.SelriTiaListResponse
import com.bradara.features.eidos.api.models.selritia.SelriTiaModel
import com.bradara.features.eidos.api.models.selritia.SelriTiaPageModel
import com.bradara.features.eidos.api.models.selritia.SelriTiaPost
import com.bradara.features.eidos.api.models.selritia.SelriTiaUpdateModel
import com.bradara.features.eidos.api.models.poll.PollDetailListResponse
import com.bradara.features.eidos.api.models.poll.vote.PollVoteBody
import com.bradara.features.eidos.api.models.spectator.SpectatorContentData
import com.bradara.features.eidos.api.models.spectator.SpectatorContentListModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. Every path begins with a
 * slash, so Retrofit resolves it against the host of the base URL and drops any path segment the
 * base URL carries.
 */
interface IEidosApi {

    //region Content Endpoints

    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun getArticleDetailByUrl(
        @Query(QueryKey.URL) url: String
    ): NetworkResponse<PageResponse<ArticleDetailModel>, Unit>

    /**
     * Shares its path with getArticlePage, getGalleryPage, getVideoPage and getSelriTiaPage, and
     * only the declared return type differs. The response converter therefore parses the same page
     * JSON into whichever model the caller picks by choosing the method.
     */
    @GET("/api/pages/{id}?aggregator=lightpagejson")
    suspend fun getContentPageById(
        @Path(PathKey.ID) id: String
    ): NetworkResponse<PageResponse<ContentDataModel>, Unit>

    /**
     * The URL is sent as the url query value after the fixed aggregator term. Retrofit encodes the
     * string, so a full page URL with its own slashes and ampersands still arrives as a single
     * parameter.
     */
    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun getContentPageByUrl(
        @Query(QueryKey.URL) url: String
    ): NetworkResponse<PageResponse<ContentDataModel>, Unit>

    /**
     * Issues the same request as getArticleDetailByUrl with the same result type, so the two calls
     * are interchangeable at the HTTP level.
     */
    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun getArticlePageByUrl(
        @Query(QueryKey.URL) url: String
    ): NetworkResponse<PageResponse<ArticleDetailModel>, Unit>

    @GET("/api/pages/{id}?aggregator=lightpagejson")
    suspend fun getArticlePage(
        @Path(PathKey.ID) id: String
    ): NetworkResponse<PageResponse<ArticleDetailModel>, Unit>

    @GET("/api/pages/{id}?aggregator=lightpagejson")
    suspend fun getGalleryPage(
        @Path(PathKey.ID) id: String
    ): NetworkResponse<PageResponse<GalleryDetailModel>, Unit>

    @GET("/api/pages/{id}?aggregator=lightpagejson")
    suspend fun getVideoPage(
        @Path(PathKey.ID) id: String
    ): NetworkResponse<PageResponse<VideoDetailModel>, Unit>

    /**
     * Unlike its neighbours, the result is not wrapped in PageResponse, so ContentListHolderTeaser
     * must match the top level of the page JSON itself.
     */
    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun getTeaserPageByUrl(
        @Query(QueryKey.URL) url: String
    ): NetworkResponse<ContentListHolderTeaser, Unit>

    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun getSpectatorPageByUrl(
        @Query(QueryKey.URL) url: String
    ): NetworkResponse<PageResponse<SpectatorContentListModel>, Unit>

    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun getWebContainerPageByUrl(
        @Query(QueryKey.URL) url: String
    ): NetworkResponse<PageResponse<WebContainerModel>, Unit>

    //endregion

    // region Search Endpoints

    // <editor-fold desc="Articles">

    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=article/videostory&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun searchArticleVideos(
        @Query(Params.STORY_TYPE) kind: String,
        @Query(Params.SECTION) section: String,
        @Query(Params.COMPETITIONS) competitions: String,
        @Query(Params.LANGUAGE) language: String
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    /**
     * All four arguments are required and are appended after the fixed type, sorting and
     * hideFromApp terms. The search above differs only in asking for type article/videostory.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=article&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun searchArticles(
        @Query(Params.STORY_TYPE) storyType: String,
        @Query(Params.SECTION) section: String,
        @Query(Params.COMPETITIONS) competitions: String,
        @Query(Params.LANGUAGE) language: String
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    /**
     * Each argument lands under its Params key regardless of its position in the signature. For
     * example, teamId "52" becomes param.attributes.footballEntities.team.teamId=52.
     */
    @GET("/api/cachedsearch/build?type=article&aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun searchArticlesByTeam(
        @Query(Params.TEAM) teamId: String,
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.SECTION) section: String,
        @Query(Params.STORY_TYPE) storyType: String
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    /**
     * Retrofit expands a Set into one query pair per element. For example, storyType {"A", "B"}
     * with matchId {"1"} appends param.attributes.main.kind=A, param.attributes.main.kind=B and
     * one matchId pair, while an empty set adds no pair for its key. The fixed limit=200 caps the
     * result size.
     */
    @GET("/api/cachedsearch/build?type=article&aggregator=lightnodejson&limit=200&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun searchArticlesByMatches(
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.STORY_TYPE) storyType: Set<String>,
        @Query(Params.MATCH) matchId: Set<String>
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    /**
     * Unlike the other article searches, it carries no fixed sorting, limit or hideFromApp term,
     * so none of these are applied by the request.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=article")
    suspend fun searchArticlesByPlayerMatch(
        @Query(Params.STORY_TYPE) storyType: String,
        @Query(Params.PLAYER_ID) playerId: String,
        @Query(Params.MATCH) matchId: String
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    /**
     * The kind filter is fixed to Draws in the annotation, which is why there is no storyType
     * argument. The nodeId value is sent under the round key.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=article&param.attributes.main.kind=Draws&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun searchDrawArticles(
        @Query(Params.COMPETITIONS) competition: String,
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.ROUND) nodeId: String /* round Id */
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    /**
     * The season Set becomes one main-season pair per element. A null mainKind drops the kind pair
     * entirely, because Retrofit skips null query values, while limit is always sent.
     */
    @GET("/api/cachedsearch/build?type=article/videostory&aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun searchVideoArticlesBySeason(
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.COMPETITIONS) competitions: String,
        @Query(Params.SECTION) section: String,
        @Query(Params.MAIN_SEASON) season: Set<String>,
        @Query(Params.MAIN_KIND) mainKind: String?,
        @Query(Params.LIMIT) limit: Int
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    /**
     * A null competition omits that filter. The fixed kind value is already percent-encoded as %20
     * in the annotation.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&param.attributes.main.kind=Venue%20Profile&type=article")
    suspend fun searchVenueContent(
        @Query(Params.COMPETITION) competition: String?,
        @Query(Params.VENUE_ID) venueId: String,
        @Query(Params.LANGUAGE) language: String
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    /**
     * Looks up content by id through the search endpoint, so the result is still a list that
     * callers read the match from.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson")
    suspend fun searchContentById(
        @Query(Params.ID) id: String
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    // </editor-fold>

    // <editor-fold desc="Galleries">

    @GET("/api/cachedsearch/build?type=article/gallery&aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&limit=20&param.attributes.hideFromApp!=true")
    suspend fun searchGalleries(
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.COMPETITIONS) competitions: String,
        @Query(Params.SECTION) section: String,
        @Query(Params.STORY_TYPE) storyType: String,
        @Query(Params.MAIN_SEASON) season: String
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    // </editor-fold>

    // <editor-fold desc="Videos">

    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=article/videostory&sorting=-attributes.firstPublicationDate&limit=20&param.attributes.hideFromApp!=true")
    suspend fun searchVideoStories(
        @Query(Params.STORY_TYPE) storyType: String,
        @Query(Params.COMPETITIONS) competitions: String,
        @Query(Params.SEASON) season: String?,
        @Query(Params.LANGUAGE) language: String
    ): NetworkResponse<ListResponse<VideoDetailData>, Unit>

    /**
     * The first argument, though named storyType, is sent under the main-season key. A null type
     * drops the type pair, so the request then puts no filter on content type.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun searchSeasonVideos(
        @Query(Params.MAIN_SEASON) storyType: String,
        @Query(Params.SECTION) section: String,
        @Query(Params.COMPETITIONS) competition: String,
        @Query(Params.PLAYER_ID) playerId: String,
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.TYPE) type: String?
    ): NetworkResponse<ListResponse<VideoDetailData>, Unit>

    /**
     * Both limit and language are required here, whereas searchVideoStories above fixes limit=20
     * in its annotation.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&type=article/videostory&param.attributes.hideFromApp!=true")
    suspend fun searchMatchVideos(
        @Query(Params.STORY_TYPE) storyType: String,
        @Query(Params.MATCH) matchId: String,
        @Query(Params.LIMIT) limit: Int,
        @Query(Params.LANGUAGE) language: String
    ): NetworkResponse<ListResponse<VideoDetailData>, Unit>

    /**
     * The storyType argument is sent under the single-competition key. The kind, the videostory
     * type and limit=10 are fixed, and the request has no hideFromApp term.
     */
    @GET("/api/cachedsearch/build?param.attributes.main.kind=player profile&sorting=-attributes.firstPublicationDate&type=videostory&limit=10&aggregator=lightnodejson")
    suspend fun searchPlayerProfileVideos(
        @Query(Params.COMPETITION) storyType: String,
        @Query(Params.MAIN_SEASON) season: String,
        @Query(Params.PLAYER_ID) playerId: String,
        @Query(Params.LANGUAGE) language: String
    ): NetworkResponse<ListResponse<VideoDetailData>, Unit>

    /**
     * Searches videostory items but is parsed as ContentData rather than VideoDetailData, and it
     * carries no sorting term.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=videostory&param.attributes.hideFromApp!=true")
    suspend fun searchVideoStoriesByRound(
        @Query(Params.STORY_TYPE) storyType: String,
        @Query(Params.COMPETITIONS) competition: String,
        @Query(Params.MAIN_SEASON) season: String,
        @Query(Params.ROUND) round: String,
        @Query(Params.LANGUAGE) language: String
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    /**
     * The phase key is written inline rather than taken from Params. A null phase or type is
     * omitted, so passing both as null leaves phase and type unfiltered.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun searchPlayerVideos(
        @Query(Params.MAIN_SEASON) season: String,
        @Query("param.attributes.main.phase") phase: String?,
        @Query(Params.SECTION) section: String,
        @Query(Params.COMPETITIONS) competition: String,
        @Query(Params.PLAYER_ID) playerId: String,
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.TYPE) type: String?,
    ): NetworkResponse<ListResponse<VideoDetailData>, Unit>

    /**
     * Only competition, player and language vary; the type and kind lists, newest-first sorting,
     * limit=16 and offset=0 are fixed, so at most 16 items come back. This search filters on
     * hideFromWeb rather than hideFromApp, and a null competition is dropped.
     */
    @GET("/api/cachedsearch/build?param.attributes.hideFromWeb!=true&aggregator=lightnodejson&type=article,gallery,promo,videostory&param.attributes.main.kind=Photo,General,Booking List,Photo Gallery,Editors Pick,News Article,Highlights,Medium Highlights,Interviews,Stars of Competition,Media Information,Media Info,Match Background,Match Preview,Match Focus,Match Report,Match Review,Video,Finance,Cases&sorting=-attributes.firstPublicationDate&limit=16&offset=0")
    suspend fun searchPlayerHighlights(
        @Query(Params.COMPETITION) competition: String?,
        @Query(Params.PLAYER_ID) playerId: String,
        @Query(Params.LANGUAGE) language: String
    ): NetworkResponse<ListResponse<ContentData>, Unit>

    // </editor-fold>

    // <editor-fold desc="Spectator">

    @GET("/api/cachedsearch/build?aggregator=lightnodejson")
    suspend fun searchSpectatorContent(
        @Query(Params.LIMIT) limit: Int,
        @Query(Params.LANGUAGE) language: String?,
        @Query("param.attributes.event.type") eventType: String,
        @Query("param.attributes.event.subTypes") eventSubTypes: String?,
        @Query("param.attributes.footballEntities.stadium.stadiumId") stadiumId: String?,
        @Query(Params.SORTING) sorting: String?,
        @Query(Params.COMPETITIONS) competitions: String?
    ): NetworkResponse<ListResponse<SpectatorContentData>, Unit>

    // </editor-fold>

    // <editor-fold desc="LiveBlogs">

    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=selritia&param.attributes.hideFromApp!=true")
    suspend fun searchLiveBlogsByTag(
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.LIVE_BLOG_TAG_NAME) tagName: String
    ): NetworkResponse<ListResponse<SelriTiaModel>, Unit>

    /**
     * Only language and match id vary, and the blog kind is fixed to MATCH_BLOG. Multimatch and
     * draw blogs come from the sibling searches.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=selritia&param.attributes.selritiaData.lbType=MATCH_BLOG&param.attributes.hideFromApp!=true")
    suspend fun searchMatchLiveBlogs(
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.MATCH) matchId: String
    ): NetworkResponse<ListResponse<SelriTiaModel>, Unit>

    /**
     * The nodeId value is sent under the matchday key, with lbType fixed to MULTIMATCH.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=selritia&param.attributes.selritiaData.lbType=MULTIMATCH&param.attributes.hideFromApp!=true")
    suspend fun searchMultiMatchLiveBlogs(
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.MATCHDAY_ID) nodeId: String
    ): NetworkResponse<ListResponse<SelriTiaModel>, Unit>

    /**
     * The version value is required and sent as a query parameter. The lightliveblogjson
     * aggregator and includeReactions=true are fixed for both this call and getSelriTiaPosts.
     */
    @GET("/api/liveblogs/{selritiaId}/updates?aggregator=lightliveblogjson&includeReactions=true")
    suspend fun getSelriTiaUpdates(
        @Path("selritiaId") selritiaId: String,
        @Query("version") version: String
    ): NetworkResponse<SelriTiaListResponse<SelriTiaUpdateModel>, Unit>

    /**
     * A null from omits that parameter, while limit is always sent.
     */
    @GET("/api/liveblogs/{selritiaId}/posts?aggregator=lightliveblogjson&includeReactions=true")
    suspend fun getSelriTiaPosts(
        @Path("selritiaId") selritiaId: String,
        @Query("from") from: String?,
        @Query("limit") limit: Int
    ): NetworkResponse<SelriTiaListResponse<SelriTiaPost>, Unit>

    /**
     * Returns a raw Retrofit Response rather than a NetworkResponse, so an HTTP error status does
     * not throw and callers must check isSuccessful; a connection failure still throws. No body is
     * declared, and the header states a zero-length body for the PUT.
     */
    @PUT("/api/liveblogs/{selritiaId}/posts/{postId}/like")
    @Headers("Content-Length: 0")
    suspend fun likeSelriTiaPost(
        @Path("selritiaId") selritiaId: String,
        @Path("postId") postId: String
    ): Response<Unit>

    /**
     * Mirrors likeSelriTiaPost on the dislike path, with the same empty-body header and raw
     * Response result.
     */
    @PUT("/api/liveblogs/{selritiaId}/posts/{postId}/dislike")
    @Headers("Content-Length: 0")
    suspend fun dislikeSelriTiaPost(
        @Path("selritiaId") selritiaId: String,
        @Path("postId") postId: String
    ): Response<Unit>

    /**
     * The round value is sent under the round key, with lbType fixed to DRAW.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=selritia&param.attributes.selritiaData.lbType=DRAW&param.attributes.hideFromApp!=true")
    suspend fun searchDrawLiveBlogs(
        @Query(Params.LANGUAGE) language: String,
        @Query(Params.ROUND) round: String
    ): NetworkResponse<ListResponse<SelriTiaModel>, Unit>

    /**
     * The literal "id" placeholder has the same value as PathKey.ID, which the other page-by-id
     * calls use.
     */
    @GET("/api/pages/{id}?aggregator=lightpagejson")
    suspend fun getSelriTiaPage(
        @Path("id") id: String
    ): NetworkResponse<PageResponse<SelriTiaPageModel>, Unit>

    // </editor-fold>

    //endregion

    // <editor-fold desc="Polls">

    @GET("/directory/polls/details")
    suspend fun getPollDetails(
        @Query("nodeId") nodeId: String,
        @Query("siteName") siteName: String
    ): NetworkResponse<PollDetailListResponse, Unit>

    /**
     * Declares no return type, so the suspend call yields Unit and has no wrapped result. HTTP and
     * network failures therefore surface as exceptions thrown from the call, and the body object
     * is serialized by the configured converter.
     */
    @POST("/polls/vote")
    suspend fun votePoll(
        @Body body: PollVoteBody
    )

    // </editor-fold>

    object Aggregator

    object HideFromApp

    object HideFromWeb

    object Limit

    object SelriTiaType

    /**
     * Names the {id} placeholder. The string must match the braces in each annotation, or Retrofit
     * rejects the method when it builds the implementation.
     */
    object PathKey {
        const val ID = "id"
    }

    /**
     * The key under which the page-by-URL calls send their URL.
     */
    object QueryKey {
        const val URL = "url"
    }

    object Reactions

    object Sort

    object SortType

    object SubType

    object TopScorerType

    object Type

    // <editor-fold desc="Search Query Parameters">
    companion object Params {
        /**
         * Because Params is the companion object, these constants are also reachable as
         * IEidosApi.SECTION and so on. Each value is the literal query key the search endpoint
         * receives.
         */
        const val SECTION = "param.attributes.main.section"
        const val LANGUAGE = "param.attributes.language"
        const val SORTING = "sorting"
        const val COMPETITION = "param.attributes.main.competition"
        const val COMPETITIONS = "param.attributes.competitions"
        const val TEAM = "param.attributes.footballEntities.team.teamId"
        const val MATCH = "param.attributes.footballEntities.match.matchId"
        const val LIMIT = "limit"
        const val VENUE_ID = "param.attributes.footballEntities.venue.venueId"
        /**
         * Same string as MAIN_KIND, so either constant produces the same query key.
         */
        const val STORY_TYPE = "param.attributes.main.kind"
        /**
         * Same string as MAIN_SEASON, so searchVideoStories and the main-season searches filter on
         * the same key.
         */
        const val SEASON = "param.attributes.main.season"
        const val PLAYER_ID = "param.attributes.footballEntities.player.playerId"
        /**
         * Used by searchContentById as a query key, distinct from PathKey.ID, which names a path
         * placeholder.
         */
        const val ID = "param.id"
        /**
         * A plain type key for the optional content-type filter in the season and player video
         * searches, whose annotations carry no fixed type term.
         */
        const val TYPE = "type"
        const val LIVE_BLOG_TAG_NAME = "param.attributes.tagName"
        const val MATCHDAY_ID = "param.attributes.footballEntities.matchday.matchdayId"
        const val ROUND = "param.attributes.footballEntities.round.roundId"
        const val MAIN_KIND = "param.attributes.main.kind"
        const val MAIN_SEASON = "param.attributes.main.season"
    }
    // </editor-fold>
}
