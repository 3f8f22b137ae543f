/*
 * Gson model of one downloadable file, mapped from JSON keys "ID", "name", "url" and "path".
 */
package com.dravorio.tropale.network.data

import com.google.gson.annotations.SerializedName

class FileModel(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("path")
    val path: String
)
