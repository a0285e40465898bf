/*
 * Shows a message passed as the KEY_TEXT argument, with a close button that goes back. Setting
 * KEY_SINGLE_LINE to true limits the message to one line.
 */
package com.bradara.hospitality.moreorless.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradara.euro2016.R
import com.bradara.hospitality.moreorless.databinding.MorlFragmentInfoBinding

class Info : Base() {
    companion object {
        const val KEY_TEXT = "arg_text"
        const val KEY_SINGLE_LINE = "arg_single_line"
    }

    private var binding: MorlFragmentInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = MorlFragmentInfoBinding.bind(inflater.inflate(R.layout.morl_fragment_info, container, false))
        binding = b
        b.close.setOnClickListener { goBack() }

        b.close.fitsSystemWindows = true
        b.message.text = arguments?.getString(KEY_TEXT)

        // getBoolean returns false when the key is absent, so multi-line text is the default.
        if (arguments?.getBoolean(KEY_SINGLE_LINE) == true) {
            b.message.maxLines = 1
        }

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view, so the fragment keeps no views after
        // onDestroyView.
        binding = null
    }
}
