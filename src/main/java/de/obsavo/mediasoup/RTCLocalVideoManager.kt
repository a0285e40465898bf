/*
 * A final class whose companion only holds a private tag taken from its simple name.
 */
package de.obsavo.mediasoup

class RTCLocalVideoManager {

    companion object {
        private val TAG = RTCLocalVideoManager::class.simpleName
    }
}
