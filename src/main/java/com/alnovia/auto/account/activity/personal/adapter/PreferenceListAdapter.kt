/*
 * Lists preference profiles as state buttons and runs a switch with a loading state. The loading
 * state ends either through an endSwitch call or through a timeout. A tap calls startSwitch, which
 * marks the chosen item as selected and switching, redraws the list and schedules mRunnable on the
 * main looper. endSwitch cancels that runnable and clears every switching flag. onBindViewHolder
 * reads the adapter-wide isSwitching flag together with each item's flags to choose how every
 * button looks.
 */
package com.alnovia.auto.account.activity.personal.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.alnovia.auto.account.R
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.design.view.setEnabledWithAlpha
import com.alnovia.auto.design.widget.FlymeStateButton
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog

class PreferenceListAdapter(private val data: MutableList<PreferenceData>) :
    RecyclerView.Adapter<PreferenceListAdapter.ProfileListViewHolder>() {
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Runs SWITCH_TIMEOUT (15000 ms) after startSwitch and ends the switch only if it is still in
     * progress.
     */
    private val mRunnable = Runnable {
        if (isSwitching) {
            endSwitch()
        }
    }

    class ProfileListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var profileName: FlymeStateButton = itemView.findViewById(R.id.profile_name)
    }

    companion object{
        const val SWITCH_TIMEOUT = 15000L
        const val TAG = "PreferenceListAdapter"
    }

        private var isSwitching = false
    @SuppressLint("NotifyDataSetChanged")
    fun startSwitch(position: Int) {
        isSwitching = true
        // Items are matched by their position field, not by list index, so the same item gets both
        // the selected and the switching flag.
        data.forEach {
            it.isSelect = it.position == position
            it.isSwitching = it.position == position
        }
        notifyDataSetChanged()
        mHandler.postDelayed(mRunnable, SWITCH_TIMEOUT)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun endSwitch() {
        // Removing the pending timeout first keeps a late mRunnable from firing after the switch
        // has already ended.
        mHandler.removeCallbacks(mRunnable)
        isSwitching = false
        data.forEach {
            it.isSwitching = false
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun switchItem(position: Int) {
        data.forEach {
            it.isSelect = it.position == position
        }
        notifyDataSetChanged()
    }

    fun getData(): MutableList<PreferenceData> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_edit_profile, parent, false)
        return ProfileListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileListViewHolder, position: Int) {
        val itemData = data[position]
        // While a switch is running, the switching item shows a spinner with no text, and every
        // other button is disabled and faded. Activation here follows isSwitching, not isSelect.
        if (isSwitching) {
            if (itemData.isSwitching) {
                holder.profileName.setLoading(true)
                holder.profileName.text = ""
            } else {
                holder.profileName.setEnabledWithAlpha(false)
            }
            holder.profileName.isActivated = itemData.isSwitching
        } else {
            holder.profileName.setEnabledWithAlpha(true)
            holder.profileName.text = itemData.profileName
            holder.profileName.setLoading(false)
            holder.profileName.isActivated = itemData.isSelect

            holder.profileName.setOnClickListenerEx {
                // Under the speed limitation a tap only shows a toast, built on a
                // ContextThemeWrapper around the view's context and theme.
                if (FlymeUserManager.isVehicleSpeedLimitation()) {
                    val context = holder.profileName.context
                    FlymeToast(ContextThemeWrapper(context, context.theme), R.string.profile_switch_speed_limit_tip).apply {
                        duration = Toast.LENGTH_LONG
                        show()
                    }
                } else {
                    GLog.i(TAG, "setOnClickListenerEx isSwitching result: $isSwitching position : $position")
                    // isSwitching is read when the tap happens, so a tap during a switch ends it
                    // and a tap otherwise starts one. Either way, the item's position is then sent
                    // to switchPreference.
                    if (isSwitching) {
                        endSwitch()
                    } else {
                        startSwitch(itemData.position)
                    }
                    FlymeUserManager.switchPreference(itemData.position)
                }
            }
        }
    }

    override fun getItemCount() = data.size
}
