/*
 * Open click listener that reads the holder's position when clicked, not when bound.
 * ModDownloadClickHandler reuses it for the row's download button.
 */
package handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mods.ModClickListener

open class ModClickHandler(
    private val listener: ModClickListener,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onItemClick(holder.adapterPosition)
    }
}
