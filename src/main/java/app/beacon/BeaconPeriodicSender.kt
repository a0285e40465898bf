package app.beacon

import com.galrefen.sdk.android.beacon.BeaconServiceImpl

import io.reactivex.rxjava3.functions.Function

            class BeaconPeriodicSender(private val serviceImpl: BeaconServiceImpl) : Function<Long, Any> {

                override fun apply(it: Long): Any {
                    // The tick value is ignored; each tick builds a fresh payload with false.
                    val beaconPayload = BeaconServiceImpl.buildPayload(serviceImpl, false)
                    return BeaconServiceImpl.requestBeacon(serviceImpl, beaconPayload)
                        .onErrorResumeNext(BeaconRetryOnError(serviceImpl, beaconPayload))
                }

            }
