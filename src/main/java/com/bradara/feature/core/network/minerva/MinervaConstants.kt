/*
 * Holds the Environment it is constructed with as a read-only property.
 */
package com.bradara.feature.core.network.minerva

import com.bradara.feature.core.network.misc.Environment

class MinervaConstants(environment: Environment) {
    val environment: Environment = environment

}
