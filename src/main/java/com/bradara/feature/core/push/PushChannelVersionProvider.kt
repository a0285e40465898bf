package com.bradara.feature.core.push

/**
 * Declares no members; PushChannelManager receives it only as a constructor dependency.
 */
interface PushChannelVersionProvider
