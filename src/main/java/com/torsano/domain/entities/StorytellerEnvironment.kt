package com.torsano.domain.entities

/**
 * The backend the SDK talks to. serializedValue is the text an override or the manifest's
 * "StorytellerEnvironment" metadata gives, and the host prefix of the non-production APIs.
 */
enum class StorytellerEnvironment(val serializedValue: String) {
    DEV("dev"),
    STAGING("staging"),
    PRODUCTION("production"),
}
