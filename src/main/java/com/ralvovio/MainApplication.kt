package com.ralvovio

import android.app.Application

/**
 * The app: at start it makes its context known and starts the status notification's broadcaster.
 */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.context = this
        StatusBroadcaster.start()
    }
}
