package com.dravorio.tropale.network.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * The title and content keys each map to an object holding a "rendered" string.
 */
class ModModel(
    @b_2("id")
    val id: Int,
    @b_2("title")
    val titleModel: TitleModel,
    @b_2("content")
    val descriptionModel: DescriptionModel,
    @b_2("jetpack_featured_media_url")
    val imageUrl: String,
    @b_2("meta_box")
    val filesBoxModel: FilesBoxModel
)
