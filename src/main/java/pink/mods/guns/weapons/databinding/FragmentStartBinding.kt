/*
 * Gives typed access to the start screen's FrameLayout root and its progress bar. bind throws if
 * the bar is absent or the root has another type.
 */
package pink.mods.guns.weapons.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import pink.mods.guns.weapons.R

/**
 * View binding of fragment_start.
 */
class FragmentStartBinding(private val rootView: FrameLayout, val progressBarStart: ProgressBar) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun bind(view: View): FragmentStartBinding {
            // A missing bar throws NullPointerException naming the resource id, before the root
            // cast is tried.
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarStart)
                ?: throw NullPointerException("Missing required view with ID: " +
                    view.resources.getResourceName(R.id.progressBarStart))
            return FragmentStartBinding(view as FrameLayout, progressBar)
        }
    }
}
