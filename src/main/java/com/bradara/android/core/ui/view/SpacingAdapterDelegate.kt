/*
 * Renders SpacingViewModel items in an adapter-delegates list as blank views. Creation gives each
 * view full width and a WRAP_CONTENT height, and binding replaces that height with the pixel size
 * of the item's dimension resource, so one holder can be reused for different gap sizes.
 */
package com.bradara.android.core.ui.view

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class SpacingAdapterDelegate : AbsListItemAdapterDelegate<SpacingViewModel, Any, SpacingViewHolder>() {

    /**
     * Any other item type is left to the other delegates in the list.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is SpacingViewModel

    override fun onBindViewHolder(
        item: SpacingViewModel,
        holder: SpacingViewHolder,
        payloads: MutableList<Any>
    ) {
        // getDimensionPixelSize rounds the dimension to whole pixels and gives at least 1 pixel
        // for a nonzero size.
        val spacing = holder.itemView.resources.getDimensionPixelSize(item.heightDimenRes)
        holder.itemView.layoutParams.height = spacing
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpacingViewHolder {
        val view = View(parent.context)
            .apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        return SpacingViewHolder(view)
    }
}
