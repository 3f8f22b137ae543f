/*
 * Shows the current gallery's files in a two-column grid and lets the user pick one before
 * confirming. On view creation it binds the layout by hand, clears the shared choice, fills the
 * RecyclerView from currentGallery's items and wires up the confirm button. Tapping a file toggles
 * the choice: tapping the chosen file clears it, while tapping any other file repaints every
 * visible row as unchosen and highlights the tapped one. The choice is kept in GalleryState fields
 * and not in the dialog.
 */
package com.dravorio.tropale.view.files

import ads.manager.GalleryState.currentGallery
import ads.manager.GalleryState.currentLink
import ads.manager.GalleryState.fileChosen
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.files.ConfirmClickListener
import app.files.FileClickListener
import app.files.FileAdapter
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pink.mods.guns.weapons.databinding.DialogFilesBinding
import pink.mods.guns.weapons.R

class FilesDialog : DialogFragment(R.layout.dialog_files) {
    lateinit var binding : DialogFilesBinding
    companion object {
        const val defaultPosition = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bind the dialog views, failing on the first one that is missing
        val button = ViewBindings.findChildViewById<View>(view, R.id.buttonConfirm) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.buttonConfirm))
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerViewFiles) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.recyclerViewFiles))
        val textView = ViewBindings.findChildViewById<View>(view, R.id.textViewChooseFiles) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.textViewChooseFiles))
        // The binding is built from the root ConstraintLayout and the three views found above, in
        // that order.
        binding = DialogFilesBinding(view as ConstraintLayout, button, recyclerView, textView)

        // Opening the dialog drops any earlier choice, so confirm starts with nothing chosen.
        currentLink = null
        fileChosen = false


        // The grid always has two columns.
        with(binding.recyclerViewFiles) {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // currentGallery and its items must be set before the dialog is shown; if either is
            // null, the !! throws here and the dialog fails to open.
            adapter = FileAdapter(currentGallery!!.items!!,
                    object : FileClickListener {

                             override fun onFileClick(
                                position: Int,
                                fileViewHolder: FileAdapter.FileViewHolder
                            ) {
                                // The tapped file is looked up by its adapter position in the same
                                // list the adapter was given.
                                val link = currentGallery!!.items!![position]
                                // The match is by title, not by identity, so two files with the
                                // same title count as the same choice. For example, choosing "A"
                                // and then tapping "A" again clears the choice.
                                val chosen = currentLink?.title == link.title
                                if (chosen) {
                                    fileViewHolder.binding.textViewFile
                                        .setBackgroundColor(ContextCompat
                                            .getColor(requireContext(),
                                                R.color.file_unchoose_color))
                                    currentLink = null
                                    fileChosen = false
                                } else {
                                    var holder: FileAdapter.FileViewHolder
                                    val manager = binding.recyclerViewFiles.layoutManager
                                    if (manager != null) {
                                        // Only child views that are attached right now are
                                        // repainted; rows off screen are not visited in this loop.
                                        for (index in 0 until manager.childCount) {
                                            val element = manager.getChildAt(index)
                                            val files = binding.recyclerViewFiles
                                            holder = files
                                                .findContainingItemView(element!!)
                                                ?.let { files.getChildViewHolder(it) }
                                                       as FileAdapter.FileViewHolder
                                            holder.binding.textViewFile
                                                .setBackgroundColor(ContextCompat
                                                    .getColor(requireContext(),
                                                        R.color.file_unchoose_color))
                                        }
                                    }
                                    // The tapped row is highlighted after the reset loop, because
                                    // the loop also paints that row as unchosen.
                                    fileViewHolder.binding.textViewFile
                                        .setBackgroundColor(ContextCompat
                                            .getColor(requireContext(),
                                                R.color.file_choose_color))
                                    // currentLink and fileChosen always change together:
                                    // a link means true, null means false.
                                    currentLink = link
                                    fileChosen = true
                            }
                        }
                    }
                )
        }

        with(binding.buttonConfirm) {
            // The listener receives the dialog itself, and the choice it acts on is left in
            // currentLink and fileChosen.
            setOnClickListener(ConfirmClickListener(this@FilesDialog))
        }
    }
}
