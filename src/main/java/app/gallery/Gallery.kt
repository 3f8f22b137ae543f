/*
 * Plain data for one gallery; id is only a constructor argument and is not stored.
 */
package app.gallery

class Gallery(
    id: Int = 0,
    val name: String,
    val description: String,
    val imageUrl: String,
    val items: List<GalleryLink>?
)
