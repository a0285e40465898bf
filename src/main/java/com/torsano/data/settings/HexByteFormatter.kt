/*
 * Formats one byte as two lowercase hex digits and serves as the joinToString transform in
 * HashUtils.
 */
package com.torsano.data.settings

internal object HexByteFormatter: (Byte) -> String {
    override fun invoke(byte: Byte): String {
        // Negative bytes print unsigned, so -1 gives "ff" and 10 gives "0a".
        return "%02x".format(byte)
    }

}
