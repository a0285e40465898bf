package com.bradara.feature.uefatv.api.di

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.bradara.feature.core.network.interceptors.OfflineHeaderRequestInterceptor
import com.bradara.feature.core.network.interceptors.UserAgentHeaderRequestInterceptor
import com.bradara.feature.core.network.misc.EnumConverterFactory
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.network.misc.configure
import com.bradara.feature.uefatv.api.data.DiceConstants
import com.bradara.feature.uefatv.api.data.auth.DiceAuthService
import com.bradara.feature.uefatv.api.data.content.DiceContentService
import com.bradara.feature.uefatv.api.data.interceptor.AuthRequestInterceptor
import com.bradara.feature.uefatv.api.data.interceptor.GenericHeaderRequestInterceptor
import com.bradara.feature.uefatv.api.galrefen.GalrefenAuthManager
import com.bradara.feature.uefatv.api.galrefen.GalrefenSdkManager
import com.bradara.feature.uefatv.api.repository.auth.UefaTvAuthRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The UEFA TV (Dice) API: two client stacks, one without and one with the user's token (the
 * token comes from the auth API, so that one must not send it), the two services and the
 * Galrefen SDK's managers.
 */
@Module
@InstallIn(SingletonComponent::class)
class UefaTvApiModule {

    // Application interceptors run in the order added: the generic headers, the offline header,
    // then the user agent. HTTP/1.1 only, so the ping below only affects web sockets.
    @UefaTvAPI
    @Provides
    @Singleton
    fun provideOkhttpClient(
        headerRequestInterceptor: GenericHeaderRequestInterceptor,
        offlineHeaderRequestInterceptor: OfflineHeaderRequestInterceptor,
        userAgentHeaderRequestInterceptor: UserAgentHeaderRequestInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(headerRequestInterceptor)
        .addInterceptor(offlineHeaderRequestInterceptor)
        .addInterceptor(userAgentHeaderRequestInterceptor)
        .protocols(listOf(Protocol.HTTP_1_1))
        .pingInterval(1, TimeUnit.SECONDS)
        .build()

    // newBuilder shares the base client's pool and dispatcher; the token is added to this copy only.
    @UefaTvAuthenticatedAPI
    @Provides
    @Singleton
    fun provideAuthOkHttpClient(
        @ApplicationContext context: Context,
        @UefaTvAPI okHttpClient: OkHttpClient,
        authRequestInterceptor: AuthRequestInterceptor
    ): OkHttpClient = okHttpClient.newBuilder()
        .addInterceptor(authRequestInterceptor)
        .configure(context)
        .build()

    @UefaTvAPI
    @Provides
    @Singleton
    fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()

    @UefaTvAPI
    @Provides
    @Singleton
    fun provideMoshiConverterFactory(@UefaTvAPI moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    // Builders, not Retrofits, so each service provider sets its own base URL. Moshi is asked
    // before EnumConverterFactory.
    @UefaTvAPI
    @Provides
    fun provideRetrofit(
        @UefaTvAPI client: OkHttpClient,
        @UefaTvAPI moshiConverterFactory: MoshiConverterFactory
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(EnumConverterFactory())
        .client(client)

    @UefaTvAuthenticatedAPI
    @Provides
    fun provideAuthenticatedRetrofit(
        @UefaTvAuthenticatedAPI client: OkHttpClient,
        @UefaTvAPI moshiConverterFactory: MoshiConverterFactory
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(EnumConverterFactory())
        .client(client)

    @Provides
    @Singleton
    fun provideUefaTvAuthApi(
        @UefaTvAPI retrofitBuilder: Retrofit.Builder,
        diceConstants: DiceConstants
    ): DiceAuthService =
        retrofitBuilder.baseUrl(baseUrl(diceConstants)).build().create(DiceAuthService::class.java)

    @Provides
    @Singleton
    fun provideUefaTvContentApi(
        @UefaTvAuthenticatedAPI retrofitBuilder: Retrofit.Builder,
        diceConstants: DiceConstants
    ): DiceContentService =
        retrofitBuilder.baseUrl(baseUrl(diceConstants)).build().create(DiceContentService::class.java)

    @Provides
    @Singleton
    fun provideGalrefenAuthManager(
        coroutineScope: CoroutineScope,
        uefaTvAuthRepository: UefaTvAuthRepository
    ): GalrefenAuthManager = GalrefenAuthManager(coroutineScope, uefaTvAuthRepository)

    @Provides
    @Singleton
    fun provideGalrefenSdkManager(
        authManager: GalrefenAuthManager,
        diceConstants: DiceConstants
    ): GalrefenSdkManager = GalrefenSdkManager(authManager, diceConstants)

    // PROD and PRE use the production host; every other environment the staging host.
    private fun baseUrl(diceConstants: DiceConstants): String = when (diceConstants.env) {
        Environment.PROD, Environment.PRE -> "https://dce-frontoffice.imggaming.com/api/"
        else -> "https://dce-frontoffice-stag.imggaming.com/api/"
    }
}
