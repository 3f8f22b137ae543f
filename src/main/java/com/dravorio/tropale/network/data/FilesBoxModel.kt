package com.dravorio.tropale.network.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the "download_files" list nested inside ModModel's "meta_box".
 */
class FilesBoxModel(
    @b_2("download_files")
    val files: List<FileModel>
)
