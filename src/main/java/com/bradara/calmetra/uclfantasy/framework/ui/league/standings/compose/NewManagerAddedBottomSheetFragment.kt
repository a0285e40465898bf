/*
 * Shows a bottom sheet for newly added managers. show() puts the NewJoineeData into the fragment
 * arguments as a Serializable and displays the sheet through safeShow. GetComposable reads the
 * data back and renders NewManagerAdded, whose close callback dismisses the sheet.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableBottomSheetFragment::class)
class NewManagerAddedBottomSheetFragment : Hilt_NewManagerAddedBottomSheetFragment() {
    companion object {
        const val TAG = "NewManagerAddedBottomSheetFragment"
        fun show(newManagerItems: NewJoineeData, fragmentManager: FragmentManager) {
            val dialog = NewManagerAddedBottomSheetFragment()
            val bundle = Bundle()
            // This key must match the one GetComposable reads, or the sheet finds no data.
            bundle.putSerializable("manager_details_show", newManagerItems)
            dialog.arguments = bundle
            dialog.safeShow(fragmentManager, TAG)

        }
    }

    @Composable
    override fun GetComposable() {
        val bundle = requireArguments()
        // remember keeps the Bundle from being read again on each recomposition.
        val newManagerItems = remember {
            bundle.getSerializable("manager_details_show") as? NewJoineeData
        }
        // If the argument is missing or is not NewJoineeData, the sheet renders no content.
        newManagerItems?.let {
            NewManagerAdded(newManagerItems) { dismiss() }
        }
    }
}
