package com.dravorio.tropale.view.start

import ads.manager.AdConfig
import ads.manager.OpenAdFlowCallback
import ads.manager.adsStopped
import ads.manager.loadOpenAd
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import pink.mods.guns.weapons.databinding.FragmentStartBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pink.mods.guns.weapons.R

class StartFragment : Fragment() {
    private lateinit var binding: FragmentStartBinding

    companion object {
        fun navigateToMain(fragment: StartFragment) {
            // findNavController throws once the fragment is detached, so late callbacks skip
            // navigation instead.
            if (fragment.isAdded) {
                fragment.findNavController().navigate(R.id.action_startFragment_to_mainFragment)
            }
        }
    }

    private var adLoaded = false
    private val scope = SupervisorJob()

    /** создание фрагмента */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_start, container, false).apply {
            binding = FragmentStartBinding.bind(this)
        }
    }

    /** при уничтожении экрана отменяем корутины процесса загрузки */
    override fun onDestroyView() {
        scope.cancel()
        super.onDestroyView()
    }

    /** после создания экрана выстраиваем процесс показа рекламы*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        loadOpenAd(
            activity,
            OpenAdFlowCallback(
                { adLoaded = true },
                activity,
                { navigateToMain(this) }
            )
        )
        showLoadingProcess()
    }

    /** запуск процесса загрузки
     *
     * вычисление рандомного времени загрузки
     * и размера шага прогрессбара
     * корутина ждет один шаг и увеличивает прогресс,
     * затем рекурсивно запускает следующий шаг
     *
     * при достижении значения макс прогресса, если реклама
     * не загрузилась, вызываем приостановку показа реклам и переход в основной фрагмент*/
    private fun showLoadingProcess() {
        val duration = AdConfig.delayRange.random()
        val steps = AdConfig.countRange.random()
        // Both divisions truncate. For example, 3000 ms over 20 steps waits 150 ms per step, and a
        // bar max of 100 adds 5 per step. The loop ends only if 0 < steps ≤ bar max.
        val pause = duration / steps
        val progressBarStep = binding.progressBarStart.max / steps

        // The wait runs on Default and only the progress update returns to Main. Each step
        // launches a new coroutine under scope, so the stack does not grow and cancelling scope
        // stops the chain.
        CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.Default) {
            delay(pause)
            withContext(Dispatchers.Main) {
                binding.progressBarStart.progress += progressBarStep
                if (binding.progressBarStart.progress < binding.progressBarStart.max) {
                    showLoadingProcess()
                } else {
                    // If the ad has loaded, this branch does nothing and navigation is left to the
                    // ad callback.
                    if (!adLoaded){
                        adsStopped = true
                        navigateToMain(this@StartFragment)
                    }
                }
            }
        }
    }
}
