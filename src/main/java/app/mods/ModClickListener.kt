/*
 * Contract through which list click handlers report the tapped row.
 */
package app.mods

interface ModClickListener {

    /**
     * position is the adapter position of the tapped mod.
     */
    fun onItemClick(position: Int)
}
