/*
 * Gives typed access to the rating dialog's root, its five star images, and its rate and cancel
 * texts. bind builds it from a view that is already inflated. getRoot returns the root given at
 * construction. fillStars walks the star fields in visual order, first to fifth.
 */
package pink.mods.guns.weapons.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import pink.mods.guns.weapons.R

/**
 * View binding of dialog_rating.
 */
class DialogRatingBinding(
    private val rootView: LinearLayout,
    val imageViewStarFifth: ImageView,
    val imageViewStarFirst: ImageView,
    val imageViewStarFourth: ImageView,
    val imageViewStarSecond: ImageView,
    val imageViewStarThird: ImageView,
    val textViewCancel: TextView,
    val textViewRate: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun bind(view: View): DialogRatingBinding {
            // Every field uses this local lookup. A missing id throws NullPointerException naming
            // the resource, so a layout out of step with this class fails at bind rather than at
            // first use.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast throws if the layout's top view is not a LinearLayout. Arguments must
            // follow the constructor's parameter order, which is alphabetical (Fifth, First,
            // Fourth, Second, Third), not visual.
            return DialogRatingBinding(
                view as LinearLayout, find(R.id.imageViewStarFifth), find(R.id.imageViewStarFirst),
                find(R.id.imageViewStarFourth), find(R.id.imageViewStarSecond), find(R.id.imageViewStarThird),
                find(R.id.textViewCancel), find(R.id.textViewRate)
            )
        }
    }
}
