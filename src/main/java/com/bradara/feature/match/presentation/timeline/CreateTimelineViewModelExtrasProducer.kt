/*
 * Function object that hands back whatever the wrapped producer returns as view model creation
 * extras, null included.
 */
package com.bradara.feature.match.presentation.timeline

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreateTimelineViewModelExtrasProducer(
    private val producer: () -> CreationExtras?,
    lazy: Lazy<*>
) : () -> CreationExtras?{
    val owner: Lazy<*> = lazy
    override fun invoke(): CreationExtras? {
        return producer()
    }
}
