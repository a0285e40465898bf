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

/**
 * Reads this text as UTF-16 code units written as four hex digits each, as league names travel in
 * invite links: "0041" gives "A". Text that is not made of such groups gives an Error.
 */
fun String.hexToUtf16(): HexConverterResult = try {
    require(length % 4 == 0) { "hex text of length $length is not made of 4-digit units" }
    HexConverterResult.Success(String(chunked(4).map { it.toInt(16).toChar() }.toCharArray()))
} catch (e: IllegalArgumentException) {
    HexConverterResult.Error(e)
}

@JvmName("hexToUtf16Of")
fun hexToUtf16Java(hex: String): HexConverterResult = hex.hexToUtf16()
