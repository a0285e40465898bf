/*
 * Common view of a resolved link: its url and competition id.
 */
package com.bradara.ucl.applinker

sealed interface AppLinkerOutput {
    val url: String
    val competitionId: String
}
