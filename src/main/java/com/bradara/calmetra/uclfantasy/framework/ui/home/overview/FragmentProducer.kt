/*
 * Wraps a fragment as a function that returns that same instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : ()-> Fragment{
    override fun invoke(): Fragment {
        return  fragment
    }
}
