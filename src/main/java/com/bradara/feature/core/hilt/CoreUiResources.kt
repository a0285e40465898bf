package com.bradara.feature.core.hilt

import androidx.annotation.StringRes

/**
 * String resource ids for one set of theme identifiers, as returned by
 * UefaUiResourcesProvider.getResourcesForIds.
 */
interface CoreUiResources {
    /**
     * Picks a string resource id for the given items; items may be null.
     */
    @StringRes
    fun getResourceForItems(items: List<String>?): Int

    fun getResourceUA() : Int
    /**
     * Getters returning Int? may yield null; check before passing the value to getString.
     */
    fun getResourceUAAlt() : Int?
    fun getResourceUB() : Int
    fun getResourceUBAlt() : Int
    fun getResourceUC() : Int
    fun getResourceUCAlt() : Int
    fun getResourceUD() : Int
    fun getResourceUDAlt() : Int
    fun getResourceUE() : Int
    fun getResourceUEAlt() : Int
    fun getResourceUF() : Int
    fun getResourceUFAlt() : Int
    fun getResourceUG() : Int
    fun getResourceUGAlt() : Int
    fun getResourceUH() : Int
    fun getResourceUHAlt() : Int
    fun getResourceUI() : Int
    fun getResourceUIAlt() : Int
    fun getResourceUJ() : Int
    fun getResourceUJAlt() : Int
    fun getResourceUK() : Int
    fun getResourceUKAlt() : Int
    fun getResourceUL() : Int
    fun getResourceULAlt() : Int
    fun getResourceUM() : Int
    fun getResourceUMAlt() : Int
    fun getResourceUN() : Int?
    fun getResourceUNAlt() : Int
    fun getResourceUO() : Int?
    fun getResourceUOAlt() : Int
    fun getResourceUP() : Int
    fun getResourceUPAlt() : Int
    fun getResourceUQ() : Int
    fun getResourceUQAlt() : Int
    fun getResourceUR() : Int
    fun getResourceURAlt() : Int
    fun getResourceUS() : Int
    fun getResourceUSAlt() : Int
    fun getResourceUT() : Int
    fun getResourceUTAlt() : Int
    fun getResourceUU() : Int?
    fun getResourceUUAlt() : Int
    fun getResourceUV() : Int
    fun getResourceUVAlt() : Int
    fun getResourceUW() : Int
    fun getResourceUWAlt() : Int
    fun getResourceUX() : Int
    fun getResourceUXAlt() : Int
    fun getResourceUY() : Int
    fun getResourceUYAlt() : Int
    fun getResourceUZ() : Int
    fun getResourceUZAlt() : Int
    /**
     * From LA on, some entries also offer a second alternative (Alt2).
     */
    fun getResourceLA() : Int
    fun getResourceLAAlt() : Int
    fun getResourceLAAlt2() : Int
    fun getResourceLB() : Int
    fun getResourceLBAlt() : Int
    fun getResourceLBAlt2() : Int
    /**
     * Named Plain rather than LC, and it may return null.
     */
    fun getResourceLCPlain() : Int?
    fun getResourceLCAlt() : Int
    fun getResourceLCAlt2() : Int
    fun getResourceLD() : Int
    fun getResourceLDAlt() : Int
    fun getResourceLDAlt2() : Int
    fun getResourceLE() : Int
    fun getResourceLEAlt() : Int
    fun getResourceLEAlt2() : Int
    fun getResourceLF() : Int
    fun getResourceLFAlt() : Int
    fun getResourceLFAlt2() : Int
    fun getResourceLG() : Int
    fun getResourceLGAlt() : Int
    fun getResourceLH() : Int?
    fun getResourceLHAlt() : Int
    fun getResourceLI() : Int
    fun getResourceLIAlt() : Int?
    fun getResourceLJ() : Int?
    fun getResourceLJAlt() : Int
    fun getResourceLK() : Int?
    fun getResourceLKAlt() : Int
    fun getResourceLL() : Int
    fun getResourceLLAlt() : Int
    fun getResourceLM() : Int?
    fun getResourceLMAlt() : Int
    fun getResourceLN() : Int
    fun getResourceLNAlt() : Int
    fun getResourceLO() : Int?
    fun getResourceLOAlt() : Int
    fun getResourceLP() : Int
    fun getResourceLPAlt() : Int?
    fun getResourceLQ() : Int?
    fun getResourceLQAlt() : Int
    fun getResourceLR() : Int
    fun getResourceLRAlt() : Int
    fun getResourceLS() : Int?
    fun getResourceLSAlt() : Int
    fun getResourceLT() : Int
    fun getResourceLTAlt() : Int
    fun getResourceLU() : Int
    fun getResourceLUAlt() : Int
    fun getResourceLV() : Int
    fun getResourceLVAlt() : Int
    fun getResourceLW() : Int
    fun getResourceLWAlt() : Int
    fun getResourceLX() : Int
    fun getResourceLXAlt() : Int
    /**
     * Only the Alt form is declared for LY.
     */
    fun getResourceLYAlt() : Int
    fun getResourceLZ() : Int?
    fun getResourceLZAlt() : Int
}
