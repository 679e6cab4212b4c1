/*
 * Keeps the status notifier and the Broadcasts helper in step with the service's started and
 * stopped broadcasts. start registers a receiver that posts each state into a channel and launches
 * an IO coroutine that applies every value it takes. Each call to start adds another receiver and
 * another loop.
 */
package com.ralvovio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.github.kr328.clash.remote.Broadcasts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object StatusBroadcaster {
    private val broadcasts: Broadcasts = Broadcasts(AppGlobals.context)
    private val notifier: StatusNotifier = StatusNotifier(AppGlobals.context) {
        // Do nothing
    }
    /**
     * Conflated: only the newest unread state is kept, so trySend succeeds and quick flips
     * collapse to the last one.
     */
    private val changes: Channel<Boolean> = Channel(Channel.CONFLATED)

    private suspend fun broadcastLoop() {
        var last = changes.receive()
        // Start or stop both on every received state
        while (true) {
            if (last) {
                notifier.start()
                broadcasts.register()
            } else {
                notifier.stop()
                broadcasts.unregister()
            }
            last = changes.receive()
        }
    }

    fun getNotifier(): StatusNotifier {
        return notifier
    }

    fun start() {
        // The service announces its state by broadcast: each one is handed to the loop.
        val states = IntentFilter(Broadcasts.ACTION_CLASH_STARTED).apply { addAction(Broadcasts.ACTION_CLASH_STOPPED) }
        AppGlobals.context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                changes.trySend(intent.action == Broadcasts.ACTION_CLASH_STARTED)
            }
        }, states)
        AppGlobals.launch(Dispatchers.IO) {
            broadcastLoop()
        }
    }
}
