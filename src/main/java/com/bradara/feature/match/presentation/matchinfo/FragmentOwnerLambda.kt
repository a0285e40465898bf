/*
 * Returns the fragment held by the wrapped FragmentLambda, reading its field without invoking it.
 */
package com.bradara.feature.match.presentation.matchinfo

import androidx.fragment.app.Fragment

internal class FragmentOwnerLambda(private val previous : FragmentLambda)  : Function0<Any> {
    override operator fun invoke(): Fragment = previous.fragment
}
