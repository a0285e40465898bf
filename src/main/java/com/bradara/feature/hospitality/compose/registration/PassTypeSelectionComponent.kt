/*
 * Draws a horizontal row of hospitality pass types. Each item shows its label and, when selected,
 * a check icon and a filled background. PassTypeSelectionRow creates one MutableState, starts it
 * from the passType argument, and hands that same state to every PassTypeItem, so a tap on any
 * item re-highlights all of them. An item writes the new choice into the shared state and then
 * reports it through the callback; tapping the item that is already selected reports null. Corner
 * sizes are picked by each item's position in the row.
 */
package com.bradara.feature.hospitality.compose.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel.HospitalityPassDataType

@Composable
internal fun PassTypeItem(
    modifier: Modifier,
    passType: HospitalityPassDataType,
    sizes: CornerSizes,
    focusManager: FocusManager,
    onSelected: (HospitalityPassDataType?) -> Unit,
    selectedState: MutableState<HospitalityPassDataType?>
) {
    // The same shape is given to both background and border, so the fill and the outline follow
    // the same corners.
    val shape = RoundedCornerShape(sizes.topStart, sizes.topEnd, sizes.bottomEnd, sizes.bottomStart)
    // Selection is decided by equality with the shared state, so a duplicate entry in passTypes
    // would highlight together with its twin.
    val isSelected = selectedState.value == passType
    val borderColor = when {
        isSelected -> UefaTheme.colors.neutral.ui05
        else -> UefaTheme.colors.neutral.ui03
    }
    val backgroundColor = when {
        isSelected -> UefaTheme.colors.brand.interaction
        else -> Color.Transparent
    }
    Row(
        modifier = modifier
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape)
            .padding(horizontal = UefaTheme.sizes.spacing.xs)
            .clickable {
                // Tapping the selected pass clears the selection, otherwise selects this pass
                focusManager.clearFocus()
                // If A is selected, tapping A gives null and tapping B gives B.
                val newValue = if (isSelected) null else passType
                // The state is written before the callback, so the highlight changes even if the
                // caller ignores the callback.
                selectedState.value = newValue
                onSelected(newValue)
            },
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and spacer exist only while selected, so the label moves sideways by their
        // width.
        if (isSelected) {
            Image(
                painter = rememberAsyncImagePainter(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier
                    .size(UefaTheme.sizes.spacing.l + UefaTheme.sizes.spacing.xs)
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
        }
        Text(
            text = stringResource(passType.stringResId),
            style = UefaTheme.typography.xs_130_SystemSemi,
            color = UefaTheme.colors.neutral.text01
        )
    }
}

@Composable
fun PassTypeSelectionRow(
    passTypes: List<HospitalityPassDataType>,
    passType: HospitalityPassDataType?,
    onPassSelected: (HospitalityPassDataType?) -> Unit,
    focusManager: FocusManager
) {

    // The state is keyed on passType, so a new value from the caller replaces the local choice.
    // The same value keeps whatever was tapped locally.
    val state = remember(passType) { mutableStateOf<HospitalityPassDataType?>(passType) }
    Row(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights split the row width evenly among the items.
        for (index in passTypes.indices) {
            PassTypeItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(UefaTheme.sizes.spacing.xl2)
                    .weight(1f, true),
                sizes = when (index) {
                    // With a single pass type, index 0 is also lastIndex, and the first matching
                    // branch gives START.
                    0 -> CornerSizes.START
                    passTypes.lastIndex -> CornerSizes.END
                    else -> CornerSizes.NONE
                },
                passType = passTypes[index],
                selectedState = state,
                onSelected = onPassSelected,
                focusManager = focusManager
            )
        }
    }
}
