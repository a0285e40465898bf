/*
 * A singleton function object that forwards its three arguments unchanged to the generated
 * binding's inflate. It can be passed wherever a binding factory of this signature is expected.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferTeamBinding

internal object TransferTeamBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyFragmentTransferTeamBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): UclfantasyFragmentTransferTeamBinding {
        return UclfantasyFragmentTransferTeamBinding.inflate(p1, p2, p3)
    }
}
