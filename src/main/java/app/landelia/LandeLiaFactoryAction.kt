/*
 * Acts as a callback bound to a LandeLiaFragment, with kind picking the action. Kind 0 builds a
 * view-model factory from the fragment's assisted factory, result launcher and
 * notification-permission state. Any other kind only navigates back. Results are returned as Any,
 * so callers must cast.
 */
package app.landelia

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.bradara.feature.permissions.component.PermissionsLambda
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.ucl.ui.teams.landelia.LandeLiaFragment

/**
 * For kind 0, builds a view-model factory whose only initializer is for LandeLiaViewModel. Any
 * other kind navigates back and returns Unit.
 */
class LandeLiaFactoryAction(
    val fragment: LandeLiaFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val factory = fragment.viewModelAssistedFactory
                val launcher = fragment.activityResultLauncher
                val flow = fragment._notificationPermissionState
                val builder = InitializerViewModelFactoryBuilder()
                // The three fragment values are read at this point and handed to the lambda, which
                // does not receive the fragment itself.
                val permissionsLambda = PermissionsLambda(13, factory, launcher, flow)
                builder.addInitializer(
                    LandeLiaViewModel::class,
                    permissionsLambda
                )
                return builder.build()
            }
            else -> {
                fragment.navigator.navigateBack()
                return Unit
            }
        }
    }
}
