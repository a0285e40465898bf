/*
 * Sealed base for card variants, so a when over them needs no else branch.
 */
package com.bradara.feature.eventcompanion.model

sealed class EventCompanionSpectatorCard
