/*
 * Deprecated with an empty message; exposes a single competition.
 */
package com.bradara.feature.core.configuration

import com.bradara.feature.common.datamodels.competition.Competition

@Deprecated("")
interface IUefaCoreConfiguration {

    val competition: Competition
}
