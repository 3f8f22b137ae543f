/*
 * Reports the file link chosen in the files dialog back to the screen beneath it, or keeps the
 * dialog open until a choice exists.
 */
package app.files

import ads.manager.GalleryState
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import pink.mods.guns.weapons.R

/**
 * Hands the chosen file back to the mod screen as the "modsTag" result, or asks for a choice.
 */
class ConfirmClickListener(private val dialog: DialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val link = GalleryState.currentLink
        // With no choice the dialog stays open, so the user can pick a row and confirm again.
        if (link == null) {
            Toast.makeText(dialog.requireContext(), R.string.choose_file, Toast.LENGTH_SHORT).show()
            return
        }
        // The result goes to the SavedStateHandle of the entry under the dialog, which that screen
        // observes. Without a previous entry nothing is set, but the dialog still closes.
        dialog.findNavController().previousBackStackEntry?.savedStateHandle?.set("modsTag", link.url)
        dialog.dismiss()
    }
}
