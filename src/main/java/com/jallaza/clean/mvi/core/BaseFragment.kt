/*
 * Provides an abstract fragment that inflates a view binding, obtains a view model once the view
 * exists, and forwards the model's state and one-off events to subclass callbacks. onCreateView
 * calls inflateBinding. onViewCreated then calls provideViewModel, bindViewModel and onReady in
 * that order, so viewModel is already set inside onReady. Both flows are collected only while the
 * view lifecycle is at least STARTED. Several lifecycle overrides also report to
 * FragmentTrackHelper.
 */
package com.jallaza.clean.mvi.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.launch

/**
 * Fragment 基类
 * 1. 自动绑定
 * 2. State 订阅，Event 处理
 */
abstract class BaseFragment<VB : ViewBinding, I : BaseIntent, S : BaseState, E : BaseEvent, VM : ViewModel> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; subclasses must not use it after the
     * view is destroyed.
     */
    var binding: VB? = null

    var viewModel: VM? = null

    abstract fun inflateBinding(): VB

    abstract fun provideViewModel(): VM

    abstract fun renderState(state: S)

    abstract fun handleEvent(event: E)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding()
        return binding?.root
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before bindViewModel, which reads this field; it runs again each time
        // the view is recreated.
        viewModel = provideViewModel()
        bindViewModel()
        onReady()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    open fun onReady() {}

    /**
     * If viewModel is not a BaseViewModel, the safe cast yields null and no subscriptions are
     * made.
     */
    private fun bindViewModel() {
        (viewModel as? BaseViewModel<I, S, E>)?.let { vm ->
            val minActiveState = Lifecycle.State.STARTED

            // 1. 在 STARTED 状态下收集状态流 (stateFlow) 并重绘 UI
            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels collection when the view drops below STARTED and
                // restarts it on return. Because StateFlow replays its current value, renderState
                // runs again with the latest state after each restart.
                viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
                    GLog.d("CollectIn", "Start collecting ${this@BaseFragment} $minActiveState...")
                    vm.stateFlow.collect { latest ->
                        renderState(latest)
                    }
                }
            }

            // 2. 监听单次事件 (singleEvent，例如弹 Toast、跳转页面)
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
                    GLog.d("CollectIn", "Start collecting ${this@BaseFragment} $minActiveState...")
                    // Events sent while nothing is collecting wait in the view model's buffered
                    // channel and are delivered once collection resumes. Each event reaches only
                    // one collector.
                    vm.singleEvent.collect { event ->
                        handleEvent(event)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy held by the binding, because the fragment can outlive its
        // view.
        binding = null
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
