/*
 * Returns the fragment it was built with, on every call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
