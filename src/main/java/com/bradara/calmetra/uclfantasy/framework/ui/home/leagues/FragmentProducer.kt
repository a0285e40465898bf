/*
 * Returns the same wrapped Fragment instance on every call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
