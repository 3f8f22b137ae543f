/*
 * Reports a failed mod-list request with a long loading_error toast. It leaves GalleryState
 * untouched and does not retry.
 */
package app.network

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import pink.mods.guns.weapons.R

/**
 * The list stays empty, so the next visit asks the server again.
 */
class GalleriesErrorListener(private val fragment: Fragment) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        Toast.makeText(fragment.requireContext(), R.string.loading_error, Toast.LENGTH_LONG).show()
    }
}
