/*
 * Debug screen with two text-and-button rows that open an article through the injected
 * ArticleDetailOpener. Each row keeps its own remembered text and, when Open is tapped, passes
 * that text to its callback. The first callback builds params with only articleId set, and the
 * second builds them with only tag set. Hilt fills articleDetailOpener by injection, and that has
 * to happen before Content runs.
 */
package com.bradara.ucl.ui.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class ArticleSelectorDebugFragment : Hilt_ArticleSelectorDebugFragment() {

  @Inject lateinit var articleDetailOpener: ArticleDetailOpener

  override fun isTopLevel() = true

  @Composable
  override fun Content() {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center
    ) {

      // Only articleId is set on the builder, so each request from this row carries an id and no
      // tag.
      ArticleInputRow("Article Id") { articleId ->
        articleDetailOpener.open(ArticleDetailParams.Builder().apply { this.articleId = articleId }.build())
      }

      Spacer(modifier = Modifier.padding(top = 20.dp))

      ArticleInputRow("Article Tag") { articleTag ->
        articleDetailOpener.open(ArticleDetailParams.Builder().apply { tag = articleTag }.build())
      }
    }
  }

  @Composable
  fun ArticleInputRow(label: String, onValueChange: (String) -> Unit) {
    // The text is remembered separately at each row's call site, so the two rows never share text;
    // a field that was never edited passes an empty string on Open.
    val value = remember { mutableStateOf("") }

    Row {
      TextField(
        value = value.value,
        onValueChange = { tagText -> value.value = tagText },
        label = { Text(text = label) },
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(textColor = Color.Green)
      )
      // A weight of 1f gives the button whatever width the text field leaves in the row.
      PrimaryButton(
        modifier = Modifier.weight(1f),
        text = "Open",
        onClick = { onValueChange(value.value) }
      )
    }
  }
}
