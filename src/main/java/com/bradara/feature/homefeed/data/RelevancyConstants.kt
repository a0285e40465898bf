/*
 * Holds only an empty companion object, and the private constructor blocks creating instances.
 */
package com.bradara.feature.homefeed.data

class RelevancyConstants private constructor() {
    companion object
}
