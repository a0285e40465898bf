/*
 * Builds a view holder for overview cards whose item view is an impression-tracking container
 * wrapped around the card's own root view. The companion creates that container before the base
 * constructor runs, and the holder casts itemView back to it. If a subclass implements
 * CardImpressionTrackable, init forwards each impression to onCardImpression. A settable click
 * listener is also kept on the holder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import android.view.View

import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.impression.ViewImpressionProvider
import com.bradara.calmetra.uclfantasy.framework.ui.common.impression.ViewImpressionProvider.Orientation

abstract class BaseCardsViewHolder<Item> (
        root: View,
        impressionOrientation: Orientation = Orientation.Vertical,
) : BaseViewHolder<Item>(createImpressionProvider(root, impressionOrientation)) {

    companion object {

        // Wraps the card view in an impression-tracking container that becomes the item view
        private fun createImpressionProvider(
                root: View,
                impressionOrientation: Orientation = Orientation.Vertical
        ): ViewImpressionProvider {
            // Giving the wrapper the card's own layout params makes it take the size the card
            // asked for.
            return ViewImpressionProvider(root.context, orientation = impressionOrientation).apply {
                layoutParams = root.layoutParams
                setChildView(root)
            }
        }

    }

    /**
     * The cast relies on the item view being the wrapper passed to the base constructor above.
     */
    private val impressionProvider: ViewImpressionProvider
        get() = itemView as ViewImpressionProvider

    private var _listener: OverviewClickListener? = null

    init {
        // Here this is already the subclass instance, so a subclass opts in just by implementing
        // the interface.
        if (this is CardImpressionTrackable) {
            impressionProvider.setOnImpressionListener {
                (this as CardImpressionTrackable).onCardImpression()
            }
        }
    }

    /** The overview screen's click callbacks; the adapter sets it when it binds the holder. */
    var listener: OverviewClickListener?
        get() = _listener
        set(value) {
            _listener = value
        }
}
