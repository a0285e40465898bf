/*
 * Shows leaderboard rows in a RecyclerView list whose updates are diffed off the main thread by
 * the comparator and differ config declared here. Each row reports its own view type,
 * onCreateViewHolder turns that number into one of three holders, and onBindViewHolder hands the
 * row and click listener to that holder. Only the load-more holder receives the store.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardLoadMoreBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.viewholder.LBEmptyViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.viewholder.LBLoadMoreViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.viewholder.LBViewHolder

/*
    Comparator used by the adapter's diff calculations for leaderboard rows
 */
val LeaderBoardUiModelComparator = object : DiffUtil.ItemCallback<BaseLBItemRow>() {

    /*
        Leaderboard rows are the same item when their guid matches,
        loader rows when their hash codes match
     */

    override fun areItemsTheSame(oldItem: BaseLBItemRow, newItem: BaseLBItemRow): Boolean {

        // Rows of different kinds never count as the same item, so the diff handles a switch
        // between kinds as a removal plus an insertion.
        if (oldItem is BaseLBItemRow.LBItemRow && newItem is BaseLBItemRow.LBItemRow) {
            // Matching on guid alone lets a row whose score or rank changed be treated as a moved
            // or changed item rather than a new one.
            return oldItem.leaderboardItem.guid == newItem.leaderboardItem.guid
        } else if (oldItem is BaseLBItemRow.LoaderItemRow && newItem is BaseLBItemRow.LoaderItemRow) {
            return oldItem.hashCode() == newItem.hashCode()
        }

        // Any mix of kinds ends here.
        return false
    }

    /*
        Rows have the same contents when they are equal
     */

    override fun areContentsTheSame(oldItem: BaseLBItemRow, newItem: BaseLBItemRow): Boolean =
            oldItem == newItem

    /*
        The change payload is a bundle holding the new row's data
     */

    override fun getChangePayload(oldItem: BaseLBItemRow, newItem: BaseLBItemRow): Any {

        // The `when` has no `else` branch, so BaseLBItemRow must be sealed with exactly these two
        // kinds. A payload is only requested for rows already judged the same item, so newItem is
        // the same kind as oldItem.
        return when (newItem) {

            is BaseLBItemRow.LBItemRow -> {
                bundleOf(
                        "leaderboardItem" to newItem.leaderboardItem,
                        "lbDropDownData" to newItem.lbDropDownData,
                        "guid" to newItem.guid,
                        "isPublicLeaderBoardItem" to newItem.isPublicLeaderBoardItem
                )
            }
            is BaseLBItemRow.LoaderItemRow -> {
                bundleOf(
                        "loading" to newItem.loading,
                        "hide" to newItem.hide
                )
            }
        }
    }
}

/*
    Differ config built with the custom comparator
 */

val LeaderBoardUiModelComparatorAsync =
        AsyncDifferConfig.Builder(LeaderBoardUiModelComparator).build()

/**
 * The listener and store are fixed for the adapter's lifetime and passed on to holders as they are
 * created or bound.
 */
class LeaderboardAdapter(private val leaderBoardAdapterClickListener: LeaderBoardAdapterClickListener, private val store: Store) :

        ListAdapter<BaseLBItemRow, LBBaseViewHolder<BaseLBItemRow>>(LeaderBoardUiModelComparatorAsync) {

    override fun getItemViewType(position: Int): Int {
        // The number comes from the row itself and must match a case in onCreateViewHolder. For
        // example, a row with viewType 2 gets an LBLoadMoreViewHolder.
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: LBBaseViewHolder<BaseLBItemRow>, position: Int) {
        // The listener is set on every bind, not only at creation, so each holder always has it
        // when it loads a row.
        holder.setListener(leaderBoardAdapterClickListener)
        val uiModel = getItem(position)
        holder.load(uiModel)
    }

    /*
        Creates the view holder for the view type:
        leaderboard item (1), load more (2) or empty row (any other)
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LBBaseViewHolder<BaseLBItemRow> {

        return when (viewType) {
            1 -> {
                val viewForViewHolder =
                        UclfantasyItemLeaderboardBinding.inflate(LayoutInflater.from(parent.context),
                                parent,
                                false)
                LBViewHolder(viewForViewHolder)
            }

            2 -> {
                val viewForViewHolder = UclfantasyItemLeaderboardLoadMoreBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                // Only this holder is given the store.
                LBLoadMoreViewHolder(viewForViewHolder, store)
            }
            else -> {
                val viewForViewHolder = UclfantasyItemRowEmptyLayoutBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                // Unmatched view types, such as 0 or 3, get an empty row instead of failing.
                LBEmptyViewHolder(viewForViewHolder)
            }
        }
    }
}
