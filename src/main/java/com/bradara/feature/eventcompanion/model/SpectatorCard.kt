/*
 * Card variant for a city with unread post count and onboarding state; a plain class, so equality
 * is by identity.
 */
package com.bradara.feature.eventcompanion.model

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

class SpectatorCard(
    val city: EventCompanionCity,
    val numberOfUnreadPosts: Int,
    val ecmId: String?,
    val isOnboarded: Boolean,
    val hasTicket: Boolean?
) : EventCompanionSpectatorCard()
