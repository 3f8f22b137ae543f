/*
 * Gson model of one mod entry: an id, nested title and content objects, the featured image URL,
 * and the "meta_box" object that holds its download files.
 */
package com.dravorio.tropale.network.data

import com.google.gson.annotations.SerializedName

class ModModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val titleModel: TitleModel,
    @SerializedName("content")
    val descriptionModel: DescriptionModel,
    @SerializedName("jetpack_featured_media_url")
    val imageUrl: String,
    @SerializedName("meta_box")
    val filesBoxModel: FilesBoxModel
)
