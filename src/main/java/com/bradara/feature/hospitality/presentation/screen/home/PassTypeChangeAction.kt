package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel

/**
 * The app bar's change of the pass type: asks for confirmation with [annotatedText]; once
 * confirmed, the registration's pass type is cleared and the pass type screen opens from home
 * with the hub's access code.
 */
class PassTypeChangeAction(
    val viewModel: HospitalityHomeViewModel,
    val annotatedText: AnnotatedString,
    val registrationViewModel: HospitalityRegistrationViewModel,
    val navController: NavController,
    val state: State<UIState<HospitalityHomeScreenStateModel>>,
) : () -> Unit {
    override fun invoke() {
        viewModel.changePassTypeClicked(
            message = annotatedText,
            onPassTypeReset = {
                registrationViewModel.resetPassType()
                // Any state other than Success gives a null access code, and the template writes
                // it into the route as the text "null".
                val accessCode = (state.value as? UIState.Success)?.data?.accessCode
                navController.navigate("PassType?fromHome=true,accessCode=$accessCode")
            },
        )
    }
}
