/*
 * Keeps push notification settings in one SharedPreferences: per-channel enabled flags as
 * booleans, per-channel item maps stored as JSON strings of id to Boolean, and a channel version
 * integer. Item lookups decode the stored JSON on every call, and writes replace a channel's whole
 * map. Change subscribers are fanned out through a single registered SharedPreferences listener,
 * created when the first subscriber is added and unregistered when the last one is removed, so
 * addTeamDetail and removeTeamDetail calls must be paired.
 */
package com.bradara.feature.core.push

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.bradara.feature.core.push.channel.PushChannel
import com.bradara.feature.core.utils.serialization.JsonSerializer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class DefaultPushPreferences @Inject constructor(
    @ApplicationContext applicationContext: Context,
    private val preferences: SharedPreferences,
) : PushPreferences {

    /**
     * Subscribers added through addTeamDetail; the shared changeListener notifies every one of
     * them.
     */
    private val listeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()
    private var changeListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    override fun removeTeamDetail(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.remove(listener)
        // Unregister only once no subscriber is left, so the shared listener keeps serving the
        // others.
        if (listeners.isEmpty()) {
            changeListener?.let {
                preferences.unregisterOnSharedPreferenceChangeListener(it)
                changeListener = null
            }
        }
    }

    override fun saveChannelItems(channel: String, value: String) {
        preferences.edit {
            putString(channel, value)
        }
    }

    override fun setChannelEnabled(channel: String, isEnabled: Boolean) {
        preferences.edit {
            putBoolean(channel, isEnabled)
        }
    }

    override fun getFilteredItems(channelId: String, channels: Set<PushChannel>): Map<String, Boolean> {
        // A linked map keeps results in the set's iteration order; each channel name maps to
        // whether the id is stored as true, so an id that is absent or stored as false gives
        // false.
        return channels.associateTo(linkedMapOf()) { channel ->
            channel.channelName to containsChannelItem(channelId, channel.channelName)
        }.toMap()
    }

    /**
     * True when the id is a key in any channel's map, whatever Boolean is stored for it.
     */
    override fun containsItems(channelId: String, channels: Set<PushChannel>) = channels.any {
        channelId in getChannelItems(it.channelName)
    }

    override fun getChannelVersion(): Int {
        // Returns 0 when no version has been saved yet.
        return preferences.getInt(PREF_LAST_UPDATE_PUSH_CHANNEL, 0)
    }

    override fun setChannelVersion(channelVersion: Int) {
        preferences.edit { putInt(PREF_LAST_UPDATE_PUSH_CHANNEL, channelVersion) }
    }

    /**
     * Removes the id from each given channel's map and writes the map back; channels that never
     * held the id are rewritten unchanged.
     */
    override fun saveSelectedChannels(channels: LinkedHashSet<PushChannel>, id: String) {
        for (channel in channels) {
            val channelItems = getChannelItems(channel.channelName).toMutableMap()
            channelItems.remove(id)
            saveChannelItems(channel.channelName, Json.encodeToString(channelItems.toMap()))
        }
    }

    override fun addTeamDetail(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.add(listener)

        if (changeListener == null) {
            // A single preference listener is registered for the first subscriber
            changeListener = PreferenceChangeFilter(
                SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                    listeners.toList().forEach { it.onSharedPreferenceChanged(prefs, key) }
                },
                0,
            )
            // Keeping the wrapper in a field matters, since SharedPreferences holds registered
            // listeners only weakly.
            preferences.registerOnSharedPreferenceChangeListener(changeListener)
        }
    }

    override fun isChannelEnabled(channel: String, isEnabled: Boolean): Boolean {
        // The second argument is returned as the default when the channel key was never set.
        return preferences.getBoolean(channel, isEnabled)
    }

    override fun containsChannelItem(id: String, channel: String): Boolean {
        // Ids missing from the channel map count as false.
        return getChannelItems(channel)[id] ?: false
    }

    override fun getChannelItems(channel: String): Map<String, Boolean> {
        // A missing key yields an empty map; a stored string that is not a JSON object of Boolean
        // values makes decoding throw.
        return preferences.getString(channel, null)?.let {
            JsonSerializer.json.decodeFromString<Map<String, Boolean>>(it)
        } ?: mapOf()
    }

    companion object {
        private const val PREF_LAST_UPDATE_PUSH_CHANNEL = "PREF_LAST_UPDATE_PUSH_CHANNEL"
    }
}
