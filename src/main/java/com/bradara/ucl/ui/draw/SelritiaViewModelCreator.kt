/*
 * A function that builds a view model from fixed args, the shape hiltViewModel's creationCallback
 * takes.
 */
package com.bradara.ucl.ui.draw

import androidx.lifecycle.ViewModel
import com.bradara.feature.eidos.selritia.DrawSelritiaScreenArgs
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModelFactory

class SelritiaViewModelCreator(val args: DrawSelritiaScreenArgs): (SelritiaScreenViewModelFactory) -> ViewModel {
    override fun invoke(factory: SelritiaScreenViewModelFactory): ViewModel {
        // Each call passes the same args captured at construction.
        return factory.create(args)
    }
}
