/*
 * Returns the storiesNavigator of the quiz fragment's lazyInteractions value, which must be a
 * StoriesDataSource or the cast throws.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.StoriesDataSource

class DataSourceLambda(
    val quizPageFragment: QuizPageFragment
) : Function0<Any?>  {

    override operator fun invoke(): Any? {
        val value = quizPageFragment.lazyInteractions.value
        val it = value as StoriesDataSource
        return it.storiesNavigator
    }
}
