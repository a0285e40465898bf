/*
 * Adapts MdTransferPointViewHolder.bindPlayerInOutRow to a three-argument Kotlin function. It
 * casts the untyped arguments to an Integer, a row binding and a PlayerInOut, so any other type
 * fails with ClassCastException.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryInOutPlayerBinding;

import kotlin.jvm.functions.Function3;

public final class PlayerInOutBinder implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return MdTransferPointViewHolder.bindPlayerInOutRow((Integer) p1, (UclfantasyItemMdTransferSummaryInOutPlayerBinding) p2, (PlayerInOut) p3);
    }
}
