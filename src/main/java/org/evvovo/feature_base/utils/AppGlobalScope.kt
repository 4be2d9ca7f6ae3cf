package org.evvovo.feature_base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The coroutine scope of the whole process, for work that outlives a screen. A failing job does
 * not cancel the others.
 */
@get:JvmName("appGlobalScope")
val appGlobalScope: CoroutineScope = CoroutineScope(SupervisorJob())

fun getAppGlobalScope(): CoroutineScope = appGlobalScope
