/*
 * Stores push notification settings: per-channel maps of item id to enabled flag, whole-channel
 * enabled flags with a caller-given default, selected channel sets kept under an id, and an
 * integer channel version. Listeners added through addTeamDetail receive SharedPreferences change
 * callbacks.
 */
package com.bradara.feature.core.push

import android.content.SharedPreferences
import com.bradara.feature.core.push.channel.PushChannel

interface PushPreferences {

    /**
     * PushChannelManager passes value as the JSON-encoded item map that getChannelItems later
     * returns.
     */
    fun saveChannelItems(
        channel: String,
        value: String,
    )

    fun getChannelItems(channel: String): Map<String, Boolean>

    fun setChannelEnabled(
        channel: String,
        value: Boolean,
    )

    fun isChannelEnabled(channel: String, default: Boolean): Boolean

    fun saveSelectedChannels(channels: LinkedHashSet<PushChannel>, id: String)

    fun getFilteredItems(channelId: String, channels: Set<PushChannel>): Map<String, Boolean>

    fun containsItems(channelId: String, channels: Set<PushChannel>): Boolean

    fun setChannelVersion(version: Int)

    fun getChannelVersion(): Int

    fun containsChannelItem(channel: String, itemId: String): Boolean

    /**
     * A team detail screen's view model listens here to notification preference changes.
     */
    fun addTeamDetail(listener: SharedPreferences.OnSharedPreferenceChangeListener)

    fun removeTeamDetail(listener: SharedPreferences.OnSharedPreferenceChangeListener)

}
