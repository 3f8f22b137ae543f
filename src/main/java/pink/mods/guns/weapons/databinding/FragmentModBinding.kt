/*
 * Gives typed access to the mod screen's views. inflate only inflates fragment_mod and delegates
 * to bind, so both paths share one lookup. bind alone also serves code that rebinds a view already
 * on screen, as ModObserver does with the fragment's view. Either path throws if any of the eight
 * required views is missing or the root is not a ScrollView.
 */
package pink.mods.guns.weapons.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import org.sufficientlysecure.htmltextview.HtmlTextView
import pink.mods.guns.weapons.R

/**
 * View binding of fragment_mod.
 */
class FragmentModBinding(
    private val rootView: ScrollView,
    val bannerAd: FrameLayout,
    val buttonModDownload: MaterialButton,
    val htmlTextViewDescription: HtmlTextView,
    val imageViewCancel: ImageView,
    val imageViewModPicture: ImageView,
    val progressBarMod: ProgressBar,
    val textViewModTitle: TextView,
    val textViewStatus: TextView
) : ViewBinding {

    override fun getRoot(): ScrollView = rootView

    companion object {
        /**
         * attachToParent true would hand bind the parent instead of the layout root, so the
         * ScrollView cast depends on the parent's type.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentModBinding =
            bind(inflater.inflate(R.layout.fragment_mod, parent, attachToParent))

        fun bind(view: View): FragmentModBinding {
            // Shared by every field: a missing id throws NullPointerException with the resource
            // name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the alphabetical order of the constructor's parameters, so adding a
            // view means inserting it at its sorted place in both lists.
            return FragmentModBinding(
                view as ScrollView, find(R.id.bannerAd), find(R.id.buttonModDownload),
                find(R.id.htmlTextViewDescription), find(R.id.imageViewCancel), find(R.id.imageViewModPicture),
                find(R.id.progressBarMod), find(R.id.textViewModTitle), find(R.id.textViewStatus)
            )
        }
    }
}
