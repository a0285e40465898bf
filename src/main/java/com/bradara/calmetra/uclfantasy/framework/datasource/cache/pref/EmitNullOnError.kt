/*
 * Emits null into a message-card data collector in place of the caught throwable e.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import com.bradara.calmetra.uclfantasy.business.data.NotificationMessageCardPrefManager
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NotificationMessageCardPrefManager.MessageCardData?>.emitNullOnError(e: Throwable) {
    emit(null)
}
