/*
 * Stand-in for the clash remote library's receiver of the service's status broadcasts, which can't
 * be had here: while registered it keeps whether the service last said it runs. Registering twice,
 * or unregistering when not registered, does nothing.
 */
package com.github.kr328.clash.remote

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class Broadcasts(private val context: Context) {
    var clashRunning = false
        private set
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            clashRunning = intent.action == ACTION_CLASH_STARTED
        }
    }

    fun register() {
        if (!registered) {
            context.registerReceiver(receiver, IntentFilter(ACTION_CLASH_STARTED).apply { addAction(ACTION_CLASH_STOPPED) })
            registered = true
        }
    }

    fun unregister() {
        if (registered) {
            context.unregisterReceiver(receiver)
            registered = false
        }
    }

    companion object {
        const val ACTION_CLASH_STARTED = "com.github.kr328.clash.intent.action.CLASH_STARTED"
        const val ACTION_CLASH_STOPPED = "com.github.kr328.clash.intent.action.CLASH_STOPPED"
    }
}
