/*
 * Stateless singleton card variant: one shared instance, compared by identity.
 */
package com.bradara.feature.eventcompanion.model

object NoCard : EventCompanionSpectatorCard()
