package com.bradara.feature.common.components.paneka.tag.regular
