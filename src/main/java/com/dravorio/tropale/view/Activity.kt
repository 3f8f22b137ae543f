package com.dravorio.tropale.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import pink.mods.guns.weapons.R

class Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // Set the default mode to MODE_NIGHT_NO; this refreshes every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)
        supportActionBar?.hide()
    }
}
