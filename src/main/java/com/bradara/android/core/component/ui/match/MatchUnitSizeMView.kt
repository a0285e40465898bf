/*
 * Constructing the view inflates its binding with the view itself as root and sets full-width,
 * wrap-content params. It also holds one image loader for each team.
 */
package com.bradara.android.core.component.ui.match

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.MatchUnitSizeMBinding
import com.bradara.feature.core.loader.ImageLoader

class MatchUnitSizeMView(context: Context) : ConstraintLayout(context) {

    /**
     * Both loaders are lateinit, so each must be assigned before it is first read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var homeTeamImageLoader: ImageLoader
    lateinit var awayTeamImageLoader: ImageLoader

    val binding: MatchUnitSizeMBinding

    init {
        binding = MatchUnitSizeMBinding.inflate(LayoutInflater.from(context), this)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

}
