/*
 * Declares Retrofit endpoints for one user's follow list. A GET reads the user's preferences, and
 * POST and DELETE pairs on the same path add or remove a followed player or team; each returns an
 * RxJava Observable of the raw Response.
 */
package com.bradara.euro2016.io;

import retrofit.client.Response;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import rx.Observable;

/**
 * The userId string fills the first path segment of every call. Player ids are long and team ids
 * are int.
 */
public interface FavoriteService {

    // Get user preferences

    @GET("/api/v2/users/{userId}/preferences")
    Observable<Response> getPreferences(@Path("userId") String userId);

    // Follow player

    @POST("/api/v2/users/{userId}/players/{playerId}")
    Observable<Response> followPlayer(@Path("userId") String userId, @Path("playerId") long playerId);

    // Unfollow player

    @DELETE("/api/v2/users/{userId}/players/{playerId}")
    Observable<Response> unfollowPlayer(@Path("userId") String userId, @Path("playerId") long playerId);

    // Follow team

    @POST("/api/v2/users/{userId}/teams/{teamId}")
    Observable<Response> followTeam(@Path("userId") String userId, @Path("teamId") int teamId);

    // Unfollow team

    @DELETE("/api/v2/users/{userId}/teams/{teamId}")
    Observable<Response> unfollowTeam(@Path("userId") String userId, @Path("teamId") int teamId);

}
