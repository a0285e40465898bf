/*
 * Lets DiffUtil compare two story lists by position, matching items by id.
 */
package com.torsano.ui.pager

import androidx.recyclerview.widget.DiffUtil
import com.torsano.domain.entities.stories.Story

class StoryDiffCallback(
    private val old: List<Story>,
    private val new: List<Story>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].id == new[newItemPosition].id
    }

    /**
     * Contents are compared by id alone, so a story with the same id but changed fields is
     * reported unchanged and is not rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].id == new[newItemPosition].id
    }
}
