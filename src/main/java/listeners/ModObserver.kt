/*
 * Observes the files dialog's result and downloads the chosen link with PRDownloader into the
 * fragment's download directory. The observed value is ignored, because the link is read from
 * GalleryState, which the chooser set before returning. On success the file goes on the main
 * button's tag for the launch step. On failure the user gets a toast and the fragment's finished
 * state is shown.
 */
package listeners

import ads.manager.GalleryState
import android.widget.Toast
import androidx.lifecycle.Observer
import com.dravorio.tropale.view.mod.ModFragment
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.File
import pink.mods.guns.weapons.R
import pink.mods.guns.weapons.databinding.FragmentModBinding

/**
 * On the "modsTag" result, downloads the chosen file and then runs the install imitation.
 */
class ModObserver(private val fragment: ModFragment, private val initialProgress: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Without a current link there is nothing to download, and the event is dropped.
        val link = GalleryState.currentLink ?: return
        // Binds to the fragment's current view, so the callbacks update the views that exist now.
        val views = FragmentModBinding.bind(fragment.requireView())
        fragment.showProgressViews()
        // The bar starts from initialProgress, not from 0, at the caller's choice.
        fragment.updateProgress(initialProgress)
        val directory = fragment.getDownloadDirectory()
        // The last path segment names the file: ".../files/laser_rifles_v1.mcaddon" gives
        // "laser_rifles_v1.mcaddon".
        val fileName = link.url.substringAfterLast('/')
        PRDownloader.download(link.url, directory, fileName).build().start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                // ModClickListener's launch branch reads this tag back as the file to open.
                views.buttonModDownload.tag = File(directory, fileName)
                fragment.imitateInstallingProcess()
            }

            override fun onError(error: Error) {
                Toast.makeText(fragment.requireContext(), R.string.download_error, Toast.LENGTH_LONG).show()
                fragment.showFinishedState()
            }
        })
    }
}
