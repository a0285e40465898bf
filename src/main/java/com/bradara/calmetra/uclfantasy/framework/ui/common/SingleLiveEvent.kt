/*
 * A MutableLiveData that hands each set value to observers at most once: setValue raises a pending
 * flag, and the wrapped observer delivers only if it can clear that flag. call() sends a null
 * event through the same path.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    fun call() {
        this.value = null
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()

        // Deliver a value only once after it was set
        super.observe(
            owner,
            Observer<T> { t ->
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            })

    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
}
