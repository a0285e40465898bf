package com.bradara.android.core.rest.selritia.di

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.bradara.android.core.helper.EditorialPostsHighlightVideosHelper
import com.bradara.android.core.rest.model.match.MatchEventSubType
import com.bradara.android.core.rest.model.match.MatchEventType
import com.bradara.android.core.rest.selritia.ISelriTiaAPI
import com.bradara.android.core.rest.selritia.model.posts.ComposerPostHolder
import com.bradara.android.core.rest.selritia.model.posts.EditorialPostHolder
import com.bradara.android.core.rest.selritia.model.posts.EidosPostHolder
import com.bradara.android.core.rest.selritia.model.posts.MatchEventPost
import com.bradara.android.core.rest.selritia.model.posts.MatchEventPostHolder
import com.bradara.android.core.rest.selritia.model.posts.MatchInfoPostHolder
import com.bradara.android.core.rest.selritia.model.posts.MediaManagerPostHolder
import com.bradara.android.core.rest.selritia.model.posts.PostHolder
import com.bradara.android.core.rest.selritia.model.posts.TumblerPost
import com.bradara.android.core.rest.selritia.model.posts.TumblerPostHolder
import com.bradara.android.core.rest.selritia.model.posts.UnSupportedPost
import com.bradara.android.core.rest.selritia.model.posts.UnSupportedPostsHolder
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.models.ImageRatio
import com.bradara.features.eidos.api.models.MediaType
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import network.interceptors.HeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The legacy live blog API: its base URL, Moshi, client, Retrofit builder and ISelriTiaAPI,
 * installed in SingletonComponent. The base URLs are placeholders: the deployer's hosts stand
 * nowhere in the tree.
 */
@Module
@InstallIn(SingletonComponent::class)
class SelriTiaAPIModule {

    @SelriTiaAPI
    @Provides
    @Singleton
    fun buildMatchContanstants(env: Environment): String = when (env) {
        Environment.PROD -> "https://liveblog.example/"
        Environment.INT -> "https://liveblog-int.example/"
        Environment.PRE -> "https://liveblog-pre.example/"
        Environment.TEST -> TODO("Not Implemented yet!")
    }

    /**
     * Posts are picked by their "datasource" label, which must match exactly, including case;
     * unknown ones fall back to one shared unsupported post. The posts' enums read an unknown
     * name as null.
     * The app's builder is copied first, so that these adapters stay out of the app's Moshi.
     */
    @SelriTiaAPI
    @Provides
    @Singleton
    fun provideMoshi(builder: Moshi.Builder): Moshi {
        val factory = PolymorphicJsonAdapterFactory.of(PostHolder::class.java, "datasource")
            .withSubtype(MediaManagerPostHolder::class.java, "MediaManager")
            .withSubtype(EidosPostHolder::class.java, "Eidos")
            .withSubtype(EditorialPostHolder::class.java, "UefaEditorial")
            .withSubtype(TumblerPostHolder::class.java, "Tumblr")
            .withSubtype(MatchInfoPostHolder::class.java, "MatchSummary")
            .withSubtype(MatchEventPostHolder::class.java, "MatchEvents")
            .withSubtype(ComposerPostHolder::class.java, "Composer")
            .withDefaultValue(UnSupportedPostsHolder(post = UnSupportedPost()))
        return builder.build().newBuilder()
            .add(MatchEventType::class.java, EnumJsonAdapter.create(MatchEventType::class.java).withUnknownFallback(null).nullSafe())
            .add(MatchEventSubType::class.java, EnumJsonAdapter.create(MatchEventSubType::class.java).withUnknownFallback(null).nullSafe())
            .add(MediaType::class.java, EnumJsonAdapter.create(MediaType::class.java).withUnknownFallback(null).nullSafe())
            .add(ImageRatio::class.java, EnumJsonAdapter.create(ImageRatio::class.java).withUnknownFallback(null).nullSafe())
            .add(MatchEventPost.Phase::class.java, EnumJsonAdapter.create(MatchEventPost.Phase::class.java).withUnknownFallback(null).nullSafe())
            .add(TumblerPost.Type::class.java, EnumJsonAdapter.create(TumblerPost.Type::class.java).withUnknownFallback(null).nullSafe())
            .add(factory)
            .build()
    }

    // addInterceptor changes the passed builder in place; the app's OkHttpClient.Builder is
    // unscoped, so each client gets a builder of its own.
    @SelriTiaAPI
    @Provides
    @Singleton
    fun provideOkhttpCLient(builder: OkHttpClient.Builder, @ApplicationContext context: Context): OkHttpClient =
        builder.addInterceptor(HeaderInterceptor(context, 0)).build()

    @SelriTiaAPI
    @Provides
    @Singleton
    fun provideMoshiConverterFactory(@SelriTiaAPI moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    /**
     * Returns a builder rather than a Retrofit, so that provideSelriTiaAPI sets the base URL.
     */
    @SelriTiaAPI
    @Provides
    @Singleton
    fun provideRetrofit(
        retrofitBuilder: Retrofit.Builder,
        @SelriTiaAPI client: OkHttpClient,
        @SelriTiaAPI moshiConverterFactory: MoshiConverterFactory
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(moshiConverterFactory)
        // ISelriTiaAPI's suspend methods return NetworkResponse.
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .client(client)

    @Provides
    @Singleton
    fun provideSelriTiaAPI(@SelriTiaAPI retrofitBuilder: Retrofit.Builder, @SelriTiaAPI baseUrl: String): ISelriTiaAPI =
        retrofitBuilder.baseUrl(baseUrl).build().create(ISelriTiaAPI::class.java)

    // SelriTiaRepository's constructor takes the helper object.
    @Provides
    fun provideHighlightsVideosHelper(): EditorialPostsHighlightVideosHelper = EditorialPostsHighlightVideosHelper
}
