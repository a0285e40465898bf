/*
 * Renders a suspended-team notice as one styled text: the message with an asterisk in front, then
 * an optional underlined link that carries a "URL" annotation. Each time the Text is laid out, its
 * layout result is saved in remembered state. The tap detector uses that result to turn a tap
 * position into a character offset and looks for a URL annotation at that offset. Once a layout
 * exists, each tap calls onClick with the link text if the tap hits the link, or null if it does
 * not, plus the team info.
 */
package com.bradara.android.core.component.ui.compose.suspended

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SuspendedTeamMessageComponent(
  suspendedTeamInfo: SuspendedTeamInfo,
  modifier: Modifier = Modifier,
  onClick: (String?, SuspendedTeamInfo) -> Unit
) {
  // The asterisk counts toward message.length, and the annotation range below depends on that; for
  // example, "Banned" becomes "*Banned", which is 7 long.
  val message = "*" + suspendedTeamInfo.message
  val link = suspendedTeamInfo.linkMessage

  val annotatedString = buildAnnotatedString {
    withStyle(
      SpanStyle(
        color = UefaTheme.colors.neutral.text01,
        fontSize = UefaTheme.typography.s_150_System.fontSize,
        fontWeight = UefaTheme.typography.s_150_System.fontWeight,
        fontStyle = UefaTheme.typography.s_150_System.fontStyle
      )
    ) {
      append(message)
    }

    if (link != null) {
      withStyle(
        style =
          SpanStyle(
            color = UefaTheme.colors.neutral.text01,
            fontSize = UefaTheme.typography.s_130_SystemSemi.fontSize,
            fontWeight = UefaTheme.typography.s_130_SystemSemi.fontWeight,
            fontStyle = UefaTheme.typography.s_130_SystemSemi.fontStyle,
            textDecoration = TextDecoration.Underline
          )
      ) {
        append(link)
        // The range covers exactly the appended link characters. With "*Banned" (7) and link
        // "Info" (4), it runs from 7 to 11, and the annotation's item is the link text itself.
        addStringAnnotation("URL", link, message.length, message.length + link.length)
      }
    }
  }

  // Holds null until the first layout, so any tap before then does nothing.
  val layout = remember { mutableStateOf<TextLayoutResult?>(null) }

  val contentModifier =
    modifier
      .padding(
        top = UefaTheme.sizes.spacing.xs,
        bottom = UefaTheme.sizes.spacing.xs,
      )
      .pointerInput(annotatedString, suspendedTeamInfo, onClick) {
        detectTapGestures { pos ->
          layout.value?.let { layoutResult ->
            val offset = layoutResult.getOffsetForPosition(pos)
            val anno =
              annotatedString
                .getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()
            // anno is null when the offset is outside the link, so a tap anywhere else still calls
            // onClick, with a null item.
            onClick(anno?.item, suspendedTeamInfo)
          }
        }
      }

  // onTextLayout writes each new layout into the state that the tap handler reads.
  Text(
    modifier = contentModifier,
    text = annotatedString,
    onTextLayout = { layout.value = it }
  )
}
