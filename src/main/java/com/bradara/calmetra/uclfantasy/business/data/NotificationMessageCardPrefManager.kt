/*
 * Declares suspend writes and removal for one message-card record, read back through a Flow that
 * can emit null.
 */
package com.bradara.calmetra.uclfantasy.business.data

import kotlinx.coroutines.flow.Flow

interface NotificationMessageCardPrefManager {
    suspend fun setMessageCardData(data: MessageCardData)
    val messageCardData: Flow<MessageCardData?>
    suspend fun removeMessageCardData()



    data class MessageCardData(
        val tourId: String = "",
        val isDismissed: Boolean = false,
        val updatedAt: Long = System.currentTimeMillis(),
    )
}
