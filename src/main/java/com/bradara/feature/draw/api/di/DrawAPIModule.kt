package com.bradara.feature.draw.api.di

import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.draw.api.IDrawAPI
import com.bradara.feature.draw.api.repository.DrawRepository
import com.bradara.feature.draw.api.repository.DrawRepositoryOverride
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.api.source.DrawLocalDataSource
import com.bradara.feature.draw.api.source.DrawRemoteDataSource
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet
import javax.inject.Qualifier
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Marks the network stack that DrawAPIModule builds for the draw service.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DrawAPI

/**
 * The draw service's network stack, IDrawAPI and the draw repository (the providers that its
 * DrawAPIModule_* factories name). Internal, as the data sources it hands on are.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object DrawAPIModule {

    @DrawAPI
    @Provides
    @Singleton
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @DrawAPI
    @Provides
    @Singleton
    fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()

    @DrawAPI
    @Provides
    @Singleton
    fun provideMoshiConverterFactory(@DrawAPI moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)

    // A builder with no base URL: provideDrawAPI sets the one for the environment.
    @DrawAPI
    @Provides
    @Singleton
    fun provideRetrofit(
        @DrawAPI client: OkHttpClient,
        @DrawAPI moshiConverterFactory: MoshiConverterFactory
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .client(client)

    @Provides
    @Singleton
    fun provideDrawAPI(@DrawAPI retrofitBuilder: Retrofit.Builder, env: Environment): IDrawAPI {
        val baseUrl = when (env) {
            Environment.PROD -> "https://fsp-draw-service.example/"
            Environment.INT -> "https://fsp-draw-service.int.example/"
            Environment.PRE -> "https://fsp-draw-service.pre.example/"
            Environment.TEST -> TODO("Not Implemented yet!")
        }
        return retrofitBuilder.baseUrl(baseUrl).build().create(IDrawAPI::class.java)
    }

    @DrawRepositoryOverride
    @Provides
    @ElementsIntoSet
    fun provideDrawRepositoryOverride(): Set<IDrawRepository> = emptySet()

    // An overriding repository, if bound, replaces the default one; of several, the first is used.
    @Provides
    @Singleton
    fun provideDrawRepository(
        remote: DrawRemoteDataSource,
        local: DrawLocalDataSource,
        @DrawRepositoryOverride overriden: Set<@JvmSuppressWildcards IDrawRepository>
    ): IDrawRepository = if (overriden.isEmpty()) DrawRepository(remote, local) else overriden.first()
}
