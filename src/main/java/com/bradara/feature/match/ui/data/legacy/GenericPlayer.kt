package com.bradara.feature.match.ui.data.legacy

/**
 * Base interface for a player.
 */
interface GenericPlayer
