/*
 * Lists what a mini card shows for a team that is not playing: name, status, message and click
 * action.
 */
package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import com.bradara.feature.common.components.ComposeStringBuilder

interface MiniCardNotPlayingViewModel {
    fun getTeamName(): String
    fun getStatusText(): String
    fun buildMessage(): ComposeStringBuilder
    fun onClick()
}
