package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel

class PassTypeChangeAction(
    val viewModel: HospitalityHomeViewModel,
    val annotatedText: AnnotatedString,
    val registrationViewModel: HospitalityRegistrationViewModel,
    val navController: NavController,
    val state: State<EventX>,
) : () -> Unit {
    override fun invoke() {
        viewModel.changePassTypeClicked(
            annotatedText = annotatedText,
            onConfirmationClicked = {
                registrationViewModel.onConfirmationClicked(
                    navController = navController,
                    eventX = state.value,
                )
            },
        )
    }
}
