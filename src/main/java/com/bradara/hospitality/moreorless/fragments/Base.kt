/*
 * Shared base for the game's fragments, giving each access to the activity-scoped MainViewModel,
 * back navigation, a return to the lobby tag and session setup. initModel passes the activity's
 * backend interface and the private "sp_morl" preferences to the view model, and onResume reruns
 * it whenever the hub user changes.
 */
package com.bradara.hospitality.moreorless.fragments

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.viewmodel.MainViewModel

open class Base : Fragment() {
    fun goBack() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }

    // Re-initialise the session whenever the hub user changes (login or logout).
    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the fragment, so clearing first leaves one observer per
        // view lifecycle instead of one per past resume.
        CalmeTraAuthManager.getUser().removeObservers(viewLifecycleOwner)
        CalmeTraAuthManager.getUser().observe(viewLifecycleOwner) {
            initModel()
        }
    }

    fun returnToLobby() {
        mainViewModel.reset()
        (activity as MoreOrLessActivity).popToTag(MoreOrLessActivity.LOBBY)
    }

    fun initModel() {
        mainViewModel.initSession(
            (activity as MoreOrLessActivity).getBackendInterface(),
            requireContext().getSharedPreferences("sp_morl", Context.MODE_PRIVATE),
        )
    }

    /**
     * Activity-scoped view model shared by all fragments.
     */
    protected val viewModel: MainViewModel by activityViewModels()
    val mainViewModel: MainViewModel
        get() = viewModel
}
