/*
 * Gson wrapper whose file list is read from the "download_files" JSON key.
 */
package com.dravorio.tropale.network.data

import com.google.gson.annotations.SerializedName

class FilesBoxModel(
    @SerializedName("download_files")
    val files: List<FileModel>
)
