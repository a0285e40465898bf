/*
 * Shows a bottom sheet that lets the user pick an audio-description language. Its params are
 * filled in onCreate, and onCreateView hosts ShowBottomSheet in a ComposeView. ShowBottomSheet
 * maps params.languages to UI models and takes the theme from the activity-scoped
 * AudioDescriptiveViewModel. It passes a LanguageSelectedHandler, which applies the pick and
 * dismisses the fragment.
 */
package com.bradara.ucl.ui.audiodescriptive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.audiodescriptive.AudioDescriptiveViewModel
import com.bradara.feature.audiodescriptive.ui.components.AudioDescriptiveLanguagesBottomSheetComponent
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveLanguageModel
import com.bradara.feature.core.navigation.ADLanguageSelectorParams
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@UnstableApi
@FragmentWithArgs
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AudioDescriptiveLanguageSelectorFragment : Hilt_AudioDescriptiveLanguageSelectorFragment() {

    @Arg
    lateinit var params: ADLanguageSelectorParams

    @Inject
    lateinit var viewModelFactory: AudioDescriptiveViewModel.Factory

    private val audioShowVM: AudioShowViewModel by activityViewModels()
    /**
     * This property is not private because LanguageSelectedHandler reads it to apply the chosen
     * language.
     */
    val audioDescriptiveVM: AudioDescriptiveViewModel by activityViewModels(
        factoryProducer = { AudioDescriptiveViewModel.provideFactory(viewModelFactory, audioShowVM) }
    )

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ShowBottomSheet() {
        val theme = audioDescriptiveVM.theme.collectAsStateWithLifecycle()
        // With an empty language list the sheet starts Hidden, so nothing is shown. With one or
        // more languages it opens fully expanded, and half expansion is skipped.
        val state = rememberModalBottomSheetState(
            initialValue = if (params.languages.isNotEmpty()) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        // The selection starts as null on each new composition. Only LanguageSelectedHandler
        // writes to it, once a language has been applied.
        val currentLanguageSelected = remember { mutableStateOf<AudioDescriptiveLanguageModel?>(null) }

        AudioDescriptiveLanguagesBottomSheetComponent(
            theme = theme.value,
            state = state,
            languagesList = params.languages.map {
                AudioDescriptiveLanguageModel(
                    id = it.id,
                    title = it.title,
                    isSelected = it.isSelected,
                )
            },
            currentLanguageSelected = currentLanguageSelected.value,
            languageSelected = remember(this) { LanguageSelectedHandler(this, currentLanguageSelected) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // params is a lateinit @Arg, and ShowBottomSheet reads it. The arguments must therefore be
        // injected here, before onCreateView sets the content.
        AudioDescriptiveLanguageSelectorFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ShowBottomSheet()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's parent is cast to View and given a transparent background. This cast throws
        // if the ComposeView has no View parent at this point.
        val scrimImg = (view.parent as View)
        scrimImg.setBackgroundColor(requireContext().getColor(android.R.color.transparent))
    }
}
