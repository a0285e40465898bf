package com.bradara.feature.core.navigation.viewmodel

import androidx.lifecycle.ViewModel

// Supplies a view model creator that is never expected to be invoked
fun hiltViewModel(): () -> (Any) -> ViewModel = {
    { throw NullPointerException() }
}
