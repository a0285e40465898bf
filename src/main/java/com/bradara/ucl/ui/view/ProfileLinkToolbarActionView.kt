/*
 * Shows the fan's profile photo as a round toolbar icon, with the account drawable when no photo
 * URL exists. The image is loaded on construction, on every attach, and on each loginState
 * emission while attached. The collecting job runs in the view tree's lifecycle scope and is
 * cancelled on detach together with any pending image request.
 */
package com.bradara.ucl.ui.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bradara.euro2016.R
import com.bradara.feature.core.loader.picasso.PicassoProvider
import com.bradara.ucl.databinding.ToolbarProfileLinkBinding
import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.listeners.SimpleClickListener

class ProfileLinkToolbarActionView(context: Context) :
    ConstraintLayout(context) {
    private val binding: ToolbarProfileLinkBinding =
        ToolbarProfileLinkBinding.inflate(LayoutInflater.from(context), this)
    private var loginStateJob: Job? = null

    init {
        setOnClickListener(SimpleClickListener(5))
        loadProfileImage()
    }

    /**
     * With a URL, Picasso fits, center-crops and circle-transforms it into the icon; a null URL
     * sets the account drawable directly.
     */
    fun loadProfileImage() {
        IdpHelper.getFanPhotoUrl()
            ?.also {
                PicassoProvider.get(context)
                    .load(it)
                    .fit()
                    .centerCrop()
                    .e(R.drawable.ic_account_circle)
                    .transform(PicassoProvider.CircleTransformation())
                    .into(binding.profileHeaderIcon, null)
            }
            ?: run {
                binding.profileHeaderIcon.setImageResource(R.drawable.ic_account_circle)
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling first keeps repeated attaches from stacking collectors; with no lifecycle
        // owner the job stays null and only the direct load below runs.
        loginStateJob?.cancel()
        loginStateJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            IdpHelper.loginState.collectLatest {
                loadProfileImage()
            }
        }

        loadProfileImage()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending Picasso load targeting the icon.
        PicassoProvider.get(context).cancelRequest(binding.profileHeaderIcon)
        loginStateJob?.cancel()
        loginStateJob = null
    }
}
