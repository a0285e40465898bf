package com.bradara.feature.core.push.channel

/**
 * Models for push channels
 */
interface PushChannel {
    /**
     * Nullable, so an implementation may leave a channel without an icon resource.
     */
    val iconResId: Int?
    val channelName: String
    val priority: Int
}
