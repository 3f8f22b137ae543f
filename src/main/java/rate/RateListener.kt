/*
 * Sends the user to the store's details page for the running app's package, built from the package
 * name at run time.
 */
package rate

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Opens this app's store page and closes the dialog.
 */
class RateListener(private val dialog: DialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val packageName = dialog.requireContext().packageName
        // dismiss follows startActivity, so if startActivity throws, the dialog stays open.
        dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        dialog.dismiss()
    }
}
