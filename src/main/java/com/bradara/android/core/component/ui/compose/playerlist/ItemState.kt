/*
 * Models how a list item reacts to the user: no action, selection with a callback, or a click
 * receiving the item.
 */
package com.bradara.android.core.component.ui.compose.playerlist

sealed class ItemState<T> {
    class NoAction<T> : ItemState<T>()

    data class Selectable<T>(val selected: Boolean, val onSelectionChanged: () -> Unit?) : ItemState<T>()

    data class Clickable<T>(val onClick: (T) -> Unit) : ItemState<T>()
}
