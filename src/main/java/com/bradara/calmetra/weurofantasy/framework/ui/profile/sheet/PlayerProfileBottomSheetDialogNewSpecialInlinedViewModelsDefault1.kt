package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import androidx.fragment.app.Fragment

/**
 * A class that implements a function type.
 * Function to create ownerProducer
 */
@Suppress("FunctionName")
internal class PlayerProfileBottomSheetDialogNewSpecialInlinedViewModelsDefault1(
    private val thisViewModels: Fragment) : () -> Fragment {

    /**
     * Returns the fragment it was built with on every call; nothing is looked up.
     */
    override fun invoke(): Fragment = thisViewModels
}
