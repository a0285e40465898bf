/*
 * Returns the Fragment from the wrapped fragment provider, calling it again on every invocation.
 */
package com.bradara.feature.match.presentation.timeline

import androidx.fragment.app.Fragment

internal class CreateTimelineViewModelOwnerProvider(private val provider: CreateTimelineViewModelFragmentProvider) :
    () -> Fragment

{
    override fun invoke(): Fragment = provider()
}
