/*
 * Sets the limitless and wildcard button labels from the store's translations.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

internal fun bindWildcardLimitlessLabels(fragment: TransferSearchFilterFragment) {
    fragment.binding.btnLimitless.text = fragment.store.getTranslation("limitless")
    fragment.binding.btnWildcard.text = fragment.store.getTranslation("wildcard")
}
