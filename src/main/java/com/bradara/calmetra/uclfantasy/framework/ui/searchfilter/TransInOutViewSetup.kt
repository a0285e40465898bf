/*
 * Sets up the horizontal in/out player list on the fragment. It waits for layout, pads the sides,
 * and attaches snapping, a scroll listener, a margin decoration, the adapter and the tab mediator.
 * It then collects updates while the fragment is started.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.view.HorizontalMarginItemDecoration

context(TransferSearchFilterFragment)
internal suspend fun setUpTransInOutPlayers() {
    bindTransOutPlaceholder()

    // Suspends until the list has been laid out, so its width is known
    binding.rvTransInOutPlayers.post()
    // The padding is half the list width minus (100.px + 6.px). For example, with a width of 1000
    // and that sum at 318, it gives 500 - 318 = 182 on each side.
    val padding = (binding.rvTransInOutPlayers.width * 0.5 -
            (100.px + 6.px)).toInt()
    binding.rvTransInOutPlayers.setPadding(
        padding,
        binding.rvTransInOutPlayers.paddingTop,
        padding,
        binding.rvTransInOutPlayers.paddingBottom
    )
    pagerSnapHelper.attachToRecyclerView(binding.rvTransInOutPlayers)
    binding.rvTransInOutPlayers.addOnScrollListener(onPageChangeListener)
    // The guard stops a repeated setup from stacking another margin decoration.
    if (binding.rvTransInOutPlayers.itemDecorationCount < 1) {
        binding.rvTransInOutPlayers.addItemDecoration(
            HorizontalMarginItemDecoration(12.px)
        )
    }
    binding.rvTransInOutPlayers.adapter = transInOutPlayerAdapter
    recyclerViewTabMediator.attach()
    // repeatOnLifecycle restarts the collector each time the lifecycle reaches STARTED and cancels
    // it below that. It suspends this function until the lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        transInOutCollector()
    }
}
