/*
 * Custom ConstraintLayout that inflates statistics_card_inner_row_view into itself and builds its
 * view binding by hand. The constructor inflates the layout, attaches it, then calls bindViews,
 * which looks up each required child by id and throws naming the first one absent.
 * setItemContainerStyle paints binding.itemContainer with a rounded background built from a Theme,
 * and relies on binding having been set by the constructor.
 */
package com.bradara.android.core.ui.card.statistics.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.bradara.android.core.databinding.StatisticsCardInnerRowViewBinding
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.density

class StatisticsCardInnerRowView : ConstraintLayout {
    /**
     * Assigned at the end of the constructor; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StatisticsCardInnerRowViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attachToRoot is false so inflate returns the layout's own root, which bindViews later
        // casts to ConstraintLayout; addView then attaches it as a child of this view.
        val view = LayoutInflater.from(context).inflate(
            R.layout.statistics_card_inner_row_view,
            this,
            false
        )
        addView(view)
        binding = bindViews(view)
    }

    /**
     * The lookups are nested so that the first missing child skips all later ones and falls
     * through to the throw with its id still held in missingId.
     */
    private fun bindViews(rootView: View): StatisticsCardInnerRowViewBinding {
        // Holds the id of the view that is looked up next, reported if it is missing
        var missingId = R.id.cardView
        val cardView = ViewBindings.findChildViewById(rootView, missingId) as FrameLayout?
        if (cardView != null) {
            missingId = R.id.history_statistics_view_content_layout
            val historyStatisticsViewContentLayout =
                ViewBindings.findChildViewById(rootView, missingId) as LinearLayout?
            if (historyStatisticsViewContentLayout != null) {
                missingId = R.id.history_stats_divider
                val historyStatsDivider = ViewBindings.findChildViewById(rootView, missingId) as View?
                if (historyStatsDivider != null) {
                    missingId = R.id.history_stats_item_title
                    val historyStatsItemTitle =
                        ViewBindings.findChildViewById(rootView, missingId) as TextView?
                    if (historyStatsItemTitle != null) {
                        missingId = R.id.history_stats_view_container
                        val historyStatsViewContainer =
                            ViewBindings.findChildViewById(rootView, missingId) as LinearLayout?
                        if (historyStatsViewContainer != null) {
                            return StatisticsCardInnerRowViewBinding(
                                (rootView as ConstraintLayout),
                                cardView,
                                historyStatisticsViewContentLayout,
                                historyStatsDivider,
                                historyStatsItemTitle,
                                historyStatsViewContainer
                            )
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so a missing
        // history_stats_item_title is reported by that entry name rather than a bare integer.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun setItemContainerStyle(theme: Theme) {
        val itemContainerRefactor = binding.itemContainer
        val gd = GradientDrawable()
        // Scaled by display density into pixels, e.g. a medium radius of 8 at density 2.0 gives 16
        // pixel corners.
        gd.setCornerRadius(theme.sizes.radius.medium * density)
        gd.setColor(ColorStateList.valueOf(theme.colors.background.secondary.toArgb()))
        itemContainerRefactor.background = gd
    }


}
