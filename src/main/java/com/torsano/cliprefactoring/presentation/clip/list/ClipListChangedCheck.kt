/*
 * Returns true when the stored custom-attribute events size differs from the live customAttributes
 * count.
 */
package com.torsano.cliprefactoring.presentation.clip.list

class ClipListChangedCheck(private val viewModel: ClipListViewModel) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return viewModel.clipListState.value.customAttributesEventsSize != viewModel.customAttributes.eventsSize()
    }
}
