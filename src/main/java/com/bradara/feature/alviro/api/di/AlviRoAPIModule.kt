package com.bradara.feature.alviro.api.di

import android.content.Context
import com.bradara.android.core.api.ApiFactory
import com.bradara.feature.alviro.api.IPassCreatorApi
import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Date
import javax.inject.Qualifier
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Marks the AlviRo API's own Moshi.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AlviRoAPI

@Module
@InstallIn(SingletonComponent::class)
object AlviRoAPIModule {

    @AlviRoAPI
    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        // Moshi has no built-in adapter for Date; Benefit.Validity's "from" and "to" are RFC 3339.
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()

    /**
     * The pass service sits beside the ticket holder's "v1/alviro" (TicketHolderServiceApi) on the
     * TICKET_HOLDER host, with the app's shared client. It answers with a 302 whose "location" is
     * the pass URL, which TicketsAndBenefitsRepository reads from the error branch, so this client
     * does not follow redirects.
     */
    @Provides
    @Singleton
    fun providePassCreatorApi(@ApplicationContext context: Context, @AlviRoAPI moshi: Moshi): IPassCreatorApi {
        val shared = ApiFactory.createRetrofit(context, Api.getHost(Base.TICKET_HOLDER))
        val client = (shared.callFactory() as OkHttpClient).newBuilder().followRedirects(false).build()
        return Retrofit.Builder()
            .baseUrl(shared.baseUrl())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .build()
            .create(IPassCreatorApi::class.java)
    }
}
