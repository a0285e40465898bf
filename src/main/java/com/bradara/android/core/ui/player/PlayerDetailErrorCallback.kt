/*
 * Handles a failed player detail load by replacing the loading spinner with the no-connection
 * panel, whose text tells missing data apart from a network that is down.
 */
package com.bradara.android.core.ui.player

import android.view.View
import com.bradara.euro2016.R
import com.bradara.feature.core.utils.ConnectionUtils

private class PlayerDetailErrorCallback(
    private val receiver: PlayerDetailFragment,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Returns early when the fragment is not added, so no views are touched after it is
        // detached.
        if (!receiver.isAdded) return
        receiver.binding.run {
            // With a connection the failure means missing data, otherwise the network is down.
            noConnection.noConnectionText.setText(
                if (ConnectionUtils.isConnected(receiver.activity)) {
                    R.string.core_lib_no_data_available
                } else {
                    R.string.core_lib_no_network_connection
                },
            )
            loadingIndicator.progressBar.visibility = View.GONE
            noConnection.noConnectionLayout.visibility = View.VISIBLE
        }
    }
}
