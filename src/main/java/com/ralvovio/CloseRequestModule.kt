/*
 * Suspends until one close-request broadcast arrives, then logs it and enqueues a single
 * CloseEvent before run returns.
 */
package com.ralvovio

import android.app.Service
import com.github.kr328.clash.service.clash.module.Module

class CloseRequestModule(service: Service) : Module<CloseRequestModule.CloseEvent>(service) {
    object CloseEvent

    override suspend fun run() {
        receiveBroadcast { filter ->
            filter.addAction(ServiceActions.closeRequest())
        }.receive()
        LogUtil.log("User request close")
        enqueueEvent(CloseEvent)
    }
}
