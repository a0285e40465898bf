/*
 * Hosts the gallery screen as a Compose fragment that is not top level. Its galleryItems argument
 * is bound in onCreate, after the superclass call.
 */
package com.bradara.ucl.ui.gallery

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.eidos.gallery.screen.GalleryScreen
import dagger.hilt.android.AndroidEntryPoint
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class GalleryFragment : Hilt_GalleryFragment() {

    @Arg
    @JvmField
    var galleryItems: List<Any>? = null

    override fun isTopLevel() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the fragment arguments. GalleryScreen is called without
        // parameters, so galleryItems is not handed to it.
        GalleryFragmentBuilder.bindArguments(this)
    }

    @Composable
    override fun Content() {
        GalleryScreen()
    }
}
