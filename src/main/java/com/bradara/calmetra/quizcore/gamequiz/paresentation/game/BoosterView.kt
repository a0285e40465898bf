/*
 * Draws a horizontal strip of booster buttons under a translated header and reports the booster
 * the user picks. BoosterView derives each button's active, played and disabled flags from the
 * list, and a tap only records the tapped index in local state. BoosterButtonItem receives that
 * index as isSelected, and its LaunchedEffect calls back into BoosterView, which forwards the
 * model to the caller and resets the index to -1. BoosterButtonItem maps the booster type and
 * state to an icon, colours and a translated label.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.quizcore.core.business.model.BoosterModel
import com.bradara.calmetra.quizcore.core.business.model.BoosterType
import com.bradara.calmetra.quizcore.core.business.model.BoosterTypeEnum
import com.bradara.calmetra.quizcore.core.business.model.MOLBoosterTypeEnum
import com.bradara.calmetra.quizcore.core.business.model.getBoosterType
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.custom
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun BoosterView(
    boosterTypeList: List<BoosterModel>,
    modifier: Modifier = Modifier,
    onBoosterSelect: (BoosterModel) -> Unit = {},
) {

    // Index of the button whose pick is waiting to be reported, or -1 for none. It returns to -1
    // straight after the report, so tapping the same booster again sets it anew and triggers
    // another report.
    var selectedButtonIndex by remember {
        mutableStateOf(-1)
    }
    Box(modifier = modifier.background(
        Theme.colors.elevation.elevation01HighContrast,
        RectangleShape)) {
        Divider(color = Theme.colors.neutral.ui01)
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "your_boosters".getTranslation("Your boosters"),
                style = Theme.typography.SR.copy(
                    color = Theme.colors.neutral.text02,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(4.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each booster gets an equal share of the row. The first active booster in the
                // list decides which other types are disabled; it is looked up again for every
                // item but gives the same result each time.
                boosterTypeList.forEachIndexed { index, boosterModel ->
                    val activeBooster = boosterTypeList.firstOrNull { it.isActive }
                    val activeBoosterType = activeBooster?.boosterType?.type
                    val isBoosterActive = boosterModel.isActive
                    val isBoosterAlreadySelected = boosterModel.isSelected
                    // A booster is disabled when another type is active and this one has not been
                    // played, or when the model sets isDisableView. For example, with 50-50
                    // active, an unplayed VAR is disabled, while a played VAR and the 50-50 itself
                    // stay enabled.
                    val isBoosterDisable =
                        (activeBoosterType != null &&
                                activeBoosterType != boosterModel.boosterType.type &&
                                !boosterModel.isSelected) ||
                                boosterModel.isDisableView

                    Logger.d("BoosterView", "isBoosterActive $isBoosterActive")
                    Logger.d("BoosterView", "isBoosterAlreadySelected $isBoosterAlreadySelected")
                    Logger.d("BoosterView", "isBoosterDisable $isBoosterDisable")
                    // The item's effect runs onBoosterSelect once isSelected turns true. Resetting
                    // the index afterwards turns isSelected back to false, so the same booster can
                    // be picked again.
                    BoosterButtonItem(
                        modifier = Modifier.weight(1f),
                        isActive = isBoosterActive,
                        isDisabled = isBoosterDisable,
                        isPlayed = isBoosterAlreadySelected,
                        boosterType = boosterModel.boosterType,
                        boosterName = boosterModel.boosterName,
                        isSelected = index == selectedButtonIndex,
                        onSelected = {
                            if (NetworkStatusTracker.isInternetAvailable.value && !isBoosterAlreadySelected) {
                                // The tap is recorded only when the network status reads available
                                // at tap time and the booster is not yet played. Otherwise it is
                                // dropped and nothing reaches the caller.
                                selectedButtonIndex = index
                                Logger.d("BoosterView", "selectedButtonIndex $selectedButtonIndex")
                            }
                        },
                        onBoosterSelect = {
                            onBoosterSelect(boosterModel)
                            selectedButtonIndex = -1
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
        }

    }

}

@Composable
fun BoosterButtonItem(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    isDisabled: Boolean,
    isPlayed: Boolean,
    boosterType: BoosterType,
    boosterName: String,
    isSelected: Boolean,
    onSelected: () -> Unit,
    onBoosterSelect: () -> Unit,
) {
    val boosterDrawable = LocalParams.current.drawables

    // Only 50-50 and VAR have separate active and played icons, and active takes precedence over
    // played. The three MOL types show one icon whatever their state, and any other type falls
    // back to the splash logo.
    val boosterIcon = when (boosterType.type) {
        BoosterTypeEnum.FIFTY_FIFTY.type -> when {
            isActive -> boosterDrawable.boosterFiftyFiftyIconActivated
            isPlayed -> boosterDrawable.boosterFiftyFiftyIconPlayed
            else -> boosterDrawable.boosterFiftyFiftyIcon
        }
        BoosterTypeEnum.VAR.type -> when {
            isActive -> boosterDrawable.boosterVarIconActivated
            isPlayed -> boosterDrawable.boosterVarIconPlayed
            else -> boosterDrawable.boosterVarIcon
        }
        MOLBoosterTypeEnum.ADDED_TIME.type -> boosterDrawable.molExtraTimeIcon
        MOLBoosterTypeEnum.DOUBLE_PTS.type -> boosterDrawable.molDoublePtcIcon
        MOLBoosterTypeEnum.SWITCH.type -> boosterDrawable.molSwitchIcon
        else -> boosterDrawable.splashLogo
    }

    val boosterBaseColor = Theme.colors.custom().booster
    val textColorAndStroke = Theme.colors.custom().boosterTextAndBoarder
    val boosterDisabledColor = Theme.colors.custom().boosterCompl

// Background color based on state
    val buttonBackgroundColor = when {
        // Active wins over played when both flags are set, and the border and content colours
        // below follow the same order.
        isActive -> boosterBaseColor
        isPlayed -> boosterDisabledColor
        else -> Color.Transparent.copy(alpha = 0.2f)
    }

// Border color based on state
    val borderColor = when {
        isActive -> boosterBaseColor.copy(alpha = 0.60f)  // Active: booster color
        isPlayed -> boosterDisabledColor               // Played: compl color
        else -> textColorAndStroke                        // Default: text/border color
    }

// Content color logic
    val contentColor = when {
        isActive -> Theme.colors.neutral.text05   // Active state
        isPlayed -> Theme.colors.base.interactionHighContrast    // Played state
        else -> textColorAndStroke              // Default state
    }

// Stroke for the border
    val border = BorderStroke(1.dp, borderColor)

// Button colors
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = buttonBackgroundColor,
        contentColor = contentColor,
        disabledContentColor = contentColor,
        disabledBackgroundColor = buttonBackgroundColor
    )
    // This drawable is painted behind the whole item, padding included, and is applied only while
    // the booster is active.
    val activeBackground = Modifier.paint(
        painterResource(R.drawable.gh_quiz_ic_booster_active_background)
    )

    // The effect is keyed on isSelected, so it restarts whenever the flag flips. Only the flip to
    // true reports the pick; the parent's reset to false restarts the effect without a call.
    LaunchedEffect(isSelected) {
        if (isSelected) {
            onBoosterSelect()
        }
    }

    Box(
        modifier = modifier
            .then(if (isActive) activeBackground else Modifier)
            .padding(horizontal = 8.dp)
            .widthIn(min = 64.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Half opacity is the visible sign that a button is disabled.
        val mod = Modifier.widthIn(min = 48.dp)
            .fillMaxWidth()
            .alpha(if (isDisabled) 0.5f else 1f)
            .pointerInput(isDisabled) {
                // pointerInput is keyed on isDisabled, so this detector restarts with the current
                // flag whenever it changes instead of keeping the value it was created with.
                detectTapGestures {
                    if (!isDisabled) onSelected()
                }
            }

        // The disabled colours equal the enabled ones, so a disabled button differs from an
        // enabled one only by the 0.5 alpha on its modifier.
        Button(
            onClick = { onSelected() },
            enabled = !isDisabled,
            modifier = mod,
            border = border,
            colors = buttonColors,
            shape = RoundedCornerShape(size = 14.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 6.dp
            ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = boosterIcon),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 5.dp)
                )
                // The label key is built from the type's string form, so a type that prints as 2
                // looks up booster_2, with the model's name as the fallback.
                val key = "booster_{type}".replace("{type}", boosterType.type.toString())
                val defaultValue = boosterName
                val translation = key.getTranslation(defaultValue)
                // The suffix adds active or played, again with active taking precedence; for a
                // booster in neither state, both the key and its fallback are empty.
                val playedTranslationKey = if (isActive) "booster_active" else if (isPlayed) "booster_played" else ""
                val playedTranslationValue = if (isActive) "active" else if (isPlayed) "played" else ""

                Text(
                    text = "$translation ${playedTranslationKey.getTranslation(playedTranslationValue)}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Theme.typography.SM
                )
            }
        }
    }
}

/**
 * With 50-50 active and VAR neither active nor played, the rules in BoosterView render VAR
 * disabled at half opacity, while 50-50 shows its active icon and background.
 */
@Composable
@Preview
fun BoosterViewPreview() {
    val boosterDrawable = LocalParams.current.drawables

    val boosterTypeList = listOf(
        BoosterModel(
            "50-50",
            boosterDrawable.boosterFiftyFiftyIcon,
            boosterType = BoosterTypeEnum.FIFTY_FIFTY.type.getBoosterType(),
            isActive = true,
        ),
        BoosterModel(
            "VAR",
            boosterDrawable.boosterVarIcon,
            boosterType = BoosterTypeEnum.VAR.type.getBoosterType(),
            isActive = false
        )

    )
    BoosterView(boosterTypeList = boosterTypeList)
}
