/*
 * Back-press handler that is enabled from construction and finishes the hosting activity instead
 * of letting navigation pop.
 */
package app.mods

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Back on the main screen leaves the app instead of going back to the start screen.
 */
class BackPressCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
