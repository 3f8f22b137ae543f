/*
 * Gson holder for a post title, read from its "rendered" field.
 */
package com.dravorio.tropale.network.data

import com.google.gson.annotations.SerializedName

class TitleModel(
    @SerializedName("rendered")
    val title: String
)
