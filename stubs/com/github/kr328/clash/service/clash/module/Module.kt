/*
 * Stand-in for the clash service's module base, which can't be had here. A module runs inside the
 * service: it receives the broadcasts it asks for and queues events, which the service reads from
 * events.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

abstract class Module<E>(val service: Service) {
    private val queue = Channel<E>(Channel.UNLIMITED)

    val events: ReceiveChannel<E>
        get() = queue

    abstract suspend fun run()

    protected suspend fun enqueueEvent(event: E) {
        queue.send(event)
    }

    /** Registers a receiver for the filter configure builds; the intents arrive on the channel. */
    protected fun receiveBroadcast(configure: (IntentFilter) -> Unit): ReceiveChannel<Intent> {
        val intents = Channel<Intent>(Channel.UNLIMITED)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                intents.trySend(intent)
            }
        }
        service.registerReceiver(receiver, IntentFilter().also(configure))
        intents.invokeOnClose { service.unregisterReceiver(receiver) }
        return intents
    }
}
