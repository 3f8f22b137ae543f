/*
 * Robolectric test that boots the real activity on a prepared host and polls the main looper for
 * up to a minute until the mod list is ready, then prints the titles. Its only assertion is that
 * the list appears; printing lets a person see what the server delivered.
 */
package host

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.tropale.view.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pink.mods.guns.weapons.R

/**
 * The app's start under Robolectric, its host here: the start screen runs to the main screen
 * against the stand-in content server, and the titles that it lists are printed.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        Host.prepare()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // runUntil returns the first non-null check result, so the loop stops as soon as titles
        // can be read.
        val titles = Host.runUntil(60_000) {
            // The list counts only once it is shown and has an adapter, which happens after the
            // start screen hands over and the galleries arrive.
            activity.findViewById<RecyclerView?>(R.id.recyclerViewLibrary)?.takeIf { it.isShown && it.adapter != null }
                ?.let { Host.titles(it) }
        } ?: error("the main screen listed nothing")
        println("The main screen lists:")
        titles.forEach { println("  $it") }
    }
}
