/*
 * Fills a lazy list for the more menu: a fixed header item, one row per menu item, then an
 * optional ad item.
 */
package com.bradara.feature.menu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.bradara.feature.core.ads.components.SRPView

class MoreMenuListContent(
    private val uiState: MoreMenuUiState,
    private val adsHidden: State<Boolean>,
    private val itemContent: (item: Any) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val menuItems = uiState.menuItems
        with(scope) {
            item(content = moreMenuScreenLambda)

            items(
                count = menuItems.size,
                key = null,
                contentType = MoreMenuItemContentType(menuItems),
                itemContent = MoreMenuItemContent(menuItems, itemContent)
            )

            // The ad item is added only while adsHidden is false, and it renders nothing when
            // srpViewConfig is null.
            if (adsHidden.value.not()) {
                item {
                    uiState.srpViewConfig?.let { SRPView(config = it) }
                }
            }
        }
    }
}
