/*
 * Turns the server's JSON array of mods into Gallery objects held process-wide in GalleryState,
 * then has the main fragment build its adapter and reveal the list.
 */
package app.mods

import ads.manager.GalleryState
import app.gallery.Gallery
import app.gallery.GalleryLink
import com.android.volley.Response
import com.dravorio.tropale.network.data.ModModel
import com.dravorio.tropale.view.main.MainFragment
import com.google.gson.Gson
import org.json.JSONArray

/**
 * Keeps the downloaded mods in GalleryState and shows them.
 */
class GalleriesListener(private val fragment: MainFragment) : Response.Listener<JSONArray> {

    override fun onResponse(response: JSONArray) {
        // Gson reads the array's text through the ModListType token. Each mod's nested title,
        // description and files models are flattened below.
        val mods: Collection<ModModel> = Gson().fromJson(response.toString(), ModListType().type)
        GalleryState.galleries = mods.map { mod ->
            Gallery(
                mod.id, mod.titleModel.title, mod.descriptionModel.description, mod.imageUrl,
                mod.filesBoxModel.files.map { GalleryLink(it.name, it.url) }
            )
        }
        // The adapter is set up after the galleries are stored, so it reads the new list. It is
        // shown only after that.
        fragment.setUpAdapter()
        fragment.showList()
    }
}
