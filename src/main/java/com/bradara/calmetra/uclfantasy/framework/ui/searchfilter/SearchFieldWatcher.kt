/*
 * Debounces search-field text by 350 ms and hands the resulting values to SearchQueryCollector,
 * suspending while it collects.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import com.bradara.calmetra.uclfantasy.framework.ui.common.getQueryTextChangeStateFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.debounce

@FlowPreview
internal suspend fun watchSearchField(fragment: TransferSearchFilterFragment) {
    FlowKt.o(
        fragment.binding.edtSearch
            .getQueryTextChangeStateFlow()
            .debounce(350L)
    ).collect(SearchQueryCollector(fragment))
}
