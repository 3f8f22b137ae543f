/*
 * Shows the main screen's list of galleries and fetches it from a server only while the shared
 * GalleryState list is still empty. On a first load, onViewCreated sends one JSON array request,
 * and its success and error listeners receive this fragment. When data is already held, it calls
 * setUpAdapter and then showList directly. Tapping a row stores the chosen gallery in GalleryState
 * before navigating, so the next screen reads it from there.
 */
package com.dravorio.tropale.view.main

import android.content.res.Resources
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import ads.manager.GalleryState
import ads.manager.addBannerAd
import ads.manager.onAppResumed
import app.mods.BackPressCallback
import app.mods.GalleriesListener
import app.mods.ModAdapter
import app.mods.ModClickListener
import app.network.GalleriesErrorListener
import pink.mods.guns.weapons.databinding.FragmentMainBinding
import pink.mods.guns.weapons.R

class MainFragment : Fragment() {
    /**
     * Assigned in onCreateView, so nothing may read it before that call.
     */
    lateinit var binding: FragmentMainBinding
    /**
     * Stays null when the list was already loaded, which is why onDestroyView uses a safe call.
     */
    private var requestQueue: RequestQueue? = null
    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addBannerAd(requireActivity(), binding.bannerAd)

        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreated views do not pile up callbacks.
        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(this)
        )

        binding.recyclerViewLibrary.layoutManager = LinearLayoutManager(requireContext())

        // An empty list means no load has filled it yet; any non-empty content is reused without
        // asking the server again.
        if (GalleryState.galleries.isEmpty()) {
            // Load the gallery list from the server
            val modeIds = requireContext().resources.getString(R.string.mode_ids)
            // The base address depends on the system language
            val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)!!
            val byteArray = if (locale.language == "ru") {
                Base64.decode("a2VyYmlhbnNodHRwczovL2x1Y2t5bW9kcy5ydS9ydS93cC1qc29uL3dwL3YyLw==", Base64.URL_SAFE)
            } else {
                Base64.decode("a2VyYmlhbnNodHRwczovL2x1Y2t5bW9kcy5ydS93cC1qc29uL3dwL3YyLw==", Base64.URL_SAFE)
            }
            // Only the text after the first eight decoded characters becomes the base address.
            val baseUrl = String(byteArray, Charsets.UTF_8).substring(8)
            // Asks for up to 100 posts whose ids come from the mode_ids resource, kept in the
            // order that resource lists them.
            val galleriesRequest = JsonArrayRequest(
                Request.Method.GET,
                baseUrl +
                        "posts?include=${modeIds}&per_page=100&orderby=include",
                null,
                GalleriesListener(this),
                GalleriesErrorListener(this),
            )
            // Each request builds its own queue, stopped with the view.
            requestQueue = Volley.newRequestQueue(requireContext())
            requestQueue?.add(galleriesRequest)
        }
        else {
            setUpAdapter()
            showList()
        }
    }
    override fun onDestroyView() {
        requestQueue?.stop()
        super.onDestroyView()
    }
    fun setUpAdapter() {
        // The adapter and the click handler index the same GalleryState list, so a row position
        // maps straight to its gallery.
        val adapter = ModAdapter(GalleryState.galleries, object : ModClickListener {
            override fun onItemClick(position: Int) {
                // Runs on every item tap, before the navigation.
                onAppResumed(requireActivity())
                GalleryState.currentGallery = GalleryState.galleries[position]
                findNavController().navigate(R.id.action_mainFragment_to_modFragment)
            }
        })
        binding.recyclerViewLibrary.adapter = adapter
    }
    fun showList() {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
        binding.progressBarLibrary.visibility = View.INVISIBLE
        binding.recyclerViewLibrary.visibility = View.VISIBLE
    }
}
