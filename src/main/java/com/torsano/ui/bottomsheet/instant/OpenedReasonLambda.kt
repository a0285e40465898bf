/*
 * Reads the opened reason stored under "openedReason" in the fragment's arguments.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.core.os.BundleCompat
import com.torsano.domain.entities.OpenedReason

@Suppress("DEPRECATION")
internal class OpenedReasonLambda(
    private val fragment: InstantSheetFragment,
) : Function0<OpenedReason> {
    override fun invoke(): OpenedReason {
        val serializable =
            BundleCompat.getSerializable(
                fragment.requireArguments(),
                "openedReason",
                OpenedReason::class.java,
            )
        // Throws NullPointerException when the entry is missing or is not an OpenedReason.
        // requireArguments throws earlier if there are no arguments.
        return serializable!!
    }
}
