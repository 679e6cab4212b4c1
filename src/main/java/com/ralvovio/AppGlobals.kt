package com.ralvovio

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide state: the application context, which the application sets at start, and a scope
 * for work that lasts as long as the process.
 */
object AppGlobals : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {
    lateinit var context: Context
}
