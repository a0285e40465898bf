/*
 * Tells one registered FragmentLifecycleObserver each time the fragment's view is destroyed. While
 * the fragment exists, it watches the view lifecycle owner LiveData and hooks a shared observer
 * onto each new view lifecycle. That observer detaches itself and then forwards the destroy.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import javax.inject.Inject

class FragmentViewLifeCycle @Inject constructor(
    fragment: Fragment
) {
    private var fragmentViewLifeCycleAware: FragmentLifecycleObserver? = null

    private val fragmentViewLifeCycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Detaching first keeps the observer off a destroyed view's lifecycle until the next
            // view adds it again.
            fragment.viewLifecycleOwner.lifecycle.removeObserver(this)

            fragmentViewLifeCycleAware?.onFragmentViewDestroyed()
        }
    }

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> {
                // Null values mean no view exists and are ignored.
                val viewLifecycleOwner = it ?: return@Observer

                viewLifecycleOwner.lifecycle.addObserver(fragmentViewLifeCycleObserver)
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    fun setFragmentLifecycleObserver(fragmentViewLifeCycleAware: FragmentLifecycleObserver) {
        this.fragmentViewLifeCycleAware = fragmentViewLifeCycleAware
    }
}
