/*
 * Base holder for feed teaser cards that finds the CardView with id cardView in the item view
 * once, at construction.
 */
package com.bradara.android.core.ui.card

import android.view.View
import androidx.cardview.widget.CardView
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.euro2016.R

abstract class FeedItemTeaserCardViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val cardView = itemView.findViewById<CardView>(R.id.cardView)
}
