/*
 * Error consumer that, on any Throwable, marks the shared BeaconServiceImpl stopped.
 */
package app.beacon

import com.galrefen.sdk.android.beacon.BeaconServiceImpl

import io.reactivex.rxjava3.functions.Consumer

    class BeaconErrorFlagSetter(private val serviceImpl: BeaconServiceImpl) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            serviceImpl.stopped = true
        }

    }
