/*
 * Maps star taps to a count of filled images, and provides the shared fillStars that every star
 * listener calls.
 */
package stars

import android.view.View
import pink.mods.guns.weapons.databinding.DialogRatingBinding
import com.dravorio.tropale.view.rating.RatingDialog
import pink.mods.guns.weapons.R

/**
 * Serves the first star (1) and the fourth (0).
 */
class StarClickListener(
    private val dialog: RatingDialog,
    private val binding: DialogRatingBinding,
    private val first: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any value other than 1 counts as the fourth star.
        fillStars(dialog, binding, if (first == 1) 1 else 4)
    }
}

/**
 * Fills stars 1..count after resetting all five.
 */
fun fillStars(dialog: RatingDialog, binding: DialogRatingBinding, count: Int) {
    // Resetting first makes a lower count clear the stars above it: tapping 2 after 5 leaves stars
    // 3 to 5 unrated.
    dialog.resetStars()
    with(binding) {
        // The list is in visual order, so take(count) fills from the first star. A count above 5
        // fills all five, and 0 or less fills none.
        listOf(imageViewStarFirst, imageViewStarSecond, imageViewStarThird, imageViewStarFourth, imageViewStarFifth)
    }.take(count).forEach { it.setImageResource(R.drawable.star_rated) }
}
