package com.bradara.feature.core.remotesettings.api
