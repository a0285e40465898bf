/*
 * Gets a source from the fragment's datasourceManager, keyed by its lazyTimer value.
 */
package com.torsano.ui.pager.pages

internal class DatasourceLookupLambda(private val fragment: QuizPageFragment) : () -> Any {
    override fun invoke(): Any = fragment.datasourceManager.getSource(fragment.lazyTimer.value)
}
