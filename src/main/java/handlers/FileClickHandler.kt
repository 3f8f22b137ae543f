/*
 * Forwards a click on a file row to the listener with the holder's adapter position at click time,
 * plus the holder itself.
 */
package handlers

import android.view.View
import app.files.FileAdapter
import app.files.FileClickListener

class FileClickHandler(
    private val listener: FileClickListener,
    private val holder: FileAdapter.FileViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onFileClick(holder.adapterPosition, holder)
    }
}
