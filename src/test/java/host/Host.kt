/*
 * Helpers that the Robolectric tests call in order: prepare once per test before any activity is
 * built, runUntil to drive the main looper while polling a condition, and titles to read list
 * rows. prepare sets process-wide state that the app relies on: the shadow storage paths, a
 * running content server with HTTPS routed to it, and the manifest's content providers. Without
 * the providers, FileProvider URIs could not be built. Without the routing, the app's list and
 * download requests would leave the test machine.
 */
package host

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import contentserver.ContentServer
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import pink.mods.guns.weapons.R

/**
 * The device's part under Robolectric: what the system does for the app before it runs, and its
 * main thread.
 */
object Host {

    /**
     * Starts the stand-in content server, routes the app's HTTPS requests to it, installs the
     * manifest's content providers, which Robolectric leaves to the caller, and gives the device
     * one external storage that holds the public folders.
     */
    fun prepare() {
        // The path is relative to the working directory, so tests must run from the project root,
        // where target/ and stubs/ are.
        val storage = File("target/storage").absoluteFile
        // The Download folder is made before the storage root is set, so the app's public download
        // directory exists from the start.
        File(storage, Environment.DIRECTORY_DOWNLOADS).mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        // The public directory is the same root, so Download resolves to the folder made above.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        // Files under stubs/content are what the app lists and downloads.
        ContentServer.start(File("stubs/content"))
        ContentServer.routeHttps()
        val app = RuntimeEnvironment.getApplication()
        // GET_PROVIDERS fills providers from the manifest, and !! fails setup if there are none.
        // GET_META_DATA keeps each provider's meta-data, which FileProvider reads for its path
        // mappings.
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers!!) {
            // Each class is loaded by name and created with its ProviderInfo, so the declared
            // authority takes effect.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /**
     * Runs the main looper, as a device would, until check gives a value or the time is up.
     */
    fun <T> runUntil(millis: Long, check: () -> T?): T? {
        // The deadline is on the wall clock, so millis bounds real time rather than looper time.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each pass advances the paused main looper by 20 ms and runs whatever falls due, so
            // delayed posts and timers fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The check runs after idling, so it sees that pass's effects. The first non-null
            // value ends the wait.
            check()?.let { return it }
            // The real sleep gives background threads, such as network and download callbacks,
            // time between passes.
            Thread.sleep(20)
        }
        // Null means the time ran out. Callers turn it into a failure with !! or assertNotNull.
        return null
    }

    /**
     * The title of each item that the main screen's list holds, bound through its adapter.
     */
    fun titles(list: RecyclerView): List<String> {
        // The list must have an adapter, or !! throws.
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            // Each row layout must contain textViewModItemTitle.
            holder.itemView.findViewById<TextView>(R.id.textViewModItemTitle)!!.text.toString()
        }
    }
}
