/*
 * Plain title and URL pair for one gallery entry.
 */
package app.gallery

class GalleryLink(val title: String, val url: String)
