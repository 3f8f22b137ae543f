/*
 * Handles the mod screen's close icon and its main button. The button's label is set elsewhere and
 * moves through the states download, check and launch, so comparing the label with string
 * resources picks the next step. The launch step depends on ModObserver having stored the
 * downloaded File on the button's tag.
 */
package listeners

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import com.dravorio.tropale.view.mod.ModFragment
import java.io.File
import pink.mods.guns.weapons.R

/**
 * action 1 goes back; action 0 acts on the main button by its text: choose a file, check, or launch.
 */
class ModClickListener(private val fragment: ModFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action == 1) {
            fragment.findNavController().popBackStack()
            return
        }
        // The clicked view must be a TextView (MaterialButton is one). Labels are compared with
        // the strings of the current locale, so any other label falls through to the files dialog.
        when ((view as TextView).text.toString()) {
            fragment.getString(R.string.check) -> {
                // Progress views are shown and set to 0 before the imitation, so it starts from an
                // empty bar.
                fragment.showProgressViews()
                fragment.updateProgress(0)
                fragment.imitateCheckingProcess()
            }
            fragment.getString(R.string.launch) -> {
                // ModObserver keeps the downloaded file on the button.
                val context = fragment.requireContext()
                // The authority must match the manifest's FileProvider, declared as the package
                // name plus ".provider". The tag must hold a File.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", view.tag as File)
                // The read grant lets the receiving app open the content URI.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
            else -> fragment.findNavController().navigate(R.id.action_modFragment_to_filesDialog)
        }
    }
}
