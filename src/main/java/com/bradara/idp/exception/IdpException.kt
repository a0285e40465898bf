package com.bradara.idp.exception

/**
 * An exception for IDP errors whose message is prefixed with a label.
 *
 * @property actionLabel The label put before the message (optional).
 */
class IdpException(
    message: String,
    val actionLabel: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause) {

    /**
     * Formats the label and the original message.
     *
     * @return The formatted message with the label, if any.
     */
    override val message: String
        get() = if (actionLabel == null) super.message.orEmpty() else "$actionLabel: ${super.message}"
}
