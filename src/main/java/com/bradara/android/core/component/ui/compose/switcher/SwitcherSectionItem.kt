/*
 * Wraps SwitcherBottomSheetContent as the content of one lazy list item and passes all its fields
 * straight through, with a changed value of 0. SwitcherLazyListContent builds it from the whole
 * sectionItems list, so every section row renders inside this single item.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class SwitcherSectionItem(
    val showFooter: Boolean,
    val isSelectable: Boolean,
    val isHeaderEnabled: Boolean,
    val selectedItem: SwitcherItem,
    val items: List<Any?>,
    val footerTitle: String,
    val isPrimarySelectable: Boolean,
    val onItemSelected: (SwitcherItem) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The first argument is bit 0 of changed, and the second is false only when the bits under
        // 0x11 equal 16. For example, changed = 16 gives false and changed = 17 gives true. When
        // the call returns false, only composer.l runs.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            SwitcherBottomSheetContent(
                showFooter,
                isSelectable,
                isHeaderEnabled,
                selectedItem,
                items,
                footerTitle,
                isPrimarySelectable,
                onItemSelected,
                composer,
                0,
            )
        } else {
            composer.l()
        }
    }
}
