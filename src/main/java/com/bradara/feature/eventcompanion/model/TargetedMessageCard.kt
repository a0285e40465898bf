/*
 * Card variant wrapping one targeted message model; equality is by instance, not contents.
 */
package com.bradara.feature.eventcompanion.model

import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel

class TargetedMessageCard(
    val data: TargetedMessageModel
) : EventCompanionSpectatorCard()
