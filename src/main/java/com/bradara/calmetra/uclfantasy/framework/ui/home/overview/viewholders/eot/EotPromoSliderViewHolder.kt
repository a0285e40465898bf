/*
 * Shows a titled horizontal carousel of promo slides and keeps its scroll offset across rebinds.
 * load() sets the title and passes the slider to bindAdapter(), which submits the slides and then
 * schedules restoreScrollStateAndAttachScrollListener(). The scroll listener keeps a running
 * offset in the shared OverviewPageState, which outlives the holder, and the restore step scrolls
 * back by that total. onRecycled() cancels a pending restore and detaches the listener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.EotSliderUiModel
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvPromoCardBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvEotPromoBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewPageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * [BaseCardsViewHolder] for [Card.EotPromoSlider]
 */
internal class EotPromoSliderViewHolder(
    private val binding: UclfantasyLayoutOvEotPromoBinding,
    private val overviewPageState: OverviewPageState
) : BaseCardsViewHolder<Card>(binding.root) {

    /**
     * Main.immediate runs a launched block at once when already on the main thread, up to its
     * first suspension.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Running total of horizontal scroll: scrolling right 120 px and then left 40 px
            // leaves 80. It is stored in overviewPageState so that a later binding can restore it.
            overviewPageState.eotPromoBannerScrollX += dx
        }
    }

    private fun bindAdapter(slider: Card.EotPromoSlider) {
        // The adapter is built only on the first bind, and later binds reuse the one already
        // attached, which is why the cast below assumes it was set here.
        val adapter: ListAdapter<EotSliderUiModel, *> = if (binding.rvPromoCards.adapter == null) {
            SimpleListAdapter(
                inflate = UclfantasyItemOvPromoCardBinding::inflate,
                itemComparator = eotSliderUiModelComparator,
                onBind = { _, rowBinding: UclfantasyItemOvPromoCardBinding, innerData: EotSliderUiModel ->
                    rowBinding.ivPromoImage.loadImage(innerData.imageUrl)
                    rowBinding.tvTitle.setText(innerData.title)
                    rowBinding.tvDescription.setText(innerData.desc)
                }
            ).also {
                binding.rvPromoCards.adapter = it
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            binding.rvPromoCards.adapter as SimpleListAdapter<*, EotSliderUiModel>
        }
        // ListAdapter diffs the new list against the old one with eotSliderUiModelComparator
        // instead of redrawing every slide.
        adapter.submitList(slider.sliderData)
        restoreScrollStateAndAttachScrollListener()
    }

    private fun restoreScrollStateAndAttachScrollListener() {
        Logger.i("restoreScrollStateAndAttachScrollListener:before post")
        coroutineScope.launch {
            Logger.i("restoreScrollStateAndAttachScrollListener:post")
            binding.rvPromoCards.post()
            // detached so that the restoring scroll below is not added to the saved offset again
            binding.rvPromoCards.removeOnScrollListener(scrollListener)
            with(binding.rvPromoCards.layoutManager as LinearLayoutManager) {
                Logger.i("restoreScrollStateAndAttachScrollListener:visible ${this.findFirstCompletelyVisibleItemPosition()}")

                // Only a list still at its first slide gets the saved offset, so the offset is
                // applied only to a list that has not been scrolled yet. A result of -1, meaning
                // no fully visible item, also skips the restore.
                if (this.findFirstCompletelyVisibleItemPosition() == 0) {
                    Logger.i("restoreScrollStateAndAttachScrollListener: ${overviewPageState.eotPromoBannerScrollX}")
                    binding.rvPromoCards.scrollBy(overviewPageState.eotPromoBannerScrollX, 0)
                }
            }
            // Re-attached even when no restore happened, since onRecycled() removes it.
            binding.rvPromoCards.addOnScrollListener(scrollListener)
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        // cancelChildren stops a pending restore but keeps the scope itself active, so later binds
        // can still launch into it.
        coroutineScope.coroutineContext.cancelChildren()
        binding.rvPromoCards.removeOnScrollListener(scrollListener)
    }

    override fun load(data: Card) {
        data as Card.EotPromoSlider
        binding.tvStatsCarouselTitle.setText(data.title)

        bindAdapter(data)
    }

    companion object {

        /**
         * creates [UclfantasyLayoutOvEotPromoBinding] to use with [EotPromoSliderViewHolder] constructor
         */
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyLayoutOvEotPromoBinding {
            return UclfantasyLayoutOvEotPromoBinding.inflate(layoutInflater, parent, false)
        }
    }
}

/**
 * Slides are the same when their image is the same; contents compare all fields. (Stood nowhere:
 * written for the slider's list.)
 */
private val eotSliderUiModelComparator = object : DiffUtil.ItemCallback<EotSliderUiModel>() {
    // Slides with the same imageUrl count as one item, so two slides sharing an image are treated
    // as the same row.
    override fun areItemsTheSame(oldItem: EotSliderUiModel, newItem: EotSliderUiModel): Boolean =
        oldItem.imageUrl == newItem.imageUrl

    override fun areContentsTheSame(oldItem: EotSliderUiModel, newItem: EotSliderUiModel): Boolean =
        oldItem == newItem
}
