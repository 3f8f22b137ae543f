/*
 * Shows a list of Gallery entries in a RecyclerView, each row with a title, a picture and a
 * download button. onCreateViewHolder inflates item_mod into a ModViewHolder, which looks up the
 * three child views, wraps them in an ItemModBinding and wires two click handlers to the same
 * listener: one on the whole row and one on the download button. onBindViewHolder fills in the
 * title and loads the picture with Picasso, falling back to a bundled placeholder drawable.
 */
package app.mods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import pink.mods.guns.weapons.databinding.ItemModBinding
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import app.gallery.Gallery
import handlers.ModClickHandler
import pink.mods.guns.weapons.R
import androidx.viewbinding.ViewBindings

class ModAdapter(
    val mods: List<Gallery>,
    val listener: ModClickListener
) : RecyclerView.Adapter<ModAdapter.ModViewHolder>() {

    class ModViewHolder(
        view: View, listener: ModClickListener
    ) : RecyclerView.ViewHolder(view) {

        val binding : ItemModBinding

        init {
            // Tracks the view that is looked up, so a failure names the first missing one
            var missingId = R.id.buttonModItemDownload
            var views: ItemModBinding? = null
            val button = ViewBindings.findChildViewById<View>(view, R.id.buttonModItemDownload) as MaterialButton?
            if (button != null) {
                missingId = R.id.imageViewModItemPicture
                val imageView = ViewBindings.findChildViewById<View>(view, R.id.imageViewModItemPicture) as ImageView?
                if (imageView != null) {
                    missingId = R.id.textViewModItemTitle
                    val textView = ViewBindings.findChildViewById<View>(view, R.id.textViewModItemTitle) as TextView?
                    if (textView != null) {
                        views = ItemModBinding(view as ConstraintLayout, button, imageView, textView)
                    }
                }
            }
            // Lookups stop at the first null, so missingId still names the view that failed; e.g.
            // a missing image view reports imageViewModItemPicture even though the title was never
            // checked.
            if (views == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            binding = views
            view.setOnClickListener(ModClickHandler(listener, this))
            binding.downloadButton.setOnClickListener(ModDownloadClickHandler(listener, this))
        }

        companion object {
            const val VIEW_TYPE: Int = 0
        }
    }

    override fun getItemCount(): Int {
        return mods.size
    }

    override fun onBindViewHolder(holder: ModViewHolder, position: Int) {
        val mod = mods[position]
        val binding = holder.binding
        binding.title.text = mod.name
        val imageUrl = mod.imageUrl
        val imageView = binding.picture
        // A null or empty URL still issues a Picasso load of the placeholder, so every bound row
        // gets an image set on its view.
        if (imageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(R.drawable.mod_placeholder)
                .into(imageView, null)
        } else {
            val request = Picasso.get().load(imageUrl)
            // The placeholder is shown while the remote image loads; no error drawable is set.
            request.placeholder(R.drawable.mod_placeholder)
            request.into(imageView, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mod, parent, false)
        return ModViewHolder(view, listener)
    }
}
