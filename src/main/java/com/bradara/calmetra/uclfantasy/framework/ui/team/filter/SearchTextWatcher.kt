/*
 * Restarts the fragment's search after each text edit and keeps the latest search coroutine in a
 * job holder shared with the fragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchTextWatcher(
    private val job: Ref.ObjectRef<Job?>,
    private val fragment: CreatePlayerFilterFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        // Cancelling the previous job first stops an older searchQueryAction at its next
        // cancellation point, so the latest text wins.
        job.element?.cancel()
        // The job is launched in the view lifecycle scope, so it is also cancelled when the
        // fragment's view is destroyed.
        job.element = fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.searchQueryAction(s)
        }
    }
}
