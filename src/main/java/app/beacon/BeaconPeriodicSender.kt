/*
 * Turns each tick of a Long stream into one beacon request, built with false as the payload flag.
 * The tick value itself is unused.
 */
package app.beacon

import com.galrefen.sdk.android.beacon.BeaconServiceImpl

import com.alletec.doris.sdk.playback.internal.HttpResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

            class BeaconPeriodicSender(private val serviceImpl: BeaconServiceImpl) : Function<Long, Observable<HttpResponse.Beacon>> {

                override fun apply(it: Long): Observable<HttpResponse.Beacon> {
                    val beaconPayload = BeaconServiceImpl.buildPayload(serviceImpl, false)
                    // The same payload goes to the error handler, so a locally built fallback
                    // response can carry its progress.
                    return BeaconServiceImpl.requestBeacon(serviceImpl, beaconPayload)
                        .onErrorResumeNext(BeaconRetryOnError(serviceImpl, beaconPayload))
                }

            }
