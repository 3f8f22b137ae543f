package com.dravorio.tropale.network.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the single "rendered" string of the post content.
 */
class DescriptionModel(
    @b_2("rendered")
    val description: String
)
