/*
 * Wires the app's HTTP stack for Hilt. One Retrofit instance, marked with @EuroRetrofit, is built
 * over a custom OkHttpClient, and every service interface is created from it. As a result, all
 * services share one base URL, one converter and one interceptor chain. The client always carries
 * the request, response and buster interceptors, and it adds HTTP and cURL logging only when
 * FantasyCalmeTraConstant reports a debug build. providesApiHelper then combines FeedService, the
 * entity mappers, an IO dispatcher and EndpointManager into ApiHelperImpl, which is the ApiHelper
 * that consumers receive.
 */
package com.bradara.calmetra.uclfantasy.framework.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bradara.calmetra.uclfantasy.business.EndpointManager
import com.bradara.calmetra.uclfantasy.business.data.source.ApiHelper
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.datasource.ApiHelperImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.CompositionEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.ConfigEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FixtureEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints.ConstraintsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.BusterInterceptor
import com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.RequestInterceptor
import com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.ResponseInterceptor
import com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor.curl.CurlLoggingInterceptor
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.AuthService
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeatureCardApiService
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.GamePlayService
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.LeagueService
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.TeamService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
class NetworkModule {

    /**
     * Singleton Gson for injection elsewhere. provideRetrofit does not take this instance; it
     * creates its own default Gson for the converter.
     */
    @Provides
    @Singleton
    fun gson(): Gson = GsonBuilder().create()

    @Provides
    @Singleton
    fun provideFeedService(@EuroRetrofit retrofit: Retrofit): FeedService {
        return retrofit.create(FeedService::class.java)
    }

    @Provides
    @Singleton
    fun provideTeamService(@EuroRetrofit retrofit: Retrofit): TeamService {
        return retrofit.create(TeamService::class.java)
    }

    @Provides
    @Singleton
    fun provideGameplayService(@EuroRetrofit retrofit: Retrofit): GamePlayService {
        return retrofit.create(GamePlayService::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthService(@EuroRetrofit retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }

    @Provides
    @Singleton
    @EuroRetrofit
    fun provideRetrofit(
        requestInterceptor: RequestInterceptor,
        responseInterceptor: ResponseInterceptor,
        busterInterceptor: BusterInterceptor
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(
                getOkHttpClient(
                    requestInterceptor,
                    responseInterceptor,
                    busterInterceptor
                )
            )
            .build()
    }

    @Provides
    @Singleton
    fun providesApiHelper(
        feedService: FeedService,
        constraintsEntityMapper: ConstraintsEntityMapper,
        configEntityMapper: ConfigEntityMapper,
        compositionEntityMapper: CompositionEntityMapper,
        fixtureEntityMapper: FixtureEntityMapper,
        playerEntityMapper: PlayerEntityMapper,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        endpointManager: EndpointManager
    ): ApiHelper {
        // ApiHelperImpl takes the dispatcher first and EndpointManager last, and this positional
        // order must match its constructor.
        return ApiHelperImpl(
            ioDispatcher,
            feedService,
            constraintsEntityMapper,
            configEntityMapper,
            compositionEntityMapper,
            fixtureEntityMapper,
            playerEntityMapper,
            endpointManager
        )
    }

    @Provides
    @Singleton
    fun providesFeatureCardApiService(@EuroRetrofit retrofit: Retrofit): FeatureCardApiService {
        return retrofit.create(FeatureCardApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesLeagueService(@EuroRetrofit retrofit: Retrofit): LeagueService {
        return retrofit.create(LeagueService::class.java)
    }

    /**
     * Sets 15-second connect and read timeouts. Every other timeout keeps OkHttp's default.
     */
    private fun getOkHttpClient(
        requestInterceptor: RequestInterceptor,
        responseInterceptor: ResponseInterceptor,
        busterInterceptor: BusterInterceptor
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // client and builder refer to the same Builder object, because each OkHttp builder call
        // returns the builder itself. That is why the debug interceptors added to builder below
        // still end up in client.build().
        val client = builder
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .addInterceptor(requestInterceptor)
            .addInterceptor(responseInterceptor)
            .addInterceptor(busterInterceptor)

        // Request logging only in debug builds
        if (FantasyCalmeTraConstant.isDebugBuild()) {
            // Application interceptors run in the order they were added. The loggers are added
            // last, so they see the request after the request, response and buster interceptors
            // have passed it on, and they see the response before those interceptors handle it.
            builder.addInterceptor(getHttpLoggingInterceptor())
            builder.addInterceptor(getCurlInterceptor())
        }
        return client.build()
    }

    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor =
            HttpLoggingInterceptor(
                FantasyHttpLoggingInterceptorLogger
            )
        // BASIC logs only the request and response lines, with status, timing and body size.
        // Headers and bodies are not logged.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        return httpLoggingInterceptor
    }

    private fun getCurlInterceptor(): CurlLoggingInterceptor {
        return CurlLoggingInterceptor("cURL")
    }

    companion object {
        /**
         * One shared, stateless logger that forwards each OkHttp log line to Logger.i.
         */
        private val FantasyHttpLoggingInterceptorLogger = HttpLoggingInterceptor.Logger { message ->
            Logger.i(message)
        }

    }
}
