/*
 * Renders each StatsCollapsibleCardViewModel in a RecyclerView list as a collapsible card whose
 * rows are built from the item's row list, taking colors and fonts from the Theme given to the
 * constructor. onCreateViewHolder creates an empty card. onBindViewHolder styles the title and
 * divider, clears the rows group and refills it with one view per row, chosen by row type. It then
 * applies the initial collapsed or expanded state and attaches the tap toggle. The card view's
 * expanded flag is state that survives between binds, and onViewRecycled stops the card's animator
 * set when the holder leaves the screen.
 */
package com.bradara.android.core.ui.matchdetail.statistics.adapters

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.statistics.stuff.viewholders.StatsCollapsibleCardViewHolder
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModelType
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCollapsibleCardView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCenterCircularRowView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsHorizontalRowView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsSidesCircleRowView
import com.bradara.feature.core.panenka.compose.Theme

/**
 * theme supplies every color and the optional font used during binding; nothing here stores
 * per-item state, so one delegate instance serves all cards.
 */
class StatsCollapsibleCardAdapterDelegate(val theme: Theme) :
    AbsListItemAdapterDelegate<StatsCollapsibleCardViewModel, Any, StatsCollapsibleCardViewHolder>() {

    /**
     * The card starts with no rows; rows are added only in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        StatsCollapsibleCardViewHolder(StatsCollapsibleCardView(parent.context))

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // Cancel running expand/collapse animations so recycled cards do not keep them alive.
        with((viewHolder as StatsCollapsibleCardViewHolder).view.animationHandler.animatorSet) {
            // Listeners are removed before end() because end() jumps the animations to their final
            // values and would otherwise run their end callbacks on a card that is being recycled.
            removeAllListeners()
            end()
            cancel()
        }
    }

    /**
     * Only StatsCollapsibleCardViewModel items are claimed; any other item is left for the other
     * delegates registered with the same manager.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is StatsCollapsibleCardViewModel

    /**
     * payload is ignored, so every bind, partial or full, restyles the card and rebuilds all of
     * its rows.
     */
    override fun onBindViewHolder(
        item: StatsCollapsibleCardViewModel,
        viewHolder: StatsCollapsibleCardViewHolder,
        payload: MutableList<Any>,
    ) = viewHolder.let {
        with(it.view) {
            binding.run {
                cardTitleText.run {
                    setTextColor(theme.colors.neutral.text01.toArgb())
                    text = item.title.resolve(context)
                }
                cardTitleDivider.run {
                    setBackgroundColor(theme.colors.elevation.elevation01.toArgb())
                }
                rowsGroup.run {
                    setBackgroundColor(theme.colors.elevation.elevation01.toArgb())
                    // The same card view may be rebound by RecyclerView, so always rebuild
                    // the rows from scratch.
                    removeAllViews()

                    // Theme groups are read once here and captured by every row built in the loop
                    // below.
                    val neutrals = theme.colors.neutral
                    val data = theme.colors.data
                    val typography = theme.typography

                    // Rows are added in list order, and each iteration builds a fresh view; an
                    // empty rows list leaves the group empty but still styled.
                    item.rows.forEach { row ->
                        val homeValue = row.homeStatValue
                        val awayValue = row.awayStatsValue
                        val homeDisplayValue = row.homeDisplayValue
                        val awayDisplayValue = row.awayDisplayValue
                        val title = row.displayName

                        // Each row type has its own view.
                        when (row.type) {
                            StatsRowViewModelType.CENTER_CIRCULAR -> {
                                StatsCenterCircularRowView(context).apply {
                                    binding.run {
                                        statText.run {
                                            setTextColor(neutrals.text02.toArgb())
                                            text = title
                                        }

                                        // A null or 0 font id yields a null typeface, so the value
                                        // texts keep the TextView default font.
                                        val textFont = typography.defaultValue?.takeIf { it != 0 }?.let { fontId ->
                                            ResourcesCompat.getFont(
                                                context, fontId
                                            )
                                        }

                                        localValueText.run {
                                            setTextColor(neutrals.text01.toArgb())
                                            text = homeDisplayValue
                                            typeface = textFont
                                        }

                                        visitorValueText.run {
                                            setTextColor(neutrals.text01.toArgb())
                                            text = awayDisplayValue
                                            typeface = textFont
                                        }

                                        circleProgress.run {
                                            baseProgressColor = data.data01.toArgb()
                                            topProgressColor = data.data02.toArgb()
                                            // The circle's progress comes from the away value
                                            // only, animated from 50F.
                                            animateProgress(awayValue, 50F)
                                        }
                                    }
                                }
                            }

                            StatsRowViewModelType.HORIZONTAL -> {
                                StatsHorizontalRowView(context).apply {
                                    // The horizontal view also receives the whole row, while the
                                    // texts and bar colors below are set from the extracted
                                    // fields.
                                    viewModel = row
                                    val textFont = typography.defaultValue?.takeIf { it != 0 }?.let { fontId ->
                                        ResourcesCompat.getFont(
                                            context, fontId
                                        )
                                    }
                                    binding.run {
                                        statText.run {
                                            setTextColor(neutrals.text02.toArgb())
                                            text = title
                                        }

                                        localValueText.run {
                                            setTextColor(neutrals.text01.toArgb())
                                            text = homeDisplayValue
                                            typeface = textFont
                                        }

                                        visitorValueText.run {
                                            setTextColor(neutrals.text01.toArgb())
                                            text = awayDisplayValue
                                            typeface = textFont
                                        }
                                        // When both values add up to exactly 0F, both bars use the
                                        // neutral ui02 color instead of the side colors. For
                                        // example, 0F and 0F gives grey bars, but 3F and 0F gives
                                        // an away bar of data02 and a home bar of data01.
                                        progressAway.run {
                                            setBackgroundColor(
                                                if (homeValue + awayValue == 0F) {
                                                    neutrals.ui02.toArgb()
                                                } else {
                                                    data.data02.toArgb()
                                                }
                                            )
                                        }
                                        progressHome.run {
                                            setBackgroundColor(
                                                if (homeValue + awayValue == 0F) {
                                                    neutrals.ui02.toArgb()
                                                } else {
                                                    data.data01.toArgb()
                                                }
                                            )
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Any type other than CENTER_CIRCULAR or HORIZONTAL falls
                                // through to the sides-circle layout.
                                StatsSidesCircleRowView(context).apply {
                                    binding.run {
                                        val textFont = typography.defaultValue?.takeIf { it != 0 }?.let { fontId ->
                                            ResourcesCompat.getFont(
                                                context, fontId
                                            )
                                        }
                                        // Each side gets its own value, text and color: home uses
                                        // data01 and away uses data02, the same pairing as the
                                        // other row types.
                                        progressHome.bind(
                                            progress = homeValue,
                                            displayText = homeDisplayValue,
                                            progressColor = data.data01.toArgb(),
                                            typeface = textFont,
                                        )
                                        progressAway.bind(
                                            progress = awayValue,
                                            displayText = awayDisplayValue,
                                            progressColor = data.data02.toArgb(),
                                            typeface = textFont,
                                        )
                                        statText.run {
                                            setTextColor(neutrals.text02.toArgb())
                                            text = title
                                        }
                                    }
                                }
                            }
                        }.also { view ->
                            addView(view)
                        }
                    }
                }

                // expanded lives on the view, not on the item, and it means "initial state already
                // applied". Once the flag is set, later binds of the same view skip this block
                // even for a different item. For example, a view first bound with isExpanded false
                // stays collapsed when it is rebound to an item with isExpanded true, until the
                // user taps it.
                if (!it.view.expanded) {
                    if (item.isExpanded) {
                        // A new expanded visual state needs a one-time initial expansion. After that, only
                        // user taps should change collapse/expand state.
                        it.view.expand(binding.rowsGroup)
                    } else {
                        // The collapsed start is shown at once: the rows are hidden, the chevron
                        // turns to 180 degrees over 200 ms, and any expand animation is stopped in
                        // the same order used in onViewRecycled.
                        binding.rowsGroup.visibility = View.GONE
                        binding.chevron.animate().rotation(180F)
                            .setDuration(200L)
                        with(it.view.animationHandler.animatorSet) {
                            removeAllListeners()
                            end()
                            cancel()
                        }
                    }
                    // Set in both branches, so the initial state is applied only once per card
                    // view.
                    it.view.expanded = true
                }

                // Collapses or expands the rows on tap.
                binding.cardCollapsibleExpandButton.setOnClickListener {
                    toggle(binding.rowsGroup, item)
                }
            }
        }
    }
}
