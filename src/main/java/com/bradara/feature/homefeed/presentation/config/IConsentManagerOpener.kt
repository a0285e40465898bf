/*
 * Opens the consent manager and returns a star-projected Flow.
 */
package com.bradara.feature.homefeed.presentation.config

import kotlinx.coroutines.flow.Flow

interface IConsentManagerOpener {
    fun openConsentManager(afterUserInteractionOnly: Boolean): Flow<*>
}
