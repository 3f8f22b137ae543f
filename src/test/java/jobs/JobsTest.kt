/*
 * Robolectric tests that drive the real activity through user steps, with the content server and
 * files under stubs/. setUp resets the global state before each test: no galleries, no chosen
 * link, a zero show count and no loaded ads. The helpers build on each other: launch builds the
 * activity, mainScreen waits for a filled list, modScreen opens a row, and chooseAndConfirm passes
 * through the files dialog. All waits go through Host.runUntil with real-time limits. find always
 * searches the topmost fragment of the nav host, so dialog views are reachable while a dialog is
 * open.
 */
package jobs

import ads.manager.AdCounters
import ads.manager.GalleryState
import ads.manager.addBannerAd
import ads.manager.adsStopped
import ads.manager.interstitialAd
import ads.manager.isAvailableNow
import ads.manager.isShowingAd
import ads.manager.openAd
import ads.manager.openAdLoadTime
import ads.manager.shouldShowInterstitial
import ads.manager.showInterstitial
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.gallery.Gallery
import app.gallery.GalleryLink
import com.dravorio.tropale.view.Activity
import com.startapp.sdk.adsbase.StartAppAd
import contentserver.ContentServer
import host.Host
import java.io.File
import java.net.ServerSocket
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import pink.mods.guns.weapons.R

/**
 * The app's jobs as a user meets them: ThisApp, Activity and the navigation graph against the
 * stand-ins of stubs/.
 */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    /**
     * lateinit because only tests that launch set it. tearDown checks isInitialized for tests that
     * never launch.
     */
    private lateinit var controller: ActivityController<Activity>
    private val activity get() = controller.get()
    /**
     * The nav host is looked up on every use, so it always belongs to the current activity.
     */
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    /**
     * The most recently added child fragment is on top. A dialog destination is added above its
     * screen, so find reaches the dialog's views.
     */
    private val top: Fragment get() = navHost.childFragmentManager.fragments.last()

    @Before
    fun setUp() {
        // Every test gets storage, server routing and providers before any activity exists.
        Host.prepare()
        GalleryState.galleries = emptyList()
        GalleryState.currentLink = null
        AdCounters.adShowCount = 0
        // The ad globals are cleared, so no loaded or showing ad and no earlier stop carries over
        // between tests.
        openAd = null
        interstitialAd = null
        isShowingAd = false
        adsStopped = false
        shouldShowInterstitial = false
    }

    @After
    fun tearDown() {
        // Walks the launched activity through pause, stop and destroy in order, ending its
        // lifecycle before the next test.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /**
     * Searches only the top fragment's view. !! fails the test at once if the id is absent.
     */
    private fun <T : View> find(id: Int): T = top.requireView().findViewById(id)!!

    /**
     * Waits up to 20 s for the destination. On failure the message names it by resource entry
     * name.
     */
    private fun reach(destination: Int) = assertNotNull(
        "never reached " + RuntimeEnvironment.getApplication().resources.getResourceEntryName(destination),
        Host.runUntil(20_000) { true.takeIf { navHost.navController.currentDestination?.id == destination } })

    private fun launch() {
        controller = Robolectric.buildActivity(Activity::class.java).setup()
    }

    private fun mainScreen(): RecyclerView {
        launch()
        reach(R.id.mainFragment)
        // The list counts only once it is shown and has at least one laid-out child, meaning the
        // mods arrived.
        return Host.runUntil(20_000) { find<RecyclerView>(R.id.recyclerViewLibrary).takeIf { it.isShown && it.childCount > 0 } }!!
    }

    private fun modScreen(position: Int = 0) {
        // position is a child index, which equals the adapter position only while the list is
        // scrolled to the top.
        mainScreen().getChildAt(position).performClick()
        reach(R.id.modFragment)
    }

    private fun chooseAndConfirm(position: Int) {
        modScreen()
        // With no file downloaded yet, the label is neither check nor launch, so the click opens
        // the files dialog.
        find<View>(R.id.buttonModDownload).performClick()
        reach(R.id.filesDialog)
        // The row must be laid out before it is clicked. Clicking it chooses that file.
        Host.runUntil(20_000) { find<RecyclerView>(R.id.recyclerViewFiles).getChildAt(position) }!!.performClick()
        // Confirm hands the choice to the mod screen, which starts the download.
        find<View>(R.id.buttonConfirm).performClick()
        reach(R.id.modFragment)
    }

    /**
     * Waits up to 30 s for the shown button to carry the given label, which is the sign that a
     * step finished.
     */
    private fun buttonSays(text: Int): TextView = Host.runUntil(30_000) {
        find<TextView>(R.id.buttonModDownload).takeIf { it.isShown && it.text == activity.getString(text) }
    }!!

    @Test
    fun appStartInitialisesTheAdSdkAndShowsAnOpenAdWheneverTheAppComesToTheForeground() {
        mainScreen()
        // The SDK's internal state must report itself set once the main screen is up.
        assertTrue(com.google.android.gms.internal.ads.e7_2.a().e)
        // Stopping the activity and idling a second puts the app in the background, so the restart
        // counts as a return to the foreground.
        controller.pause().stop()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val ad = v2.a_2()
        // The load time is now, well inside the four-hour window checked in the last test.
        openAd = ad
        openAdLoadTime = Date().time
        controller.restart().resume()
        // Showing consumes the open ad, which leaves the global null.
        assertNotNull("the open ad was shown", Host.runUntil(5_000) { true.takeIf { openAd == null } })
        controller.pause().stop()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The ad object that was already shown is offered again as fresh. This time it must be
        // replaced rather than kept.
        openAd = ad
        openAdLoadTime = Date().time
        controller.restart().resume()
        assertNotNull("a used ad that fails to show is dropped", Host.runUntil(5_000) { true.takeIf { openAd !== ad } })
    }

    @Test
    fun startScreenFillsItsBarInStepsThenShowsTheMainScreen() {
        // adsStopped takes the ad chain out, so only the bar's own steps can end the start screen.
        adsStopped = true
        launch()
        val bar = find<ProgressBar>(R.id.progressBarStart)
        // A value strictly between 0 and max shows the bar fills in steps, not in one jump.
        assertNotNull(Host.runUntil(10_000) { bar.progress.takeIf { it > 0 && it < bar.max } })
        reach(R.id.mainFragment)
        // The start screen stays beneath the main screen, which is why back on the main screen
        // finishes the activity instead of returning there.
        assertEquals(R.id.startFragment, navHost.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun theAdChainFallsBackFromOpenAdToInterstitialToStartApp() {
        // The flag is set so the test can see it cleared. Clearing means StartApp was reached
        // after the open ad and the interstitial.
        StartAppAd.fill = true
        mainScreen()
        assertFalse("StartApp was asked last", StartAppAd.fill)
        assertFalse("the chain, not the bar, ended the start screen", adsStopped)
    }

    @Test
    fun mainScreenListsTheServersModsWithABannerAndBackLeaves() {
        val list = mainScreen()
        val titles = Host.titles(list)
        // The titles come in the order the server returns them.
        assertEquals(listOf("Laser Rifles Pack", "Medieval Crossbows", "Water Pistols"), titles)
        // The first mod's two file entries become two GalleryLinks.
        assertEquals(2, GalleryState.galleries[0].items!!.size)
        assertTrue(find<FrameLayout>(R.id.bannerAd).getChildAt(0) is t2.g_2)
        // Back is handled by BackPressCallback, which finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedListRequestTellsTheUserAndASecondVisitUsesTheKeptList() {
        // Saved so finally can restore it for the other tests.
        val port = System.getProperty("contentserver.port")
        // Binding port 0 and closing the socket yields a free port with no listener, so the list
        // request fails to connect.
        System.setProperty("contentserver.port", ServerSocket(0).use { it.localPort }.toString())
        try {
            launch()
            reach(R.id.mainFragment)
            // Waits for any toast before checking its text.
            assertNotNull(Host.runUntil(20_000) { ShadowToast.getTextOfLatestToast() })
            assertEquals(activity.getString(R.string.loading_error), ShadowToast.getTextOfLatestToast())
            assertTrue(GalleryState.galleries.isEmpty())
            // Destroying the first activity and resetting the toasts gives the second visit a
            // clean start in the same process.
            controller.pause().stop().destroy()
            ShadowToast.reset()
            // With galleries already filled, the second visit must not ask the server. The port is
            // still dead, so a request would toast and assertNull would fail.
            GalleryState.galleries = listOf(Gallery(1, "Kept", "", "", emptyList()))
            val list = mainScreen()
            assertEquals("Kept", list.getChildAt(0).findViewById<TextView>(R.id.textViewModItemTitle)!!.text)
            assertNull(ShadowToast.getTextOfLatestToast())
        } finally {
            // Restores the saved port. System.setProperty rejects null, so the property must have
            // been set before the test.
            System.setProperty("contentserver.port", port)
        }
    }

    @Test
    fun tappingAModOrItsButtonOpensItAndEverySecondOpenShowsAnInterstitial() {
        val list = mainScreen()
        val ad = c3.a_2()
        // The ad object is planted so the test can see whether an open consumed it.
        interstitialAd = ad
        list.getChildAt(0).performClick()
        reach(R.id.modFragment)
        assertSame(GalleryState.galleries[0], GalleryState.currentGallery)
        // The first open only arms the interstitial, so opens alternate between arming and
        // showing.
        assertSame("the first open only arms the interstitial", ad, interstitialAd)
        navHost.navController.popBackStack()
        reach(R.id.mainFragment)
        // The second row is opened through its download button, which ModDownloadClickHandler
        // routes to the same item click.
        Host.runUntil(20_000) { find<RecyclerView>(R.id.recyclerViewLibrary).getChildAt(1) }!!
            .findViewById<View>(R.id.buttonModItemDownload)!!.performClick()
        reach(R.id.modFragment)
        assertSame(GalleryState.galleries[1], GalleryState.currentGallery)
        // The second open shows the ad, which consumes it.
        assertNull("the second open shows it", interstitialAd)
        interstitialAd = ad
        c3.a_2.fill = true
        // A used ad is put back and shown directly. Within 5 s a different object must take its
        // place.
        showInterstitial(activity)
        assertNotNull("a used ad that fails to show is replaced", Host.runUntil(5_000) { interstitialAd?.takeIf { it !== ad } })
    }

    @Test
    fun modScreenShowsTheModAndCancelGoesBack() {
        modScreen()
        assertEquals("Laser Rifles Pack", find<TextView>(R.id.textViewModTitle).text.toString())
        val description = find<TextView>(R.id.htmlTextViewDescription).text.toString()
        // The description is the failure message, so a mismatch prints the actual text.
        assertTrue(description, description.startsWith("Adds five glowing laser rifles"))
        assertTrue(find<FrameLayout>(R.id.bannerAd).getChildAt(0) is t2.g_2)
        // The cancel icon pops the back stack to the main screen.
        find<View>(R.id.imageViewCancel).performClick()
        reach(R.id.mainFragment)
    }

    @Test
    fun choosingAFileMarksItTogglesItAndConfirmHandsItBack() {
        modScreen()
        find<View>(R.id.buttonModDownload).performClick()
        reach(R.id.filesDialog)
        // Confirm before any choice shows choose_file and keeps the dialog open.
        find<View>(R.id.buttonConfirm).performClick()
        assertEquals(activity.getString(R.string.choose_file), ShadowToast.getTextOfLatestToast())
        // Waits until both of the first mod's file rows are laid out.
        val files = Host.runUntil(20_000) { find<RecyclerView>(R.id.recyclerViewFiles).takeIf { it.childCount == 2 } }!!
        val name = files.getChildAt(0).findViewById<TextView>(R.id.textViewFileName)!!
        val chosen = ContextCompat.getColor(activity, R.color.file_choose_color)
        // The first tap selects the row. It sets currentLink and colors the name with
        // file_choose_color.
        files.getChildAt(0).performClick()
        assertEquals("laser_rifles_v1.mcaddon", GalleryState.currentLink?.title)
        assertEquals(chosen, (name.background as android.graphics.drawable.ColorDrawable).color)
        // Tapping the same row again deselects it. currentLink goes null and the color returns to
        // file_unchoose_color.
        files.getChildAt(0).performClick()
        assertNull(GalleryState.currentLink)
        assertEquals(ContextCompat.getColor(activity, R.color.file_unchoose_color), (name.background as android.graphics.drawable.ColorDrawable).color)
        // Choosing the second row and confirming hands back its link and closes the dialog.
        files.getChildAt(1).performClick()
        find<View>(R.id.buttonConfirm).performClick()
        reach(R.id.modFragment)
        assertEquals("laser_rifles_textures.mcpack", GalleryState.currentLink?.title)
    }

    @Test
    fun theChosenFileIsDownloadedThenInstalled() {
        // Index 1 chooses laser_rifles_textures.mcpack.
        chooseAndConfirm(1)
        assertTrue(find<View>(R.id.progressBarMod).isShown)
        // check appears once the download and the install imitation are done. By then the tag
        // holds the file.
        val button = buttonSays(R.string.check)
        val file = button.tag as File
        // Comparing with the served file shows the bytes really came from the server.
        assertEquals(File("stubs/content/files/laser_rifles_textures.mcpack").readText(), file.readText())
    }

    @Test
    fun aFailedDownloadTellsTheUserAndGivesTheButtonBack() {
        modScreen()
        // start's return value serves as the base URL. No file exists at /files/missing, so the
        // download fails.
        GalleryState.currentLink = GalleryLink("missing", ContentServer.start(File("stubs/content")) + "/files/missing")
        // Setting modsTag on the mod screen's own entry triggers ModObserver just as a confirm
        // would. The value itself is ignored.
        navHost.navController.currentBackStackEntry!!.savedStateHandle.set("modsTag", "missing")
        // The label returns to download, the error toast appears and the bar is hidden, which
        // shows the failure was handled.
        buttonSays(R.string.download)
        assertEquals(activity.getString(R.string.download_error), ShadowToast.getTextOfLatestToast())
        assertFalse(find<View>(R.id.progressBarMod).isShown)
    }

    @Test
    fun checkEndsInLaunchAndEverySecondCheckOpensTheRatingDialog() {
        chooseAndConfirm(0)
        buttonSays(R.string.check).performClick()
        // The check imitation ends on launch and stays on the mod screen.
        buttonSays(R.string.launch)
        assertEquals(R.id.modFragment, navHost.navController.currentDestination?.id)
        // Setting the label back to check repeats the step without a new download. The second
        // check opens the rating dialog.
        find<TextView>(R.id.buttonModDownload).text = activity.getString(R.string.check)
        find<View>(R.id.buttonModDownload).performClick()
        reach(R.id.ratingDialog)
        // Two checks leave the show count at 2.
        assertEquals(2, AdCounters.adShowCount)
    }

    @Test
    fun launchHandsTheDownloadedFileToTheSystem() {
        chooseAndConfirm(0)
        buttonSays(R.string.check).performClick()
        buttonSays(R.string.launch).performClick()
        // nextStartedActivity returns the intent that the shadow recorded for the launch.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The authority is the package name plus .provider. The path starts with the provider's
        // downloads mapping, followed by the Download folder made in Host.prepare.
        assertEquals("content://pink.mods.guns.weapons.provider/downloads/", intent.data.toString().substringBefore("Download"))
        assertTrue(intent.data.toString().endsWith("/laser_rifles_v1.mcaddon"))
    }

    @Test
    fun ratingDialogFillsStarsUpToTheTappedOneRatesAndCancels() {
        modScreen()
        navHost.navController.navigate(R.id.action_modFragment_to_ratingDialog)
        reach(R.id.ratingDialog)
        val stars = listOf(R.id.imageViewStarFirst, R.id.imageViewStarSecond, R.id.imageViewStarThird,
            R.id.imageViewStarFourth, R.id.imageViewStarFifth).map { find<ImageView>(it) }
        // A star counts as rated when its drawable came from star_rated.
        fun rated() = stars.map { shadowOf(it.drawable).createdFromResId == R.drawable.star_rated }
        // The order mixes rises and drops, so every tap must also clear the stars above it. For
        // example, 1 after 5 leaves only the first rated.
        for (n in listOf(3, 5, 1, 4, 2)) {
            stars[n - 1].performClick()
            // List(5) { it < n } gives n trues and then falses. For n = 3 that is true, true,
            // true, false, false.
            assertEquals("star $n", List(5) { it < n }, rated())
        }
        find<View>(R.id.textViewRate).performClick()
        assertEquals("market://details?id=pink.mods.guns.weapons", shadowOf(activity).nextStartedActivity.data.toString())
        // Rate dismisses the dialog, which returns to the mod screen.
        reach(R.id.modFragment)
        navHost.navController.navigate(R.id.action_modFragment_to_ratingDialog)
        reach(R.id.ratingDialog)
        // Cancel also only dismisses, without starting an activity.
        find<View>(R.id.textViewCancel).performClick()
        reach(R.id.modFragment)
    }

    @Test
    fun openAdIsUsableForFourHoursAndTheBannerFollowsTheWidthUnderACap() {
        openAd = v2.a_2()
        // Loaded 4 h minus 1 min ago, that is 14,400,000 − 60,000 ms, so the ad is still usable.
        openAdLoadTime = Date().time - 4 * 3600 * 1000 + 60_000
        assertTrue(isAvailableNow())
        // Another 2 min back puts it 1 min past four hours, so the ad is stale.
        openAdLoadTime -= 120_000
        assertFalse(isAvailableNow())
        // The qualifiers are set before launch, so the activity sees an 800 × 400 dp screen.
        RuntimeEnvironment.setQualifiers("w800dp-h400dp")
        launch()
        val layout = FrameLayout(activity)
        // The banner goes into a detached layout that then becomes the content view, so it gets
        // measured.
        addBannerAd(activity, layout)
        activity.setContentView(layout)
        // Waits until the banner has an ad size.
        Host.runUntil(5_000) { (layout.getChildAt(0) as t2.g_2).adSize }
        val size = (layout.getChildAt(0) as t2.g_2).adSize
        // The width follows the full 800 dp screen width.
        assertEquals(800, size.width)
        // The height is not derived from the width: the cap decides it.
        assertEquals("15% of a 400 dp screen", 60, size.height)
    }
}
