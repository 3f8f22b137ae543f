/*
 * Click listener that only dismisses the dialog it was built with.
 */
package cancel

import android.view.View
import androidx.fragment.app.DialogFragment

class CancelListener(private val dialog: DialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
