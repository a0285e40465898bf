/*
 * Returns the quiz page fragment's parent fragment, throwing IllegalStateException if it has none.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment

class ParentFragmentProvider2(
    private val quizPageFragment: QuizPageFragment
) : Function0<Fragment> {

    override operator fun invoke(): Fragment {
        return quizPageFragment.requireParentFragment()
    }
}
