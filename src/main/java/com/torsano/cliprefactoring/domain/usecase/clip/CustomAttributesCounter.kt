/*
 * Counts the user's formatted custom event attributes that are non-empty; when there are none, the
 * count is zero.
 */
package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.domain.usecases.attributes.StorytellerUserAttributes

class CustomAttributesCounter (private val userAttributes: StorytellerUserAttributes) {
    fun countNonEmptyAttributes(): Int =
        userAttributes.getFormattedCustomAttributesForEvents().filter { it.isNotEmpty() }.size
}
