/*
 * Packs two flags into the Pair that AutoCompleteButtonCollector reads as (first, second).
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

internal fun combineAutoCompleteFlags(
    isOutPlayerFlow: Boolean,
    isOutPlayerPresent: Boolean
): Pair<Boolean, Boolean> = isOutPlayerFlow to isOutPlayerPresent
