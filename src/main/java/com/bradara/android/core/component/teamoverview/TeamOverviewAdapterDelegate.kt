/*
 * Shows a TeamOverviewViewModel as one row of a list built from adapter delegates. Each holder
 * gets its own TeamOverviewView. On bind, the delegate applies theme colors, copies the item's
 * logo loaders onto the view, shows their placeholders and sets the two name texts. The loaders
 * stored on the view are the ones onViewRecycled clears later, so a bind must set them before that
 * holder is recycled.
 */
package com.bradara.android.core.component.teamoverview

import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.teamoverview.TeamOverviewView
import com.bradara.android.core.component.ui.teamoverview.TeamOverviewViewModel
import com.bradara.feature.core.panenka.compose.Theme

class TeamOverviewAdapterDelegate(private val theme: Theme) : AbsListItemAdapterDelegate<TeamOverviewViewModel, Any, TeamOverviewViewHolder>(
) {

    /**
     * The check is by type alone, so every TeamOverviewViewModel in the list is handled here,
     * whatever its contents.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is TeamOverviewViewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): TeamOverviewViewHolder {
        return TeamOverviewViewHolder(TeamOverviewView(parent.context))
    }

    override fun onBindViewHolder(
        item: TeamOverviewViewModel,
        viewHolder: TeamOverviewViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Colors are read from the Theme given at construction and set again on every bind, not
        // once when the view is created.
        viewHolder.view.binding.apply {
            root.setBackgroundColor(theme.colors.elevation.background.toArgb())
            homeTeamName.setTextColor(theme.colors.neutral.text01.toArgb())
            awayTeamName.setTextColor(theme.colors.neutral.text01.toArgb())
        }
        viewHolder.view.homeLogoLoader = item.awayLogoLoader
        viewHolder.view.awayLogoLoader = item.homeLogoLoader
        viewHolder.view.homeLogoLoader?.showPlaceholder(viewHolder.view.binding.homeTeamLogo)
        viewHolder.view.awayLogoLoader?.showPlaceholder(viewHolder.view.binding.awayTeamLogo)
        viewHolder.view.binding.homeTeamName.text = item.teamName
        viewHolder.view.binding.awayTeamName.text = item.teamLogoUrl
    }

    /**
     * The cast assumes the holder came from onCreateViewHolder here. The loaders left from the
     * last bind are cleared from both logo views, and a null loader skips its clear.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val view = (viewHolder as TeamOverviewViewHolder).view
        view.homeLogoLoader?.clear(view.binding.homeTeamLogo)
        view.awayLogoLoader?.clear(view.binding.awayTeamLogo)
    }
}
