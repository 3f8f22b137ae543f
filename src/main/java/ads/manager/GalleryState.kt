/*
 * Holds process-wide gallery state: two flags, the gallery list, and the current gallery and link.
 */
package ads.manager

import app.gallery.Gallery
import app.gallery.GalleryLink

object GalleryState {
    
    var fileChosen          = false
    var galleryDataLoading    = false
    
    var galleries: List<Gallery> = emptyList()
    var currentGallery: Gallery? = null
    var currentLink: GalleryLink? = null
}
