package com.dravorio.tropale.view

import android.os.Bundle
import e.h_2
import e.j_2
import e.u_2
import pink.mods.guns.weapons.R

class Activity : h_2() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // Set the default mode to 1 and refresh every live delegate
        if (j_2.a != 1) {
            j_2.a = 1
            // Iteration happens under j_2.c, and references already cleared are skipped.
            synchronized(j_2.c) {
                for (reference in j_2.b) {
                    val delegate = reference.get()
                    if (delegate != null) {
                        delegate.d()
                    }
                }
            }
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)
        s()?.let { it as u_2 }
            ?.apply {
                // The q flag makes g(false) run once per instance.
                if (!this.q) {
                    this.q = true
                    this.g(false)
                }
            }
    }
}
