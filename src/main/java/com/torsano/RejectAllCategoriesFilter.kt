/*
 * Category filter that returns false for every category, so none pass.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerCategory

internal val RejectAllCategoriesFilter: (StorytellerCategory) -> Boolean = { false }
