/*
 * Builds the display label for a price filter from its id, using translations and the currency
 * from the given store.
 */
package com.bradara.calmetra.uclfantasy.business.domain.constraint

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo

fun PriceFilter.getFormattedText(store: Store): String {
    return when (this.id) {
        // Ids 0 and 1 show their own text, or an empty string when it is null; any other id reads
        // as "up to" plus the scaled maximum.
        0, 1 ->
            this.text ?: ""

        else ->
            "%s %s%s %s".format(
                store.getTranslation("up_to"),
                store.playerTranslations.currency,
                (this.max.scaleTo()),
                store.getTranslation("million_full")
            )
    }
}
