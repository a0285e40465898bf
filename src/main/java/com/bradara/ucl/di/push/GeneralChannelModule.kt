/*
 * Registers four fixed push channel objects as elements of one Hilt multibound set for the
 * application-wide component. Each provider returns the same object every time, so the set holds
 * each channel once. A consumer injecting Set<PushChannel> with this qualifier receives all four,
 * in no guaranteed order.
 */
package com.bradara.ucl.di.push

import com.bradara.android.core.push.EventCompanionPushChannel
import com.bradara.android.core.push.HospitalityPushChannel
import com.bradara.android.core.push.NewsPushChannel
import com.bradara.android.core.push.TicketsPushChannel
import com.bradara.feature.core.push.channel.GeneralChannel
import com.bradara.feature.core.push.channel.PushChannel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * The general push channels, gathered into the set qualified @GeneralChannel.
 */
@Module
@InstallIn(SingletonComponent::class)
object GeneralChannelModule {

    /**
     * Adding a general channel only needs another provider carrying these same three annotations.
     */
    @Provides
    @IntoSet
    @GeneralChannel
    fun provideEventCompanion(): PushChannel = EventCompanionPushChannel

    @Provides
    @IntoSet
    @GeneralChannel
    fun provideHospitality(): PushChannel = HospitalityPushChannel

    @Provides
    @IntoSet
    @GeneralChannel
    fun provideNews(): PushChannel = NewsPushChannel

    @Provides
    @IntoSet
    @GeneralChannel
    fun provideTickets(): PushChannel = TicketsPushChannel
}
