/*
 * Adapts a two-argument category callback to a one-argument one, passing the chosen category id
 * first and this handler's clip id second.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class CategoryClickHandler(
    private val onCategorySelected: (String, String) -> Unit,
    private val clip: ClipModel,
) : (String) -> Unit {
    override fun invoke(categoryId: String) {
        onCategorySelected(categoryId, clip.id)
    }
}
