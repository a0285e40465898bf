/*
 * A debug screen fragment that hosts Compose content inside an inflated view binding and lets a
 * link string be passed to the injected link navigation handler. onCreateView inflates the
 * binding, stores it in the binding field and sets TestUniversalLinksContent into the ComposeView.
 * onViewCreated then reads that stored binding to set the header background and toolbar title, so
 * it relies on onCreateView having run first. The composable helpers build a text field with an
 * "Open link" button, a card around a link section, and a label, and the button routes through
 * openLink.
 */
package com.bradara.ucl.ui.settings.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.databinding.BaseComposeFragmentBinding
import com.bradara.euro2016.R
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.debug.settings.TestUniversalLinkSection
import app.debug.settings.TestUniversalLinksContent
import com.bradara.android.core.ui.base.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class TestUniversalLinksFragment : Hilt_TestUniversalLinksFragment() {

    /**
     * Set in onCreateView and read with safe calls in onViewCreated, so while it is null those
     * calls do nothing.
     */
    var binding: BaseComposeFragmentBinding? = null

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var linkHelper: Lazy<LinkNavigationHandler>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BaseComposeFragmentBinding.inflate(inflater, container, false)

        this.binding = binding
        // With the safe call, if the layout has no composeView, no content is set and the root is
        // still returned.
        binding.root.findViewById<ComposeView>(R.id.composeView)?.apply {
            setContent { TestUniversalLinksContent() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes getUiResources returns a CoreUiResources; any other type throws
        // ClassCastException here.
        binding?.mainContainer?.setBackgroundResource((uiResources.getUiResources() as CoreUiResources).getRegularHeader())
        toolbar?.title = "Universal links"
    }

    @Composable
    fun ComposeLinkInput(
        modifier: Modifier,
    ) {
        // remember keeps the typed text across recompositions, starting from an empty string.
        val text = remember { mutableStateOf("") }

        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // component1 reads the current value and component2 is the state setter, so each
            // keystroke writes into the state and recomposes the field with it.
            TextField(
                value = text.component1(),
                onValueChange = text.component2(),
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                textStyle = UefaTheme.typography.s_150_System,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = UefaTheme.colors.neutral.text01,
                )
            )
            PrimaryButton(modifier = Modifier.wrapContentHeight().padding(8.dp), text = "Open link") {
                // Reads the text at click time, so an untouched field opens an empty string.
                openLink(text.component1())
            }
        }
    }

    @Composable
    fun ComposeInfoCard(title: String, links: List<TestUniversalLinksDataProvider.TestDataUniversalLink>) {
        Card(modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.large, backgroundColor = UefaTheme.colors.elevation.elevation01) {
            TestUniversalLinkSection(title, links)
        }
    }

    @Composable
    fun ComposeLabel(modifier: Modifier, value: String) {
        Text(
            text = value,
            modifier = modifier,
            color = UefaTheme.colors.neutral.text01,
            fontSize = 24.sp,
        )
    }

    fun openLink(link: String) {
        // The same link string is passed both as the navigation target and as the first
        // TrackingParams argument.
        linkHelper.get().navigateToLink(link, TrackingParams(link, null))
    }

    companion object
}
