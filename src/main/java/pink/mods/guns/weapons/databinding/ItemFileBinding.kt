/*
 * Holds a file row's card root and its name text. It is constructed from views found by the
 * caller.
 */
package pink.mods.guns.weapons.databinding

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * View binding of item_file; FileAdapter looks the view up itself.
 */
class ItemFileBinding(private val rootView: CardView, val textViewFile: TextView) : ViewBinding {

    override fun getRoot(): CardView = rootView
}
