/*
 * An open class whose companion only holds a private tag taken from its simple name.
 */
package de.obsavo.mediasoup

open class RTCLocalAudioManager {

    companion object {
        private val TAG = RTCLocalAudioManager::class.simpleName
    }
}
