/*
 * Answers every getVersion call with the same constant channel version.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.push.PushChannelVersionProvider

class PushChannelVersionProviderImpl : PushChannelVersionProvider {

    override fun getVersion(): Int = 2
}
