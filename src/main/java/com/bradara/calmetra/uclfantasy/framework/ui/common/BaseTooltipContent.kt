package com.bradara.calmetra.uclfantasy.framework.ui.common

/** The text of a tooltip balloon: a message, an optional title, and how the message is aligned. */
abstract class BaseTooltipContent<T : CharSequence> {
    abstract val message: T
    abstract val title: T?
    abstract val messageTextAlignment: Int
}
