package com.bradara.feature.homefeed.presentation.config

/**
 * Declares no members; it serves only as a type to depend on.
 */
interface IHomeFeedConfig {
}
