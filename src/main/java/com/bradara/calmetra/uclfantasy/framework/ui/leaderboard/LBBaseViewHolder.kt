/*
 * Holds an optional click listener for leaderboard view holders; setListener stores it, and
 * subclasses read it back through leaderBoardAdapterClickListener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.view.View
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder

abstract class LBBaseViewHolder<Item>(root: View) : BaseViewHolder<Item>(root) {
    private var listener: LeaderBoardAdapterClickListener? = null

    fun setListener(leaderBoardAdapterClickListener: LeaderBoardAdapterClickListener) {
        listener = leaderBoardAdapterClickListener
    }

    /**
     * Read-only access to the stored listener; it stays null until setListener is called.
     */
    val leaderBoardAdapterClickListener: LeaderBoardAdapterClickListener?
        get() = listener

}
