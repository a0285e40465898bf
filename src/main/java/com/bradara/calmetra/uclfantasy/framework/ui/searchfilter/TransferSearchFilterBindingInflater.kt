/*
 * A singleton three-argument function that inflates the fragment's view binding. Its invoke
 * forwards the inflater, optional parent and attach flag unchanged to
 * UclfantasyFragmentTransferSearchFilterBinding.inflate. The name and signature strings identify
 * that inflate method.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

private object TransferSearchFilterBindingInflater :
    FunctionReferenceImpl(
        3, UclfantasyFragmentTransferSearchFilterBinding::class.java, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)" +
            "Lcom/bradara/calmetra/uclfantasy/databinding/UclfantasyFragmentTransferSearchFilterBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, UclfantasyFragmentTransferSearchFilterBinding> {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): UclfantasyFragmentTransferSearchFilterBinding =
        UclfantasyFragmentTransferSearchFilterBinding
            .inflate(p0, p1, p2)
}
