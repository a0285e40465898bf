/*
 * Supplies the service locator held by the shared StorytellerComponentHolder component on each
 * call.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.di.StorytellerComponentHolder

object ServiceLocatorLambda : () -> StorytellerServiceLocator {
    override fun invoke(): StorytellerServiceLocator =
        StorytellerComponentHolder.component.serviceLocator
}
