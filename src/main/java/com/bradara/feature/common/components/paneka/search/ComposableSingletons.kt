package com.bradara.feature.common.components.paneka.search
