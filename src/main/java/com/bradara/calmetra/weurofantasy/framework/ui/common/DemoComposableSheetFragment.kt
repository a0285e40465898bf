package com.bradara.calmetra.weurofantasy.framework.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableBottomSheetFragment::class)
class DemoComposableSheetFragment : Hilt_DemoComposableSheetFragment() {

    /**
     * Supplies the sheet body to ComposableBottomSheetFragment: one fixed line of text with 20dp spacers
     * above and below, holding no state.
     */
    @Composable
    override fun GetComposable() {
        Column {
            Spacer(modifier = Modifier.height(20.dp))
            Text(text = "This is s test fragment sheet with composable")
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
