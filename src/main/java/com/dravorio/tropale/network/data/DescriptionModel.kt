/*
 * Gson holder for a post's content, read from its "rendered" field.
 */
package com.dravorio.tropale.network.data

import com.google.gson.annotations.SerializedName

class DescriptionModel(
    @SerializedName("rendered")
    val description: String
)
