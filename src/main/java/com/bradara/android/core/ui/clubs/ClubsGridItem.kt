/*
 * Sealed base for grid items; subclasses must share this package and module.
 */
package com.bradara.android.core.ui.clubs

sealed class ClubsGridItem
