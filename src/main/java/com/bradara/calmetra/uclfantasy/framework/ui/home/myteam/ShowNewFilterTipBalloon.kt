package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isTransfer

/**
 * The balloon is built once and reused, even if this call then returns early because the fragment
 * is hidden.
 */
internal suspend fun MyTeamFragment.showNewFilterTipBalloon() {
    if (filterTipBalloon == null) {
        filterTipBalloon = buildFilterTooltipBalloon(requireContext(), myTeamViewModel.store)
    }

    if (!isVisible) return

    val currentMatchDayUiModel = myTeamViewModel.selectedMatchDay.value ?: return
    val matchDayDetail = currentMatchDayUiModel.matchDayDetail ?: return
    if (!matchDayDetail.isTransfer()) return

    // Check if already shown
    if (myTeamViewModel.preferenceManager.isMyTeamFilterPopupShown()) return

    // Check config
    val pageConfig = myTeamViewModel.store.config
    // A missing config counts as switched off.
    if (pageConfig?.showMyTeamFilterPopup != true) return

    // Mark as shown
    myTeamViewModel.preferenceManager.setMyTeamFilterPopupShown(true)

    // Show balloon after a short delay
    binding.root.postDelayed({
        // The shown flag is already saved, so if the balloon is null here the tip never appears.
        filterTipBalloon?.let { balloon ->
            val filterView = binding.inclMyTeamFilter.root
            // Post to the filter view, then show balloon above it
            filterView.post {
                balloon.showAlignTop(filterView)
            }
        }
    }, 350)
}
