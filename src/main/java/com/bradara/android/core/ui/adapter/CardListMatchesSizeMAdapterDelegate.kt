/*
 * Renders a card listing matches in a RecyclerView driven by the adapter-delegates library. The
 * delegate claims any item that is a CardListMatchesSizeMViewModel, and each holder gets a
 * CardListMatchesSizeMView built in code. On each bind it colors the card from the injected Theme
 * and builds one new MatchUnitSizeMView per entry in the item's listOfMatches. Unit views are
 * never reused: the container is emptied at the start of every bind and again on recycle, so a
 * holder shows only the matches of its current item.
 */
package com.bradara.android.core.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.match.CardListMatchesSizeMView
import com.bradara.android.core.component.ui.match.CardListMatchesSizeMViewModel
import com.bradara.android.core.component.ui.match.MatchUnitSizeMView
import com.bradara.android.core.ui.card.CardListMatchesSizeMViewHolder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.dpToPx
import java.util.Locale

class CardListMatchesSizeMAdapterDelegate(
    val theme: Theme
) : AbsListItemAdapterDelegate<CardListMatchesSizeMViewModel, Any, CardListMatchesSizeMViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): CardListMatchesSizeMViewHolder {
        return CardListMatchesSizeMViewHolder(CardListMatchesSizeMView(parent.context))
    }

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        return item is CardListMatchesSizeMViewModel
    }

    override fun onBindViewHolder(
        item: CardListMatchesSizeMViewModel,
        holder: CardListMatchesSizeMViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder.matchesView) {
            with(binding) {
                root.setBackgroundColor(theme.colors.elevation.elevation01.toArgb())

                title.apply {
                    setTextColor(theme.colors.neutral.text01.toArgb())
                    text = item.title
                }

                // Without this, rebinding a recycled holder would append the new item's match
                // units after the ones from its previous item.
                matchesContainer.removeAllViews()
                item.listOfMatches.forEach { matchUnitSizeMViewModel ->
                    with(MatchUnitSizeMView(context)) matchUnitView@{
                        with(binding) {
                            seasonRound.apply {
                                setTextColor(theme.colors.neutral.text02.toArgb())
                                // A null or empty round text hides the row with GONE, so it takes
                                // no space in the unit.
                                if (!matchUnitSizeMViewModel.seasonRoundText.isNullOrEmpty()) {
                                    text = matchUnitSizeMViewModel.seasonRoundText
                                    visibility = View.VISIBLE
                                } else {
                                    visibility = View.GONE
                                }
                            }

                            val awayTeamNameText = matchUnitSizeMViewModel.awayTeamName
                            // The away name is shown only when non-empty. Unlike the home name, no
                            // text color is set for it here.
                            if (awayTeamNameText.isNullOrEmpty()) {
                                awayTeamName.visibility = View.GONE
                            } else {
                                awayTeamName.text = matchUnitSizeMViewModel.awayTeamName
                                awayTeamName.visibility = View.VISIBLE
                            }

                            homeTeamName.apply {
                                setTextColor(theme.colors.neutral.text01.toArgb())
                                text = matchUnitSizeMViewModel.homeTeamName
                            }

                            matchMinute.apply {
                                setTextColor(theme.colors.neutral.text01.toArgb())
                                // When aggregateScore is null, the text is set to null, and the
                                // TextView shows nothing.
                                text = matchUnitSizeMViewModel.aggregateScore?.resolve(context)
                            }

                            // The loaders are stored on the unit view and then asked to show
                            // placeholders in the logo views. A null loader leaves its logo view
                            // untouched.
                            homeTeamImageLoader = matchUnitSizeMViewModel.homeTeamLogoLoader
                            awayTeamImageLoader = matchUnitSizeMViewModel.awayTeamLogoLoader
                            homeTeamImageLoader?.showPlaceholder(homeTeamLogo)
                            awayTeamImageLoader?.showPlaceholder(awayTeamLogo)

                            score.apply {
                                setTextColor(theme.colors.neutral.text01.toArgb())
                                // %d with the default locale formats digits in that locale's
                                // numbering, so a home score of 2 and an away score of 1 read "2 -
                                // 1" with Western digits.
                                text = String.format(
                                    Locale.getDefault(),
                                    "%d - %d",
                                    matchUnitSizeMViewModel.homeScore,
                                    matchUnitSizeMViewModel.awayScore
                                )
                            }

                            // The action shows only when there is a click listener. Its icon is
                            // drawn only when watchLiveIcon gives a drawable resource that resolves.
                            if (matchUnitSizeMViewModel.clickListener != null) {
                                action.visibility = View.VISIBLE
                                matchUnitSizeMViewModel.watchLiveIcon?.let { drawableRes ->
                                    context.getDrawable(drawableRes)?.let {
                                        val color = theme.colors.brand.accent01.toArgb()
                                        // Drawables from the same resource share their state, so
                                        // mutate gives this copy its own state, and tinting it
                                        // does not recolor the icon elsewhere.
                                        val wrappedDrawable = DrawableCompat.wrap(it)
                                        wrappedDrawable.mutate()
                                        wrappedDrawable.setTint(color)
                                        val iconSize = 12.dpToPx()
                                        // setCompoundDrawables draws the icon at the bounds
                                        // already set on it, so it needs a 12 dp square here, or
                                        // it would have no visible size.
                                        wrappedDrawable.setBounds(
                                            0,
                                            0,
                                            iconSize,
                                            iconSize
                                        )
                                        action.setTextColor(color)
                                        action.setCompoundDrawables(wrappedDrawable, null, null, null)
                                        action.compoundDrawablePadding = 6.dpToPx()
                                    }
                                }
                                // When a listener exists but no icon resolves, the action is still
                                // visible and clickable, only without the icon and accent color.
                                action.setOnClickListener(matchUnitSizeMViewModel.clickListener)
                            } else {
                                action.visibility = View.GONE
                            }

                            if(matchUnitSizeMViewModel.uiConfig.displayDivider) {
                                uiDivider.visibility = View.VISIBLE
                            } else {
                                uiDivider.visibility = View.GONE
                            }

                            // This runs after all the settings above, so anything the match view
                            // model writes to the same views wins over them. It also runs before
                            // the unit is attached.
                            matchUnitSizeMViewModel.bindView(this@matchUnitView)

                            matchesContainer.addView(this@matchUnitView)
                        }
                    }
                }
            }
        }
    }

    /**
     * The cast expects only holders created by this delegate. Emptying the container drops the
     * unit views and their click listeners while the holder sits in the pool.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as CardListMatchesSizeMViewHolder).matchesView.binding.matchesContainer.removeAllViews()
    }
}
