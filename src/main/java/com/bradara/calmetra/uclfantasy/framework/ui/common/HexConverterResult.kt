package com.bradara.calmetra.uclfantasy.framework.ui.common

/**
 * A sealed class that represents the result of hex converting.
 */
sealed class HexConverterResult {

    /**
     * A data class that aggregates the string that represents a plain text.
     *
     * @property plainText The plain text that has resulted from the hex converting.
     */
    data class Success(val plainText: String) : HexConverterResult()

    /**
     * A data class that aggregates the throwable that caused the hex converting to fail.
     *
     * @property throwable The throwable that caused the hex converting to fail.
     */
    data class Error(val throwable: Throwable) : HexConverterResult()
}
