package com.bradara.feature.common.components.paneka.divider
