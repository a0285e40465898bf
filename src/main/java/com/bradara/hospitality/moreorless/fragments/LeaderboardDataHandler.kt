/*
 * Applies leaderboard updates to a Leaderboard fragment and its adapter: mode 0 takes an Int value
 * and may clear the list, and other modes merge a list of entries. Whether backPressedHandler is
 * enabled picks the flow, and the merge path can also trigger a score submit.
 */
package com.bradara.hospitality.moreorless.fragments

import com.bradara.hospitality.moreorless.MoreOrLessActivity

class LeaderboardDataHandler(
    private val leaderboard: Leaderboard,
    private val adapter: Leaderboard.LeaderboardAdapter,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> { // clears the list when the value becomes 1
                param as Int?
                if (param == 1 && !leaderboard.backPressedHandler.isEnabled) {
                    adapter.items.run {
                        size.also { itemCount ->
                            clear()
                            leaderboard.binding!!.list.adapter?.notifyItemRangeRemoved(1, itemCount)
                        }
                    }
                }
            }

            else -> { // new list data
                param as List<Nothing>
                if (leaderboard.backPressedHandler.isEnabled) {
                    leaderboard.run {
                        // When a submission is pending, entries are appended, and the score is
                        // sent only if it beats the stored user points; with no session, -1 is
                        // used, so even a score of 0 is sent.
                        if (mainViewModel.submit.value != null) {
                            adapter.addItems(param)
                            val score = mainViewModel.count.value!!
                            val userPoints = mainViewModel.session.value?.userPoints ?: -1
                            if (score > userPoints) {
                                mainViewModel.doSubmit((activity as MoreOrLessActivity).getBackendInterface(), LeaderboardAction(this, 0))
                            } else {
                                mainViewModel.reset()
                            }
                        } else {
                            // A page value of 2 replaces the whole list and refreshes the adapter;
                            // any other page value appends.
                            if (leaderboardViewModel.page.value == 2) {
                                adapter.items.run {
                                    clear()
                                    addAll(param)
                                }
                                leaderboard.binding!!.list.adapter?.notifyDataSetChanged()
                            } else {
                                adapter.addItems(param)
                            }
                        }
                    }
                } else {
                    adapter.addItems(param)
                }
            }
        }
    }
}
