/*
 * Builds a ConstraintLayout that inflates its generated binding into itself when constructed and
 * exposes that binding, so callers fill the card's views through it. It defaults to full width and
 * content height.
 */
package com.bradara.android.core.component.ui.match

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.CardListMatchesSizeMViewBinding

class CardListMatchesSizeMView(context: Context) : ConstraintLayout(context) {
    val binding: CardListMatchesSizeMViewBinding

    init {
        binding = CardListMatchesSizeMViewBinding.inflate(LayoutInflater.from(context), this)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
