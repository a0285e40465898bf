package com.bradara.android.core.ui.matches.data

suspend fun FixturesAndResultScreenDataContainer.nullifyItemToFocus() {
    // Resets only itemToFocus; every other paging field is kept.
    pagingState.emit(pagingState.value.copy(itemToFocus = null))
}
