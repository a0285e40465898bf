/*
 * Exposes a member-injection method on the application-wide Hilt component, so
 * NotificationListenerServiceRouter can receive its dependencies through inject.
 */
package com.bradara.ucl.di.push

import com.bradara.ucl.push.NotificationListenerServiceRouter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NotificationListenerEntryPoint {

    companion object

    fun inject(router: NotificationListenerServiceRouter)
}
