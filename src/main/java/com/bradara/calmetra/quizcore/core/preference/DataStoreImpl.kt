/*
 * Persists two JSON-encoded values, a message card and notification popup user data, under two
 * string keys in the shared CoreModule.dataStore. DataSerializer encodes each value on write and
 * decodes it when the store emits. Each setter replaces the whole stored string, and every store
 * change re-emits both flows. The message-card flow removes corrupt entries in the background and
 * maps errors to null, while the popup flow passes failures to its collector.
 */
package com.bradara.calmetra.quizcore.core.preference

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.core.business.data.PreferenceManager
import com.bradara.calmetra.quizcore.core.business.data.PreferenceManager.NotificationPopupUserData
import com.bradara.calmetra.quizcore.core.business.utils.DataSerializer
import com.bradara.calmetra.quizcore.overview.NotificationMessageCardPrefManager
import com.bradara.calmetra.quizcore.overview.NotificationMessageCardPrefManager.MessageCardData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DataStoreImpl @Inject constructor(
    @ApplicationContext appContext: Context,
    val dataSerializer: DataSerializer
) : PreferenceManager, NotificationMessageCardPrefManager {

    private val notificationPopupShownUseDataKey = stringPreferencesKey("notification_popup_user_data_shown")
    private val notificationMessageCardData = stringPreferencesKey("notification_message_card_data")

    /**
     * SupervisorJob keeps one failed background removal from cancelling the others launched on
     * this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override val messageCardData: Flow<MessageCardData?>
        get() = CoreModule.dataStore.data
            .map { actualValue ->
                actualValue[notificationMessageCardData]?.let { json ->
                    // Blank or unparsable stored data is cleared and treated as absent
                    if (json.isBlank()) {
                        // Removing the key rewrites the store, so data emits again; the key is
                        // then absent, the let is skipped, and the flow yields null without
                        // looping.
                        scope.launch {
                            removeMessageCardData()
                        }
                        return@map null
                    } else {
                        val messageCardData = try {
                            dataSerializer.fromJson(json, MessageCardData::class.java)
                        } catch (ex: Exception) {
                            scope.launch {
                                removeMessageCardData()
                            }
                            null
                        }

                        messageCardData
                    }
                }
            }
            .catch {
                // Only upstream failures, from reading the store or from the map, reach here;
                // after emitting this single null the flow completes, so collectors get no later
                // updates.
                emit(null)
            }

    /**
     * With no catch, read or decode errors reach the collector; a missing key passes a null json
     * to fromJson, whose result decides the value.
     */
    override val notificationShownUserData: Flow<NotificationPopupUserData?>
        get() = CoreModule.dataStore.data
            .map { actualValue ->
                dataSerializer.fromJson(
                    json = actualValue[notificationPopupShownUseDataKey],
                    typeOfT = NotificationPopupUserData::class.java
                )
            }


    override suspend fun removeMessageCardData() {
        CoreModule.dataStore.edit { actualValue ->
            actualValue.remove(notificationMessageCardData)
        }
    }

    /**
     * Overwrites any earlier card, and messageCardData then emits the new value.
     */
    override suspend fun setMessageCardData(messageCardData: MessageCardData) {
        CoreModule.dataStore.edit { actualValue ->
            actualValue[notificationMessageCardData] = dataSerializer.toJson(messageCardData)
        }
    }

    override suspend fun setNotificationPopupShown(notificationPopupUserData: NotificationPopupUserData) {
        CoreModule.dataStore.edit { actualValue ->
            actualValue[notificationPopupShownUseDataKey] =
                dataSerializer.toJson(notificationPopupUserData)
        }
    }
}
