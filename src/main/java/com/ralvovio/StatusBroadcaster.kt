package com.ralvovio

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
     * Conflated: only the newest state is kept, so rapid toggles collapse and the loop acts on the
     * latest.
     */
    private val changes: Channel<Boolean> = Channel(Channel.CONFLATED)

    private suspend fun broadcastLoop() {
        AppGlobals.context
        // Nothing starts or stops until the first state arrives.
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
        AppGlobals.launch(Dispatchers.IO) {
            broadcastLoop()
        }
    }
}
