/*
 * Lists cities from the city API, sorted by letter, and the SideBar scrolls the list to the first
 * city of a tapped letter. Tapping a city only marks it and shows its name. Confirm saves it
 * through UserService, posts "action_refresh_city" on the bus and closes the dialog. In forced
 * mode the dialog cannot be cancelled and has no close button unless the city list fails to load.
 * The listener set through listenerResult runs from onDestroy, however the dialog ended.
 */
package com.evvitec.resource.city

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.showView
import com.evvitec.resource.api.cityApi
import com.evvitec.resource.databinding.ResourceDialogCitySelectorBinding
import com.evvitec.resource.model.City
import com.evvitec.wshelper.router.service.UserService
import com.syvora.bus.BusUtils
import kotlinx.coroutines.launch

/**
 * 选择所在城市：按拼音首字母排列，右侧字母条跳转；确认后保存到用户信息并通知刷新
 */
class CitySelectorDialog :
    BaseDialogFragment<BaseViewModel, ResourceDialogCitySelectorBinding>(ResourceDialogCitySelectorBinding::inflate) {

    override val mViewModel: BaseViewModel by viewModels()

    /**
     * This is false when no arguments were set, so a dialog built without newInstance behaves as
     * not forced.
     */
    private val forceSelect by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean("forceSelect") ?: false }

    private var selected: City? = null
    private var resultListener: (() -> Unit)? = null

    private val adapter = CityAdapter {
        selected = it
        binding.actvArea.text = it.name
    }

    fun listenerResult(listener: () -> Unit) {
        resultListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = !forceSelect
        binding.acivClose.showView(!forceSelect)
        binding.acivClose.onClick { dismissAllowingStateLoss() }
        binding.actvArea.text = UserService.get().loginUser.city
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvCityList.layoutManager = layoutManager
        binding.rvCityList.adapter = adapter
        binding.actvQueryBtn.onClick {
            // Confirm does nothing until a city has been tapped; the city name shown from the
            // user's profile at open is not saved again.
            val city = selected ?: return@onClick
            UserService.get().updateCityName(city.name)
            BusUtils.post("action_refresh_city")
            dismissAllowingStateLoss()
        }
        lifecycleScope.launch {
            val result = runCatching { cityApi.getCityList().data }
            // A failed load would leave a forced dialog with no cities and no way out, so it
            // becomes cancellable and shows its close button.
            if (result.isFailure) {
                isCancelable = true
                binding.acivClose.showView(true)
            }
            // On failure the list is empty. Sorting by letter keeps each letter's cities together,
            // so indexOfFirst below finds the start of each group.
            val cities = result.getOrNull().orEmpty().sortedBy { it.letter }
            adapter.submitList(cities)
            binding.sbCharList.letters = cities.map { it.letter }.distinct()
            binding.sbCharList.onLetterChanged = { letter ->
                val index = cities.indexOfFirst { it.letter == letter }
                if (index >= 0) layoutManager.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destruction, whether the dialog was confirmed, closed or cancelled, not
        // only after a city was saved.
        resultListener?.invoke()
    }

    companion object {
        @JvmStatic
        fun newInstance(forceSelect: Boolean = false) = CitySelectorDialog().apply {
            arguments = Bundle().apply { putBoolean("forceSelect", forceSelect) }
        }
    }
}
