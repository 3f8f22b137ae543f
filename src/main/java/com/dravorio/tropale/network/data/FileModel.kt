package com.dravorio.tropale.network.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * The id key here is uppercase "ID", unlike "id" in ModModel.
 */
class FileModel(
    @b_2("ID")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("url")
    val url: String,
    @b_2("path")
    val path: String
)
