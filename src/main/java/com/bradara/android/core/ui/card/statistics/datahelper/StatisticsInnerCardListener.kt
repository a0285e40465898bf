/*
 * Empty listener type; StatisticsItemCardImpl stores one as its optional ctaClickListener.
 */
package com.bradara.android.core.ui.card.statistics.datahelper

interface StatisticsInnerCardListener {
}
