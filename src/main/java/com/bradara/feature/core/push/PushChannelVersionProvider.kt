/*
 * Supplies an integer push channel version through getVersion.
 */
package com.bradara.feature.core.push

interface PushChannelVersionProvider {
    fun getVersion(): Int
}
