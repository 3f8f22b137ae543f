package host

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import contentserver.ContentServer
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device's part under Robolectric: what the system does for the app before it runs, and its
 * main thread.
 */
object Host {

    /**
     * Starts the stand-in content server, routes the app's HTTPS requests to it, and installs the
     * manifest's content providers, which Robolectric leaves to the caller.
     */
    fun prepare() {
        ContentServer.start(File("stubs/content"))
        ContentServer.routeHttps()
        val app = RuntimeEnvironment.getApplication()
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers!!) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /**
     * Runs the main looper, as a device would, until check gives a value or the time is up.
     */
    fun <T> runUntil(millis: Long, check: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
