package app.mods

import androidx.recyclerview.widget.RecyclerView
import handlers.ModClickHandler

/**
 * A tap on an item's download button opens the mod just as a tap on the item does.
 */
class ModDownloadClickHandler(listener: ModClickListener, holder: RecyclerView.ViewHolder) :
    ModClickHandler(listener, holder)
