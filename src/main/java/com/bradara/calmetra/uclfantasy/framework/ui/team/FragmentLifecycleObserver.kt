/*
 * Receives view-destruction calls; the empty default makes overriding optional.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

interface FragmentLifecycleObserver {
    fun onFragmentViewDestroyed() {}
}
