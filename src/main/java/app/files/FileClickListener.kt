/*
 * A callback that takes a position and the FileAdapter holder it concerns.
 */
package app.files

interface FileClickListener {

    fun onFileClick(position: Int, holder: FileAdapter.FileViewHolder)
}
