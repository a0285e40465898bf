/*
 * Supplies a bottom sheet whose Compose content is one line of text with 20dp of space above and
 * below it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_DemoComposableSheetFragment as a subclass of ComposableBottomSheetFragment,
 * so extending it adds injection support.
 */
@AndroidEntryPoint(ComposableBottomSheetFragment::class)
class DemoComposableSheetFragment: Hilt_DemoComposableSheetFragment(){
    @Composable
    override fun GetComposable() {
        Column {
            // Spacer size sets both width and height, so each spacer adds 20dp of vertical gap in
            // the column.
            Spacer(modifier = Modifier.size(20.dp))
            Text("This is s test fragment sheet with composable")
            Spacer(modifier = Modifier.size(20.dp))
        }
    }
}
