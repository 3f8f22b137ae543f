package com.dravorio.tropale.network.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the single "rendered" string of the post title.
 */
class TitleModel(
    @b_2("rendered")
    val title: String
)
