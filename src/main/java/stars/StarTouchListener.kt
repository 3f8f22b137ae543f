/*
 * Click listener that maps its flag to a star count: 1 fills two stars and any other value fills
 * three, both through fillStars.
 */
package stars

import android.view.View
import pink.mods.guns.weapons.databinding.DialogRatingBinding
import com.dravorio.tropale.view.rating.RatingDialog

/**
 * Serves the second star (1) and the third (0).
 */
class StarTouchListener(
    private val dialog: RatingDialog,
    private val binding: DialogRatingBinding,
    private val second: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        fillStars(dialog, binding, if (second == 1) 2 else 3)
    }
}
