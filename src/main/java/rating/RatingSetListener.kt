/*
 * Click listener that always fills all five stars, whatever star view it is attached to.
 */
package rating

import android.view.View
import pink.mods.guns.weapons.databinding.DialogRatingBinding
import com.dravorio.tropale.view.rating.RatingDialog
import stars.fillStars

/**
 * Serves the fifth star.
 */
class RatingSetListener(private val dialog: RatingDialog, private val binding: DialogRatingBinding) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fillStars(dialog, binding, 5)
    }
}
