/*
 * Builds one Retrofit instance when the object is initialised and hands out API service proxies
 * from it for session, quiz, leaderboard, feed, MOL and card endpoints. Requests pass through an
 * OkHttp client that has 15-second timeouts and user-id, buster and JWT interceptors. The same
 * interceptors, client and base URL are shared by every service the module provides.
 */
package com.bradara.calmetra.quizcore.core.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.curl.CurlLoggingInterceptor
import com.bradara.calmetra.quizcore.core.business.utils.JWTInterceptor
import com.bradara.calmetra.quizcore.core.business.utils.UserIdInterceptor
import com.bradara.calmetra.quizcore.core.business.utils.buster.BusterInterceptor
import com.bradara.calmetra.quizcore.core.data.remote.service.FeedApiService
import com.bradara.calmetra.quizcore.core.data.remote.service.GHCardApiService
import com.bradara.calmetra.quizcore.core.data.remote.service.SessionApiService
import com.bradara.calmetra.quizcore.core.ui.utils.getBaseUrl
import com.bradara.calmetra.quizcore.gamemol.data.remote.service.MOLApiService
import com.bradara.calmetra.quizcore.gamequiz.data.remote.service.QuizApiService
import com.bradara.calmetra.quizcore.leaderboard.data.remote.service.LeaderBoardApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

// This module is used for providing instance of objects which are used by Network layer
@Module
@InstallIn(SingletonComponent::class)
internal object NetworkModule {

    /**
     * Lenient parsing lets Gson accept slightly malformed JSON instead of throwing on it.
     */
    private val gson: Gson = GsonBuilder().setLenient().create()

    /**
     * The interceptors are created once here and shared by every request the single client sends.
     */
    private val userIdInterceptor = UserIdInterceptor()
    private val JWTInterceptor = JWTInterceptor()
    private val busterInterceptor = BusterInterceptor()

    /**
     * Built eagerly during object initialisation, so getBaseUrl() is read only once and every
     * provider below shares this client and converter.
     */
    private val retrofit =
        getRetrofit(
            gson,
            getOkHttpClient(
                getHttpLoggingInterceptor(),
                getCurlInterceptor(),
                userIdInterceptor,
                JWTInterceptor,
                busterInterceptor
            )
        )

    private fun getCurlInterceptor(): CurlLoggingInterceptor {
        return CurlLoggingInterceptor("cURL")
    }

    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }

    // The logging and cURL interceptors are accepted but not attached to the client
    private fun getOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        curlInterceptor: CurlLoggingInterceptor,
        userIdInterceptor: UserIdInterceptor,
        JWTInterceptor: JWTInterceptor,
        busterInterceptor: BusterInterceptor
    ): OkHttpClient.Builder {
        val okHttpClient = OkHttpClient.Builder()
        // Connect, read and write timeouts are each 15 seconds, so a stalled call fails after that
        // long in any phase.
        okHttpClient.connectTimeout(15, TimeUnit.SECONDS)
        okHttpClient.readTimeout(15, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(15, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they are added: user id, then buster,
        // then JWT.
        okHttpClient.addInterceptor(userIdInterceptor)
        okHttpClient.addInterceptor(busterInterceptor)
        okHttpClient.addInterceptor(JWTInterceptor)
        return okHttpClient
    }

    private fun getRetrofit(gson: Gson, okHttpClient: OkHttpClient.Builder): Retrofit {
        val builder = Retrofit.Builder()
        // Retrofit requires the base URL to end with '/' and throws when building otherwise.
        builder.baseUrl(getBaseUrl())
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.client(okHttpClient.build())
        return builder.build()
    }

    /**
     * The provider is unscoped, so each injection gets a new proxy, but every proxy shares the one
     * Retrofit and OkHttp client.
     */
    @Provides
    fun provideSessionApiService(): SessionApiService {
        return retrofit.create(SessionApiService::class.java)
    }

    @Provides
    fun provideQuizApiService(): QuizApiService {
        return retrofit.create(QuizApiService::class.java)
    }

    @Provides
    fun provideLeaderBoardApiService(): LeaderBoardApiService {
        return retrofit.create(LeaderBoardApiService::class.java)
    }

    @Provides
    fun provideFeedApiService(): FeedApiService {
        return retrofit.create(FeedApiService::class.java)
    }

    @Provides
    fun provideMOLApiService(): MOLApiService {
        return retrofit.create(MOLApiService::class.java)
    }

    @Provides
    fun provideGHCardApiServiceApiService(): GHCardApiService {
        return retrofit.create(GHCardApiService::class.java)
    }



}
