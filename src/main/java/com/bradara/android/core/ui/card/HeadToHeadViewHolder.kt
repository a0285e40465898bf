/*
 * Teaser card holder that uses a HeadToHeadView as its item view and keeps the given Theme.
 */
package com.bradara.android.core.ui.card

import com.bradara.android.core.component.ui.headtohead.HeadToHeadView
import com.bradara.feature.core.panenka.compose.Theme

class HeadToHeadViewHolder(val headToHeadView: HeadToHeadView, val theme: Theme) :
    FeedItemTeaserCardViewHolder(headToHeadView) {

    companion object
}
