package com.bradara.feature.core.configuration

/**
 * Declares no members, so implementations owe nothing here.
 */
interface ISeasonProvider
