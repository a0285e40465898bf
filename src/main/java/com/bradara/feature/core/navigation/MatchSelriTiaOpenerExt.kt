package com.bradara.feature.core.navigation
