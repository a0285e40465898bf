package com.bradara.feature.common.components.pager
