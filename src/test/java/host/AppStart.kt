package host

import android.widget.TextView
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
        val titles = Host.runUntil(60_000) {
            activity.findViewById<RecyclerView?>(R.id.recyclerViewLibrary)?.takeIf { it.isShown }?.let { list ->
                val adapter = list.adapter ?: return@let null
                (0 until adapter.itemCount).map { position ->
                    val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
                    adapter.bindViewHolder(holder, position)
                    holder.itemView.findViewById<TextView>(R.id.textViewModItemTitle)!!.text.toString()
                }
            }
        } ?: error("the main screen listed nothing")
        println("The main screen lists:")
        titles.forEach { println("  $it") }
    }
}
