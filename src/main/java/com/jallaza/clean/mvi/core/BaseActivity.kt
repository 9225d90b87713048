/*
 * Generic MVI activity base: onCreate inflates the view binding, sets it as content, obtains the
 * view model, wires up collection and then calls onReady. When the view model is a BaseViewModel,
 * its state flow goes to renderState and its single events go to handleEvent. Each runs in its own
 * coroutine that restarts whenever the activity reaches STARTED and is cancelled when it drops
 * below that state. Subclasses supply the binding, view model, rendering and event handling.
 */
package com.jallaza.clean.mvi.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding, I : BaseIntent, S : BaseState, E : BaseEvent, VM : ViewModel> : AppCompatActivity() {

    var binding : VB? = null
    var viewModel : VM? = null

    abstract fun inflateBinding() : VB

    abstract fun provideViewModel(): VM


    private fun bindViewModel() {
        val vm = viewModel;
        // A view model that is not a BaseViewModel gets no collectors, so renderState and
        // handleEvent are never called for it.
        if (vm is BaseViewModel<*,*,*>) {
            (vm as? BaseViewModel<I, S, E>)?.let { mvm ->
                val minActiveState = Lifecycle.State.STARTED
                // Collect state and events only while the activity is at least STARTED
                mvm.stateFlow?.let { stateFlow ->
                    lifecycleScope.launch {
                        repeatOnLifecycle(minActiveState) {
                            GLog.d("CollectIn", "Start collecting ${this@BaseActivity} $minActiveState...")
                            stateFlow.collect {
                                renderState(it)
                            }
                        }
                    }
                }

                // Events get a separate coroutine, so both flows are collected side by side.
                mvm.singleEvent?.let { singleEvent ->
                    lifecycleScope.launch {
                        repeatOnLifecycle(minActiveState) {
                            GLog.d("CollectIn", "Start collecting ${this@BaseActivity} $minActiveState...")
                            singleEvent.collect {
                                handleEvent(it)
                            }
                        }
                    }
                }
            }

        }
    }


    abstract fun renderState(state : S)

    abstract fun handleEvent(event: E)


    open fun onReady() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        binding?.also {setContentView(it.root)}
        // The view model must be assigned before bindViewModel reads it; with the steps reversed,
        // nothing would be collected.
        viewModel = provideViewModel()

        bindViewModel()

        // onReady runs last, after the content view and collectors are set up.
        onReady()

    }
}
