/*
 * Pairs an overview item with the sort order used to place it.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor

import com.bradara.calmetra.quizcore.overview.business.domain.model.OverviewItem

data class OrderedOverviewItem(val order: Int, val item: OverviewItem)
