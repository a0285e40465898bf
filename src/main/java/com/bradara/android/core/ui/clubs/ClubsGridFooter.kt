/*
 * ClubsGridItem subclass that carries one legal text string for the grid.
 */
package com.bradara.android.core.ui.clubs

internal data class ClubsGridFooter(
    val legalText: String
) : ClubsGridItem()
