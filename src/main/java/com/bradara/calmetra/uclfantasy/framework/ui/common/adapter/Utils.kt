/*
 * Extension that wraps a card view holder in a one-row SingleItemViewHolderAdapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.adapter

import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

fun <Data : Card> BaseCardsViewHolder<Data>.toOverviewCardAdapter() = SingleItemViewHolderAdapter(this)
