package com.bradara.android.core.service.ticketholder.modules

import android.content.Context
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.ticket.TicketHolderServiceApi
import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The ticket holder service for RemoteTicketsAndBenefitsDataSource (the provider that
 * NetworkModule_ProvideTicketHolderServiceApiFactory names), built by ApiFactory on the
 * TICKET_HOLDER host of the configured environment.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideTicketHolderServiceApi(@ApplicationContext context: Context): TicketHolderServiceApi =
        ApiFactory.createRetrofit(context, Api.getHost(Base.TICKET_HOLDER))
            .create(TicketHolderServiceApi::class.java)
}
