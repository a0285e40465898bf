package com.bradara.feature.core.push

import com.bradara.feature.teamdetail.presentation.TeamDetailViewModel

interface PushPreferences {

    /**
     * PushChannelManager passes value as a JSON object mapping item ids to enabled flags, which it
     * reads back through getChannelItems.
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

    fun saveSelectedChannels(value: LinkedHashSet<String>, channel: String)

    fun getFilteredItems(channel: String, items: Set<String>): Map<String, Boolean>

    fun containsItems(channel: String, items: Set<String>): Boolean

    /**
     * PushChannelManager sets this only after tags are sent successfully.
     */
    fun setChannelVersion(version: Int)

    fun getChannelVersion(): Int

    fun containsChannelItem(channel: String, itemId: String): Boolean

    fun addTeamDetail(teamDetail: TeamDetailViewModel)

    fun removeTeamDetail(teamDetail: TeamDetailViewModel)

}
