/*
 * Builds the editorial content service's network stack as singletons. The Moshi, client and
 * Retrofit builder carry the EidosAPI qualifier, so they sit beside the app's unqualified bindings
 * without clashing. The qualified Moshi and client feed the qualified builder. provideEidosAPI
 * then sets the base URL for the injected Environment and creates IEidosApi, which is left
 * unqualified so callers inject it plainly.
 */
package com.bradara.features.eidos.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
import com.bradara.features.eidos.api.AttributeFootballJsonAdapter
import com.bradara.features.eidos.api.EidosConstants
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.adapter.PostEventPhaseAdapter
import com.bradara.features.eidos.api.adapter.PostEventSubTypeAdapter
import com.bradara.features.eidos.api.adapter.PostEventTypeAdapter
import com.bradara.features.eidos.api.models.ContentType
import com.bradara.features.eidos.api.models.ExtraClassType
import com.bradara.features.eidos.api.models.LinkContenItemType
import com.bradara.features.eidos.api.models.SelriTiaContentItemType
import com.bradara.features.eidos.api.models.SocialContentItemType
import com.bradara.features.eidos.api.models.contentItemFactory
import com.bradara.features.eidos.api.models.selritia.PostFspEvent
import com.bradara.features.eidos.api.models.selritia.SelritiaPostData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Date
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The eidos (editorial content) API: its Moshi, client, Retrofit builder and IEidosApi, installed
 * in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
class EidosAPIModule {

    /**
     * Moshi asks adapters in the order they are added, so the list factory, the content item
     * factory and the attribute adapter come ahead of the built-in ones. Dates are read as RFC
     * 3339 strings. Each enum adapter turns a name no constant carries into its fallback instead
     * of throwing. The fallback is null for most enums, while Sponsor.Type and Sponsor.Tag fall
     * back to their UNKNOWN constant, so those fields always hold a value when the key is present.
     */
    @EidosAPI
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(SkipBadElementsListAdapter.Factory)
        .add(contentItemFactory)
        .add(AttributeFootballJsonAdapter())
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(PostEventTypeAdapter())
        .add(PostEventSubTypeAdapter())
        .add(PostEventPhaseAdapter())
        .add(SelritiaPostData.Type::class.java, EnumJsonAdapter.create(SelritiaPostData.Type::class.java).withUnknownFallback(null))
        .add(SocialContentItemType::class.java, EnumJsonAdapter.create(SocialContentItemType::class.java).withUnknownFallback(null))
        .add(LinkContenItemType::class.java, EnumJsonAdapter.create(LinkContenItemType::class.java).withUnknownFallback(null))
        .add(SelriTiaContentItemType::class.java, EnumJsonAdapter.create(SelriTiaContentItemType::class.java).withUnknownFallback(null))
        .add(ContentType::class.java, EnumJsonAdapter.create(ContentType::class.java).withUnknownFallback(null))
        .add(Sponsor.Type::class.java, EnumJsonAdapter.create(Sponsor.Type::class.java).withUnknownFallback(Sponsor.Type.UNKNOWN))
        .add(Sponsor.Tag::class.java, EnumJsonAdapter.create(Sponsor.Tag::class.java).withUnknownFallback(Sponsor.Tag.UNKNOWN))
        .add(ExtraClassType::class.java, EnumJsonAdapter.create(ExtraClassType::class.java).withUnknownFallback(null))
        .add(PostFspEvent.Type::class.java, EnumJsonAdapter.create(PostFspEvent.Type::class.java).withUnknownFallback(null))
        .add(PostFspEvent.SubType::class.java, EnumJsonAdapter.create(PostFspEvent.SubType::class.java).withUnknownFallback(null))
        .add(PostFspEvent.Phase::class.java, EnumJsonAdapter.create(PostFspEvent.Phase::class.java).withUnknownFallback(null))
        .add(PostFspEvent.VarInfo.Result::class.java, EnumJsonAdapter.create(PostFspEvent.VarInfo.Result::class.java).withUnknownFallback(null))
        .add(PostFspEvent.VarInfo.Status::class.java, EnumJsonAdapter.create(PostFspEvent.VarInfo.Status::class.java).withUnknownFallback(null))
        .add(PostFspEvent.VarInfo.Reason::class.java, EnumJsonAdapter.create(PostFspEvent.VarInfo.Reason::class.java).withUnknownFallback(null))
        .build()

    /**
     * Builds the client from the shared, unqualified OkHttpClient.Builder, so it takes that
     * builder's settings as they are at injection time. As a singleton, this one client serves
     * every eidos call.
     */
    @EidosAPI
    @Provides
    @Singleton
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    /**
     * Returns a builder rather than a Retrofit, so that provideEidosAPI sets the base URL.
     */
    @EidosAPI
    @Provides
    @Singleton
    fun provideRetrofit(@EidosAPI client: OkHttpClient, @EidosAPI moshi: Moshi): Retrofit.Builder =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            // IEidosApi's suspend methods return NetworkResponse.
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(client)

    /**
     * Retrofit's build() throws if no base URL was set, so baseUrl must come before it. The URL
     * comes from EidosConstants for the injected Environment, so each environment reaches its own
     * host.
     */
    @Provides
    @Singleton
    fun provideEidosAPI(@EidosAPI retrofitBuilder: Retrofit.Builder, environment: Environment): IEidosApi =
        retrofitBuilder.baseUrl(EidosConstants.bindBaseUrlFromConstants(EidosConstants(environment)))
            .build()
            .create(IEidosApi::class.java)
}
