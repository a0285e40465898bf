package com.bradara.feature.playerpages.ui.matches.compose
