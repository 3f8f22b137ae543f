/*
 * Gives typed access to the main screen's banner frame, progress bar and mod list. inflate
 * inflates fragment_main and looks up each required view by id, failing at once if one is missing.
 */
package pink.mods.guns.weapons.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import pink.mods.guns.weapons.R

/**
 * View binding of fragment_main.
 */
class FragmentMainBinding(
    private val rootView: LinearLayout,
    val bannerAd: FrameLayout,
    val progressBarLibrary: ProgressBar,
    val recyclerViewLibrary: RecyclerView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMainBinding {
            // With attachToParent true and a parent given, inflate returns the parent rather than
            // the layout root. The lookups and the LinearLayout cast below then apply to the
            // parent.
            val view = inflater.inflate(R.layout.fragment_main, parent, attachToParent)
            // A missing id throws NullPointerException naming the resource, so a layout out of
            // step with this class fails at inflate.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentMainBinding(
                view as LinearLayout, find(R.id.bannerAd), find(R.id.progressBarLibrary), find(R.id.recyclerViewLibrary)
            )
        }
    }
}
