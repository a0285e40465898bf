package com.alletec.doris.entity

/**
 * Which ad technology a source plays its ads with. DorisExtensionProvider picks the extension by
 * the ordinal, so the order stays as it is.
 */
enum class AdType {
    IMA_CSAI,
    IMA_CSAI_LIVE,
    IMA_DAI,
    YO_SSAI,
    AMT_SSAI,
}
