/*
 * Wait helper shared by the Java tests, which reach it through WaitsKt, and the Kotlin tests: it
 * advances the main looper in 10 ms steps, sleeping 5 ms between steps so that background threads
 * also progress.
 */
package com.priradex.transparentlauncher.screenlivewallpaper

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper and the app's background work run until [done], for at most 10 s. */
fun idleUntil(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
    // The final check of done() fails with "timed out" once the deadline has passed.
    assertTrue("timed out", done())
}
