package com.bradara.android.core.history.presentation.tracking
