/*
 * Binds a load-more row from a nullable loading flag. While loading, it shows the progress view
 * and blanks the button text; otherwise it hides progress and shows a translated label carrying
 * the page size. Each bind attaches a click handler that asks the view model for more members.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardLoadMoreBinding

private class LoadMoreRowBinder(
    private val fragment: LeagueSettingsFragment
) : (UclfantasyItemLeaderboardLoadMoreBinding, Boolean?) -> Unit {

    override fun invoke(
        rowBinding: UclfantasyItemLeaderboardLoadMoreBinding,
        loading: Boolean?
    ) {
        // A null flag is treated as not loading.
        val isProgress = loading ?: false
        if (isProgress) {
            rowBinding.btnProgress.visibility = VISIBLE
            rowBinding.btnLoadMore.text = ""
        } else {
            rowBinding.btnProgress.visibility = GONE
            // The {{NumberOfRows}} placeholder is replaced with the page size, so a pageSize of 20
            // puts 20 in its place.
            rowBinding.btnLoadMore.text =
                fragment.leagueSettingsViewModel.store.getTranslation("LoadMoreXRows")
                    .replace("{{NumberOfRows}}", fragment.leagueSettingsViewModel.pageSize.toString())
        }
        rowBinding.btnLoadMore.setOnClickListener { onLoadMoreClick(it, fragment) }
    }
}

private fun onLoadMoreClick(itemView: View, fragment: LeagueSettingsFragment) {
    fragment.leagueSettingsViewModel.loadMoreMembers()
}
