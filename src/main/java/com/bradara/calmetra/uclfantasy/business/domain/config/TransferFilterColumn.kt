package com.bradara.calmetra.uclfantasy.business.domain.config

import java.io.Serializable

/**
 * One column of the player list on the transfer screen: its title, the stat it sorts by (and the
 * primary sort), its width, and whether the player's position shows in it.
 */
data class TransferFilterColumn(
    val isSkillVisible: Boolean?,
    val sortKey: String?,
    val title: String?,
    val type: String?,
    val widthDp: Int?,
    val sortKeyPrimary: String?
) : Serializable
