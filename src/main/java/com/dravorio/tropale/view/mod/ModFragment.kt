/*
 * Shows the details of the gallery item held in GalleryState.currentGallery, with a banner ad, its
 * title, image and HTML description, and runs timed progress sequences for checking and
 * installing. Click listeners and a saved-state observer drive it from outside by calling its
 * public methods. All progress coroutines hang off one Job, so onDestroy stops them together with
 * any downloads and resets the shared gallery state.
 */
package com.dravorio.tropale.view.mod

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.downloader.PRDownloader
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ModClickListener
import listeners.ModObserver
import ads.manager.AdConfig
import ads.manager.AdCounters
import ads.manager.GalleryState
import ads.manager.addBannerAd
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import java.io.File
import pink.mods.guns.weapons.R
import pink.mods.guns.weapons.databinding.FragmentModBinding

class ModFragment : Fragment() {
    /**
     * Parent Job for every progress coroutine; cancelling it in onDestroy stops pending steps so
     * none touches the binding afterwards.
     */
    private val scope = Job()
    private lateinit var binding: FragmentModBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentModBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addBannerAd(requireActivity(), binding.bannerAd)
        // currentGallery must be set before this screen opens, or the !! throws.
        with(GalleryState.currentGallery!!) {
            binding.apply {
                textViewModTitle.text = name

                imageUrl.let {
                    if (!it.isNullOrEmpty()) {
                        Picasso.get().load(it)
                                .placeholder(R.drawable.mod_placeholder)
                                .into(imageViewModPicture)
                    } else {
                        // A missing or empty URL still loads the placeholder, so the view never
                        // keeps a stale image.
                        Picasso.get().load(R.drawable.mod_placeholder).into(imageViewModPicture)
                    }
                }

                description.let {
                    htmlTextViewDescription.setHtml(
                            it,
                            HtmlHttpImageGetter(htmlTextViewDescription, null, true)
                    )
                }
            }
        }

        // Code 1 is the cancel button and code 0 the download button.
        binding.imageViewCancel.setOnClickListener(ModClickListener(this, 1))
        binding.buttonModDownload.setOnClickListener(ModClickListener(this, 0))

        // Listens for a "modsTag" result on this destination's back stack entry, and only while
        // the view lifecycle is active.
        findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Any?>("modsTag")
                ?.observe(viewLifecycleOwner, ModObserver(this, INITIAL_PROGRESS))
    }

    /**
     * Clearing fileChosen and currentLink makes the next opened item start without a chosen file
     * or link.
     */
    override fun onDestroy() {
        PRDownloader.cancelAll()
        GalleryState.fileChosen = false
        GalleryState.currentLink = null
        scope.cancel()
        super.onDestroy()
    }

    // get download dir
    fun getDownloadDirectory(): String {
        val directory = Environment.DIRECTORY_DOWNLOADS
        // API 30 and up use the public Downloads folder; older versions use the app's own external
        // Downloads folder, where the !! throws if external storage is unavailable.
        val downloadDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getExternalStoragePublicDirectory(directory).path
        } else {
            requireContext().getExternalFilesDir(directory)!!.path
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val folder = File(downloadDir, "loadings")
            if (folder.exists()) {
                // clear the folder contents before recreating it
                folder.walkBottomUp().forEach { it.delete() }
                folder.mkdir()
            } else {
                folder.mkdir()
            }
            // The .nomedia marker keeps media scanners from indexing the downloaded files.
            File(folder, ".nomedia").createNewFile()
            return folder.path
        }
        return downloadDir
    }

    // simulation of checking mod process
    fun imitateCheckingProcess() {
        val duration = AdConfig.delayRange.random()
        val steps = AdConfig.countRange.random()
        val progressBar = binding.progressBarMod
        // Integer division: with a duration of 3000 and 6 steps, each pause is 500 and each
        // increment is 100 / 6 = 16 for a max of 100.
        val pause = duration / steps
        val progressIncrement = progressBar.max / steps
        // Waits on the IO dispatcher and switches to Main for UI work. Each step schedules the
        // next by calling this method again, and every step is a child of scope.
        CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.IO) {
            delay(pause)
            withContext(Dispatchers.Main) {
                updateProgress(progressBar.progress + progressIncrement)
                // If the increment does not divide max, for example 16 on 100, it takes an extra
                // step to reach max.
                if (progressBar.progress < progressBar.max) {
                    imitateCheckingProcess()
                } else {
                    AdCounters.adShowCount++
                    if (AdCounters.adShowCount % 2 == 0) {
                        findNavController().navigate(R.id.action_modFragment_to_ratingDialog)
                    }
                    binding.buttonModDownload.text = getString(R.string.launch)
                    showFinishedState()
                }
            }
        }
    }

    // simulation of installing mod process
    fun imitateInstallingProcess() {
        val duration = AdConfig.delayRange.random()
        val steps = AdConfig.countRange.random()
        val progressBar = binding.progressBarMod
        val pause = duration / steps
        val progressIncrement = progressBar.max / steps
        CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.IO) {
            delay(pause)
            withContext(Dispatchers.Main) {
                updateProgress(progressBar.progress + progressIncrement)
                if (progressBar.progress < progressBar.max) {
                    imitateInstallingProcess()
                } else {
                    // After install, the button reads "check", which leads to the checking
                    // sequence.
                    binding.buttonModDownload.text = getString(R.string.check)
                    showFinishedState()
                }
            }
        }
    }

    fun showProgressViews() {
        binding.apply {
            buttonModDownload.visibility = View.INVISIBLE
            progressBarMod.visibility = View.VISIBLE
            textViewStatus.visibility = View.VISIBLE
        }
    }

    fun showFinishedState() {
        binding.apply {
            buttonModDownload.visibility = View.VISIBLE
            progressBarMod.visibility = View.INVISIBLE
            textViewStatus.visibility = View.INVISIBLE
        }
    }

    // update progressbar and textview status
    fun updateProgress(currentProgress: Int) {
        binding.apply {
            progressBarMod.progress = currentProgress
            // Shows the value passed in followed by a percent sign, such as "48%".
            textViewStatus.text = "${currentProgress}${PERCENT}"
        }
    }

    companion object {
        private const val PERCENT: Char = '%'
        private const val INITIAL_PROGRESS: Int = 0
    }
}
