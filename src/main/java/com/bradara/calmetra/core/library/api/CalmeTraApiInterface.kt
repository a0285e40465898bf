package com.bradara.calmetra.core.library.api

import com.bradara.calmetra.core.library.api.requests.Achievements
import com.bradara.calmetra.core.library.api.requests.Avatar
import com.bradara.calmetra.core.library.api.requests.Channel
import com.bradara.calmetra.core.library.api.requests.Device
import com.bradara.calmetra.core.library.api.requests.Login
import com.bradara.calmetra.core.library.api.requests.Notification
import com.bradara.calmetra.core.library.api.requests.Refresh
import com.bradara.calmetra.core.library.api.requests.Username
import com.bradara.calmetra.core.library.api.responses.Item
import com.bradara.calmetra.core.library.api.responses.Items
import com.bradara.calmetra.core.library.api.responses.LeaderboardData
import com.bradara.calmetra.core.library.api.responses.NotificationChannelGroup
import com.bradara.calmetra.core.library.api.responses.RailItem
import com.bradara.calmetra.core.library.api.responses.Response
import com.bradara.calmetra.core.library.api.responses.UserData
import com.bradara.calmetra.core.library.model.AchievementCompetition
import com.bradara.calmetra.core.library.model.Badge
import com.bradara.calmetra.core.library.model.Game
import com.bradara.calmetra.core.library.model.HomeFeedItem
import com.bradara.calmetra.core.library.model.Leaderboard
import com.bradara.calmetra.core.library.model.MenuSection
import com.bradara.calmetra.core.library.model.ProfileCompetition
import com.bradara.calmetra.core.library.model.RemoteConfig
import com.bradara.calmetra.core.library.model.StatsItem
import com.bradara.calmetra.core.library.model.Status
import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.core.library.model.UserCollect

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface for all API methods. Support for suspension functions using Kotlin coroutines.
 * For more information see [Retrofit](https://square.github.io/retrofit/).
 */
internal interface CalmeTraApiInterface {

    // Login

    @Headers("X-Auth-Interceptor: skip")
    @POST("v2/oauth/login")
    suspend fun login(@Body login: Login): Response<UserData>?

    @Headers("X-Auth-Interceptor: skip")
    @POST("v2/oauth/login/refresh")
    suspend fun refresh(@Body refresh: Refresh): Response<UserData>?

    @Headers("X-Auth-Interceptor: skip")
    @POST("v2/comp/{competition_id}/season/{season_year}/oauth/anonymous")
    suspend fun anonymous(): Response<UserData>?

    @POST("v2/comp/{competition_id}/season/{season_year}/user/username")
    suspend fun username(@Body username: Username): Response<UserData>?

    @POST("v2/comp/{competition_id}/season/{season_year}/user/avatar")
    suspend fun avatar(@Body avatar: Avatar): Response<Status>?

    // Achievements

    @POST("v2/achievements/collect_global")
    suspend fun collectAchievements(@Body achievements: Achievements): Response<Item<UserCollect>>?

    @GET("v2/profiles/{user_id}/achievements")
    suspend fun achievements(@Path("user_id") userId: Int): Response<Items<AchievementCompetition>>?

    @GET("v2/profiles/{user_id}/badges")
    suspend fun badges(@Path("user_id") userId: Int): Response<Items<Badge>>?

    // Rail

    @Headers("X-Auth-Interceptor: skip")
    @GET("v2/comp/{competition_id}/season/{season_year}/carousel")
    suspend fun rail(
        @Path("competition_id") competitionId: Int,
        @Query("multi_competitions[]") multiCompetitions: Collection<Int>
    ): Response<Items<RailItem>>?

    // Profile

    @GET("v2/comp/{competition_id}/season/{season_year}/profiles/{user_id}")
    suspend fun profile(
        @Path("competition_id") competitionId: Int,
        @Path("user_id") userId: Int
    ): Response<Item<User>>?

    @GET("v2/profiles/{user_id}")
    suspend fun profile(@Path("user_id") userId: Int): Response<Item<User>>?

    @GET("v2/profiles/{user_id}/leaderboards")
    suspend fun leaderboards(@Path("user_id") userId: Int): Response<Items<ProfileCompetition<Leaderboard>>>?

    @GET("v2/profiles/{user_id}/best_finishers")
    suspend fun bestFinishers(@Path("user_id") userId: Int): Response<Items<ProfileCompetition<StatsItem>>>?

    @GET("v2/profiles/leaderboards/global")
    suspend fun leaderboard(@Query("near_by_user_id") nearByUserId: Int, @Query("page") page: Int? = null): Response<LeaderboardData>?

    // Games

    @GET("v2/comp/{competition_id}/season/{season_year}/games")
    suspend fun games(
        @Path("competition_id") competitionId: Int,
        @Query("gameStatus") gameStatus: String?
    ): Response<Items<Game>>?

    // Home Feed

    @GET("v2/comp/{competition_id}/season/{season_year}/homefeed")
    suspend fun homeFeed(@Path("competition_id") competitionId: Int): Response<Items<HomeFeedItem>>?

    // Push Notifications

    @POST("v2/comp/{competition_id}/season/{season_year}/user/devices")
    suspend fun registerDevice(@Body device: Device): Response<Status>?

    @GET("v2/user/notification-channels")
    suspend fun notificationChannels(
    ): Response<Items<NotificationChannelGroup>>?

    @POST("v2/comp/{competition_id}/season/{season_year}/user/notification-channels")
    suspend fun setNotificationChannel(@Body channel: Channel): Response<Status>?

    @POST("v2/notifications")
    suspend fun reportNotification(@Body notification: Notification): Response<Status>?

    // Version Check

    @Headers("X-Auth-Interceptor: skip")
    @GET("v2/consumers/{consumer_id}/versions/{version}")
    suspend fun checkVersion(
        @Path("consumer_id") consumerId: String,
        @Path("version") version: String,
    ): Response<Status>?

    // Menu config

    @Headers("X-Auth-Interceptor: skip")
    @GET("v2/config/menu")
    suspend fun menu(
    ): Response<List<MenuSection>>?

    // Avatars

    @Headers("X-Auth-Interceptor: skip")
    @GET("v2/comp/{competition_id}/season/{season_year}/avatars")
    suspend fun avatars(): Response<Items<com.bradara.calmetra.core.library.model.Avatar>>?

    // Remote config

    @Headers("X-Auth-Interceptor: skip")
    @GET("v2/config/remote-settings")
    suspend fun remoteConfig(
        @Query("version") version: String,
        @Query("name") appName: String = "GH_APP_ANDROID"
    ): Response<List<RemoteConfig>>?
}
