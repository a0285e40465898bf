/*
 * Wraps a TeamOverviewView and keeps it typed, so bind code reaches its binding and loaders
 * without casting.
 */
package com.bradara.android.core.component.teamoverview

import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.ui.teamoverview.TeamOverviewView

class TeamOverviewViewHolder(val view: TeamOverviewView) : RecyclerView.ViewHolder(view) {
    companion object
}
