/*
 * Ordered steps plus the node id of the active step (or null) and a disclaimer flag.
 */
package com.bradara.feature.ticketing.api.model

data class KeyStepsModel(
    val activeStepNodeId: String?,
    val steps: ArrayList<Step>,
    val shouldShowKeyStepsDisclaimer: Boolean
) {
    /**
     * One step, identified by its node id.
     */
    data class Step(
        val nodeId: String,
        val stepTitle: String,
        val stepDescription: String,
        val stepContent: String
    )
}
