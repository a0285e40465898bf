/*
 * Tells DiffUtil how two page lists differ by matching pages on id for both identity and contents,
 * so a page keeping its id counts as unchanged whatever else it holds.
 */
package com.torsano.ui.pager

import androidx.recyclerview.widget.DiffUtil
import com.torsano.domain.entities.pages.Page

class PageDiffCallback(
    val oldList: List<Page>,
    val newList: List<Page>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

}
