/*
 * Singleton injectable class whose only dependency is a PushChannelManager.
 */
package com.bradara.feature.core.push

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushwooshHelper @Inject constructor(
    private val pushChannelManager: PushChannelManager,
) {
}
