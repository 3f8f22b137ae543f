/*
 * Holds a mod row's root, download button, picture and title. It has no bind companion, so whoever
 * constructs it must pass views already found.
 */
package pink.mods.guns.weapons.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * View binding of item_mod; ModAdapter looks the views up itself.
 */
class ItemModBinding(
    private val rootView: ConstraintLayout,
    val downloadButton: MaterialButton,
    val picture: ImageView,
    val title: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
