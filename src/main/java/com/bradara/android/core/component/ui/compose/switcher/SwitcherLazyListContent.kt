/*
 * Fills a lazy list for the switcher: an optional header and the flat item rows come first,
 * followed by one item that holds the whole section list. enableHeader controls both the header
 * and the rows, while the section item depends only on sectionItems having entries. With the
 * header disabled and sectionItems empty, nothing is added to the list.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.bradara.android.core.component.ui.compose.base.ComposeLambdaDispatcher

class SwitcherLazyListContent(
    val enableHeader: Boolean,
    val headerTitle: String,
    val items: List<SwitcherItem>,
    val sectionItems: List<Any?>,
    val headerSubTitle: String,
    val headerNote: String,
    val onHeaderClick: () -> Unit,
    val selectedItem: SwitcherItem,
    val isSelectable: Boolean,
    val isHeaderEnabled: Boolean,
    val onItemSelected: (SwitcherItem) -> Unit,
    val showFooter: Boolean,
    val footerTitle: String,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        if (enableHeader) {
            // The header is skipped when its title is empty, but the rows below still appear as
            // long as enableHeader is true.
            if (headerTitle.isNotEmpty()) {
                lazyListScope.item(
                    content = ComposableLambdaImpl(
                        -1681112803,
                        ComposeLambdaDispatcher(
                            1,
                            headerTitle,
                            headerSubTitle,
                            headerNote,
                            onHeaderClick,
                        ),
                        true,
                    ),
                )
            }
            // Position flags come from the index. With three items, index 0 is first and index 2
            // is last, and a single item is both. An item counts as selected when it equals
            // selectedItem.
            lazyListScope.itemsIndexed(items) { index, item ->
                SwitcherItemRow(
                    item = item,
                    isFirst = index == 0,
                    isLast = index == items.size - 1,
                    isSelected = selectedItem == item,
                    onItemSelected = onItemSelected,
                )
            }
        }

        if (sectionItems.isNotEmpty()) {
            // The names cross here: the section's isHeaderEnabled receives enableHeader, while its
            // isPrimarySelectable receives this class's isHeaderEnabled.
            lazyListScope.item(
                content = ComposableLambdaImpl(
                    -200174143,
                    SwitcherSectionItem(
                        showFooter = showFooter,
                        isSelectable = isSelectable,
                        isHeaderEnabled = enableHeader,
                        selectedItem = selectedItem,
                        items = sectionItems,
                        footerTitle = footerTitle,
                        isPrimarySelectable = isHeaderEnabled,
                        onItemSelected = onItemSelected,
                    ),
                    true,
                ),
            )
        }
    }
}
