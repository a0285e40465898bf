/*
 * Wraps a CardListMatchesSizeMView as a BaseViewHolder's item view and keeps it for direct access.
 */
package com.bradara.android.core.ui.card

import com.bradara.android.core.component.ui.match.CardListMatchesSizeMView
import com.bradara.android.core.ui.base.BaseViewHolder

class CardListMatchesSizeMViewHolder(val matchesView: CardListMatchesSizeMView) :
    BaseViewHolder(matchesView) {

    companion object
}
