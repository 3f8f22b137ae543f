/*
 * Shows a list of GalleryLink entries in a RecyclerView, one card per entry showing its title.
 * onCreateViewHolder inflates item_file and builds a FileViewHolder, which binds the name TextView
 * by hand and attaches a FileClickHandler holding the listener and the holder. onBindViewHolder
 * then writes the entry's title for each position. Each holder captures the listener when it is
 * created, so reassigning the listener affects only holders created afterwards.
 */
package app.files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pink.mods.guns.weapons.databinding.ItemFileBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryLink
import handlers.FileClickHandler
import pink.mods.guns.weapons.R
import androidx.viewbinding.ViewBindings

class FileAdapter(
    val files: List<GalleryLink>,
    var listener: FileClickListener
) : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {

    class FileViewHolder(
        view: View, listener: FileClickListener
    ) : RecyclerView.ViewHolder(view) {

        val binding : ItemFileBinding

        init {
            // Fails at creation, naming the missing resource, if the layout lacks the text view.
            val textView = ViewBindings.findChildViewById<View>(view, R.id.textViewFileName) as TextView?
            if (textView == null) {
                val resourceName = view.resources.getResourceName(R.id.textViewFileName)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val cardView = view as CardView
            binding = ItemFileBinding(cardView, textView)
            cardView.setOnClickListener(FileClickHandler(listener, this))
        }

        companion object {
            const val VIEW_TYPE: Int = 0
        }
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        holder.binding.textViewFile.text = file.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_file, parent, false)
        return FileViewHolder(view, listener)
    }
}
