package com.garnotra.create.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import standin.StandInServer
import java.nio.file.Files
import java.time.Duration

/** Shared by the app's tests: the stand-in server and waiting on the main looper. */
object TestEnv {
    /** One stand-in per JVM (per Robolectric sandbox); both backend URLs point at it before first use. */
    val server: StandInServer by lazy {
        StandInServer.start(0).also {
            System.setProperty("app.api.url", it.url())
            System.setProperty("fufei.api.url", it.url())
        }
    }

    /** The stand-in, and an external storage directory as a device has (Robolectric resets it per test). */
    fun start(): StandInServer {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("sdcard"))
        return server
    }

    /**
     * Runs the main looper, moving its clock as time passes (so `delay`/`postDelayed` fire), until
     * [condition] holds; fails after [timeoutMs].
     */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "not reached within $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
