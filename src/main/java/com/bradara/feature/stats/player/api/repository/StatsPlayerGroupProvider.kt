/*
 * Wraps an RSRepository passed at construction, keeping it private.
 */
package com.bradara.feature.stats.player.api.repository

import com.bradara.feature.core.remotesettings.api.RSRepository

class StatsPlayerGroupProvider(private val rsRepository: RSRepository)
