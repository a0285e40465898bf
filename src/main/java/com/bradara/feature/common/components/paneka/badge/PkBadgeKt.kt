package com.bradara.feature.common.components.paneka.badge
