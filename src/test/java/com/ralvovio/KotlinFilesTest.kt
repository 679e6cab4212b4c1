/*
 * Robolectric tests for Kotlin pieces: a file download that reports its path or fails, a
 * close-request module that turns a broadcast into one queued event, a status broadcaster that
 * shows a notification and registers receivers while the service runs, and an installation-info
 * fetch that falls back per value. The await helper polls while driving the main looper, so
 * broadcasts and work on other threads can settle before the assertions.
 */
package com.ralvovio

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import com.github.kr328.clash.remote.Broadcasts
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.installations.internal.FidListener
import com.google.firebase.installations.internal.FidListenerHandle
import com.ralvovio.demo.clash.DownloadUtil
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class KotlinFilesTest {
    /**
     * A bare service that Robolectric can create, giving the module a Service to work with;
     * binding returns null.
     */
    class ModuleHost : Service() {
        override fun onBind(intent: Intent?): IBinder? = null
    }

    /**
     * Polls up to 400 times, idling the main looper and sleeping 10 ms between checks, about 4
     * seconds in all; if the condition still fails, the final assertTrue fails the test.
     */
    private fun await(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun downloadWritesTheBodyOrReportsTheFailure() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/profiles/main.yaml") { exchange ->
            val body = "proxies: []".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/profiles/main.yaml"
        val target = File.createTempFile("profile", ".yaml")
        try {
            // toBlocking().single() waits for the one emitted value, the absolute path of the
            // written file.
            assertEquals(target.absolutePath, DownloadUtil.INSTANCE.download(url, target.path).toBlocking().single())
            assertEquals("proxies: []", target.readText())
            // target is a regular file, so a path beneath it cannot be created and the download
            // fails with a RuntimeException.
            assertThrows(RuntimeException::class.java) {
                DownloadUtil.INSTANCE.download(url, File(target, "inside/a/file").path).toBlocking().single()
            }
        } finally {
            server.stop(0)
        }
        // Once the server has stopped, the same download fails as well.
        assertThrows(RuntimeException::class.java) { DownloadUtil.INSTANCE.download(url, target.path).toBlocking().single() }
        // The name is the last path segment of the URL.
        assertEquals("main.yaml", DownloadUtil.INSTANCE.getNameFromUrl(url))
    }

    @Test
    fun closeRequestQueuesOneCloseEvent() {
        val module = CloseRequestModule(Robolectric.setupService(ModuleHost::class.java))
        // run blocks, so it gets its own thread; the test waits until a receiver for the
        // close-request action is registered before broadcasting, or the broadcast would reach no
        // one.
        val running = thread { runBlocking { module.run() } }
        await {
            shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any { it.intentFilter.hasAction(ServiceActions.closeRequest()) }
        }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ServiceActions.closeRequest()))
        // The thread ends after the close request, so run returns once the event is queued.
        await { !running.isAlive }
        assertSame(CloseRequestModule.CloseEvent, module.events.tryReceive().getOrNull())
        // A second tryReceive fails, showing exactly one CloseEvent was sent.
        assertTrue(module.events.tryReceive().isFailure)
    }

    @Test
    fun serviceStateDrivesTheNotificationAndTheBroadcasts() {
        // The notifier's context reaches the same NotificationManager the broadcaster posts to.
        val context = StatusBroadcaster.getNotifier().context
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Matches by class-name prefix, so receivers declared as nested or anonymous classes
        // inside Broadcasts count too.
        val broadcastsRegistered = {
            shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any {
                it.broadcastReceiver.javaClass.name.startsWith(Broadcasts::class.java.name)
            }
        }
        // A started broadcast brings one notification and the receivers; a stopped broadcast
        // removes both.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Broadcasts.ACTION_CLASH_STARTED))
        await { notifications.size() == 1 && broadcastsRegistered() }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Broadcasts.ACTION_CLASH_STOPPED))
        await { notifications.size() == 0 && !broadcastsRegistered() }
    }

    /**
     * A fake FirebaseInstallationsApi whose id and token tasks either succeed with fixed values or
     * fail, chosen per flag.
     */
    private fun installations(id: Boolean, token: Boolean) = object : FirebaseInstallationsApi {
        override fun getId() = if (id) Tasks.forResult("fid-1") else Tasks.forException(IllegalStateException("no id"))

        override fun getToken(forceRefresh: Boolean) = if (token) {
            Tasks.forResult(InstallationTokenResult.builder().setToken("tok-1").setTokenExpirationTimestamp(1)
                .setTokenCreationTimestamp(0).build())
        } else {
            Tasks.forException(IllegalStateException("no token"))
        }

        override fun delete() = Tasks.forResult<Void>(null)

        override fun registerFidListener(listener: FidListener) = FidListenerHandle { }
    }

    @Test
    fun installationInfoFallsBackPerValue() = runBlocking {
        val both = InstallationInfo.fetchInfo(installations(id = true, token = true))
        assertEquals("fid-1 tok-1", "${both.id} ${both.token}")
        val noToken = InstallationInfo.fetchInfo(installations(id = true, token = false))
        assertEquals("fid-1 ", "${noToken.id} ${noToken.token}")
        val noId = InstallationInfo.fetchInfo(installations(id = false, token = true))
        assertEquals(" tok-1", "${noId.id} ${noId.token}")
    }
}
