/*
 * Holds the files dialog's root, confirm button, file list and heading. It has no bind or inflate
 * companion, so whoever constructs it must pass views that were already found.
 */
package pink.mods.guns.weapons.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * View binding of dialog_files; FilesDialog looks the views up itself.
 */
class DialogFilesBinding(
    private val rootView: ConstraintLayout,
    val buttonConfirm: MaterialButton,
    val recyclerViewFiles: RecyclerView,
    val textViewChooseFiles: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
