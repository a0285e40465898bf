package com.bradara.calmetra.uclfantasy.framework.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The child fragment manager, or null while the fragment is not added (when it would throw). */
val Fragment.safeChildFragmentManager: FragmentManager?
    get() = if (isAdded) childFragmentManager else null
