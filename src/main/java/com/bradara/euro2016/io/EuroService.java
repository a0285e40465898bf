/*
 * Declares the remote HTTP API as Retrofit GET endpoints. Each one returns an RxJava Observable of
 * the raw Retrofit Response, so callers parse the body themselves. Each @Path argument replaces
 * the segment of the same name, and each @Query argument is appended as a query parameter after
 * any fixed parameters already written into the annotation string, such as isMobileApp or a fixed
 * $top. The {language} segment has no matching @Path parameter in any of these methods.
 */
package com.bradara.euro2016.io;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * Paged endpoints take limit as $top and offset as $skip. For example, limit 20 and offset 40
 * request the third page of 20. Several names are overloaded on the same or a related path.
 * getVideosEditorialContent optionally adds kindMask. getPlayerStats fetches either one player by
 * id or a filtered list, whose statsTypes List is sent as a repeated query parameter. getTeamStats
 * works either per match or per competition season. searchPlayers uses the getPlayers URL with an
 * extra webname filter.
 */
public interface EuroService {

    // Settings and application data

    @GET("/api/v2/mobile/euro2016/{language}/settings")
    Observable<Response> getInit();

    // Player Hub

    @GET("/api/v2/mobile/euro2016/{language}/playerhub")
    Observable<Response> getPlayerHub();

    // Fanzone

    @GET("/api/v2/mobile/euro2016/{language}/fanzone")
    Observable<Response> getFanzone();

    // Homepage

    @GET("/api/v2/mobile/euro2016/{language}/homepage")
    Observable<Response> getHomePageData(@Query("token") String token);

    // Match resource

    @GET("/api/v2/football/{language}/matches/{id}?isMobileApp=true")
    Observable<Response> getMatch(@Path("id") int idMatch);

    // Match lineup resource

    @GET("/api/v2/football/{language}/matches/{id}/lineup?isMobileApp=true")
    Observable<Response> getMatchLineup(@Path("id") int idMatch);

    // Match head to head resource

    @GET("/api/v2/football/{language}/matches/{id}/headtohead")
    Observable<Response> getHeadToHead(@Path("id") int idMatch);

    // Match team stats resource

    @GET("/api/v2/football/{language}/matches/{id}/teamstats")
    Observable<Response> getTeamStats(@Path("id") int idMatch);

    // Form guide

    @GET("/api/v2/football/{language}/matches/{id}/formguide")
    Observable<Response> getFormGuide(@Path("id") int idMatch);

    // Sponsors resource

    @GET("/api/v2/football/{language}/competitions/{cup}/sponsors")
    Observable<Response> getSponsors(@Path("cup") int idCup);

    // Match resource

    @GET("/api/v2/football/{language}/competitions/{cup}/seasons/{season}/matches?isMobileApp=true")
    Observable<Response> getTeamMatches(@Path("cup") int idCup, @Path("season") int idSeason, @Query("team") long idTeam);

    // Calendar matches resource

    @GET("/api/v2/football/{language}/competitions/{cup}/seasons/{season}/matches?dateFrom=20160510&dateTo=20160712&isMobileApp=true&$top=52")
    Observable<Response> getCalendarMatches(@Path("cup") int idCup, @Path("season") int idSeason);

    // Matches resource

    @GET("/api/v2/football/{language}/competitions/{cup}/seasons/{season}/matches?isMobileApp=true")
    Observable<Response> getMatches(@Path("cup") int idCup, @Path("season") int idSeason, @Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);

    // Group standing

    @GET("/api/v2/mobile/euro2016/{language}/groups/{groupId}")
    Observable<Response> getGroupStanding(@Path("groupId") int idGroup);

    // Barometer resource

    @GET("/api/v2/football/{language}/competition/{cup}/seasons/{season}/barometer?isMobileApp=true")
    Observable<Response> getBarometer(@Path("cup") int idCup, @Path("season") int id);

    // Groups feed

    @GET("/api/v2/mobile/euro2016/{language}/groups?tournamentPhase=2")
    Observable<Response> getGroupsFeed();

    // Articles resource

    @GET("/api/v2/editorial/{language}/competitions/{cupId}/articles?season=2016&isStatic=0&kindMask=251361275&isMobileApp=true")
    Observable<Response> getArticlesEditorialContent(@Path("cupId") int cupId, @Query("$top") int limit, @Query("$skip") int offset);

    // Videos resource

    @GET("/api/v2/editorial/{language}/competitions/{cupId}/videos?season=2016&isStatic=0&isMobileApp=true")
    Observable<Response> getVideosEditorialContent(@Path("cupId") int cupId, @Query("$top") int limit, @Query("$skip") int offset);

    // Videos resource

    @GET("/api/v2/editorial/{language}/competitions/{cupId}/videos?season=2016&isStatic=0&isMobileApp=true")
    Observable<Response> getVideosEditorialContent(@Path("cupId") int cupId, @Query("kindMask") long kindMask, @Query("$top") int limit, @Query("$skip") int offset);

    // Team resource

    @GET("/api/v2/football/{language}/competitions/{cup}/seasons/{season}/teams/{idTeam}?isMobileApp=true")
    Observable<Response> getTeam(@Path("cup") int cupId, @Path("season") int seasonId, @Path("idTeam") int teamId, @Query("$top") int limit, @Query("$skip") int offset);

    // Team resource

    @GET("/api/v2/football/{language}/competitions/{cup}/seasons/{season}/teams?isMobileApp=true&$top=100")
    Observable<Response> getTeams(@Path("cup") int cupId, @Path("season") int seasonId, @Query("round") int id);

    // Team squad

    @GET("/api/v2/football/{language}/competitions/{cup}/seasons/{season}/teams/{teamId}/squads")
    Observable<Response> getTeamSquad(@Path("cup") int cupId, @Path("season") int seasonId, @Path("teamId") int teamId);

    // Article detail resource

    @GET("/api/v2/editorial/{language}/articles/{articleId}")
    Observable<Response> getArticleDetail(@Path("articleId") int articleId);

    // Stats overview

    @GET("/api/v2/football/{language}/competition/{cup}/seasons/{season}/statistics/overview?tournamentPhase=2&isMobileApp=true")
    Observable<Response> getStatsOverview(@Path("cup") int cupId, @Path("season") int seasonId);

    // Golden boot

    @GET("/api/v2/football/{language}/competition/{cup}/seasons/{season}/statistics/players/goldenboot")
    Observable<Response> getGoldenBoot(@Path("cup") int cupId, @Path("season") int seasonId, @Query("$top") int limit, @Query("$skip") int offset);

    // Player statistics resource

    @GET("/api/v2/football/{language}/competition/{cup}/seasons/{season}/statistics/players/{playerId}?isMobileApp=true&tournamentPhase=2")
    Observable<Response> getPlayerStats(@Path("cup") int idCup, @Path("season") int idSeason, @Path("playerId") long playerId);

    // Players statistics resource

    @GET("/api/v2/football/{language}/competition/{cup}/seasons/{season}/statistics/players?filterResult=true&isMobileApp=true&tournamentPhase=2")
    Observable<Response> getPlayerStats(@Path("cup") int idCup, @Path("season") int idSeason, @Query("statsTypes") List<String> statsTypes, @Query("order") String order);

    // Teams statistics resource

    @GET("/api/v2/football/{language}/competition/{cup}/seasons/{season}/statistics/teams?filterResult=true&isMobileApp=true&tournamentPhase=2")
    Observable<Response> getTeamStats(@Path("cup") int idCup, @Path("season") int idSeason, @Query("statsTypes") List<String> statsTypes, @Query("order") String order);

    // Players resource

    @GET("/api/v2/football/{language}/competitions/{cup}/seasons/{season}/players?tournamentPhase=2&isMobileApp=true&$top=800&$skip=0")
    Observable<Response> getPlayers(@Path("cup") int idCup, @Path("season") int idSeason);

    // Search players

    @GET("/api/v2/football/{language}/competitions/{cup}/seasons/{season}/players?tournamentPhase=2&isMobileApp=true&$top=800&$skip=0")
    Observable<Response> searchPlayers(@Path("cup") int idCup, @Path("season") int idSeason, @Query("webname") String query);

    // Similar players

    @GET("/api/v2/football/{language}/competitions/{cup}/seasons/{season}/players/{id}/similar?isMobileApp=true")
    Observable<Response> getSimilarPlayers(@Path("cup") int idCup, @Path("season") int idSeason, @Path("id") long id);

    // Player

    @GET("/api/v2/mobile/euro2016/{language}/players/{id}")
    Observable<Response> getPlayer(@Path("id") long id, @Query("$top") int limit, @Query("$skip") int offset);

    // Player matchlog

    @GET("/api/v2/mobile/euro2016/{language}/players/{id}/matchlog")
    Observable<Response> getPlayerMatchLog(@Path("id") long id);

    // Selritia posts

    @GET("/api/v2/football/selritia/{blogId}/posts")
    Observable<Response> getBlogPosts(@Path("blogId") int idBlog, @Query("$skip") int skip, @Query("$top") int top);

    // Selritia events

    @GET("/api/v2/football/selritia/{blogId}/events")
    Observable<Response> getBlogEvents(@Path("blogId") int idBlog, @Query("since") String since);

}
