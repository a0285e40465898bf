/*
 * Hosts the audio descriptive screen inside a Hilt-injected compose fragment. The injected
 * assisted factory and the activity-scoped AudioShowViewModel together produce the
 * AudioDescriptiveViewModel that Content passes to the screen. Because both view models come from
 * activityViewModels, this fragment shares them with other fragments of the same activity.
 */
package com.bradara.ucl.ui.audiodescriptive

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.media3.common.util.UnstableApi
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.audiodescriptive.AudioDescriptiveScreen
import com.bradara.feature.audiodescriptive.AudioDescriptiveViewModel
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@UnstableApi
@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class AudioDescriptiveFragment : Hilt_AudioDescriptiveFragment() {

    @Inject
    lateinit var viewModelFactory: AudioDescriptiveViewModel.Factory

    /**
     * The factory producer below reads this property, so the same activity-level
     * AudioShowViewModel is the one passed to the factory.
     */
    private val audioShowViewModel: AudioShowViewModel by activityViewModels()

    /**
     * The view model is scoped to the activity, so fragments of that activity share one instance,
     * created through the assisted factory with the activity's AudioShowViewModel.
     */
    private val audioDescriptiveViewModel: AudioDescriptiveViewModel by activityViewModels(
        factoryProducer = { AudioDescriptiveViewModel.provideFactory(viewModelFactory, audioShowViewModel) }
    )

    @Composable
    override fun Content() {
        AudioDescriptiveScreen(
            viewModel = audioDescriptiveViewModel,
        )
    }
}
