/*
 * Declares storage for one message card record: a Flow to observe it (nullable), plus suspend
 * calls to write or clear it.
 */
package com.bradara.calmetra.quizcore.overview

import kotlinx.coroutines.flow.Flow

interface NotificationMessageCardPrefManager {

    val messageCardData: Flow<MessageCardData?>

    suspend fun setMessageCardData(messageCardData: MessageCardData)

    suspend fun removeMessageCardData()

    /**
     * When updatedAt is left out, it defaults to the current time at the moment the instance is
     * created.
     */
    data class MessageCardData(
        val tourId: String = "",
        val isDismissed: Boolean = false,
        val updatedAt: Long = System.currentTimeMillis()
    )
}
