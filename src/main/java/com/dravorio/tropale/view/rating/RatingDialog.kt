/*
 * Shows a rating layout with five star images and two text actions, wiring each one to a listener
 * that receives this dialog, and the stars also the view binding. resetStars redraws all five
 * stars as unrated and can only be used after onViewCreated has assigned the binding.
 */
package com.dravorio.tropale.view.rating

import ads.manager.AdCounters
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import cancel.CancelListener
import pink.mods.guns.weapons.databinding.DialogRatingBinding
import pink.mods.guns.weapons.R
import rate.RateListener
import rating.RatingSetListener
import stars.StarClickListener
import stars.StarTouchListener

class RatingDialog : DialogFragment(R.layout.dialog_rating) {

    /**
     * Set in onViewCreated; reading it before then, as resetStars does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogRatingBinding
    companion object {
        const val initialRating = 0
    }

    /** создание фрагмента */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DialogRatingBinding.bind(view).apply {
            // Reset to zero each time this dialog's view is created.
            AdCounters.adLoadCount = 0
            // With initialRating at 0, the first two stars get the value 1, the third and fourth
            // get 0, and the fifth gets no value.
            imageViewStarFirst.setOnClickListener(StarClickListener(this@RatingDialog, this, initialRating + 1))
            imageViewStarSecond.setOnClickListener(StarTouchListener(this@RatingDialog,this, initialRating + 1))
            imageViewStarThird.setOnClickListener(StarTouchListener(this@RatingDialog,this, initialRating))
            imageViewStarFourth.setOnClickListener(StarClickListener(this@RatingDialog, this, initialRating))
            imageViewStarFifth.setOnClickListener(RatingSetListener(this@RatingDialog,this))
            textViewRate.setOnClickListener(RateListener(this@RatingDialog))
            textViewCancel.setOnClickListener(CancelListener(this@RatingDialog))
        }
    }

    /** сброс всех звезд в состояние без рейтинга */
    fun resetStars() {
        binding.imageViewStarFirst.setImageResource(R.drawable.star_unrated)
        binding.imageViewStarSecond.setImageResource(R.drawable.star_unrated)
        binding.imageViewStarThird.setImageResource(R.drawable.star_unrated)
        binding.imageViewStarFourth.setImageResource(R.drawable.star_unrated)
        binding.imageViewStarFifth.setImageResource(R.drawable.star_unrated)
    }
}
