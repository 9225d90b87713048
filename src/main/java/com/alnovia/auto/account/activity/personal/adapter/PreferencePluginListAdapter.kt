/*
 * Lists preference profiles as state buttons and keeps a loading state on the profile being
 * switched to. The switching flag lives in the companion object, so every instance of this adapter
 * shares it. startSwitch and endSwitch set that flag and rewrite the item flags, and setData
 * re-marks the selected item as switching while a switch is in progress. The click handler checks
 * gear and speed before changing the selection and calling switchPreference.
 */
package com.alnovia.auto.account.activity.personal.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnovia.auto.account.R
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.account.systemui.toastInSystemUI
import com.alnovia.auto.design.view.setEnabledWithAlpha
import com.alnovia.auto.design.widget.FlymeStateButton
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog

class PreferencePluginListAdapter : RecyclerView.Adapter<PreferencePluginListAdapter.ProfileListViewHolder>() {
    private val data = ArrayList<PreferenceData>()

    class ProfileListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var profileName: FlymeStateButton = itemView.findViewById(R.id.profile_name)
    }

    companion object{
        const val SWITCH_TIMEOUT = 5000L
        const val TAG = "PreferenceListAdapter"
        var isSwitching = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun startSwitch(position: Int) {
        isSwitching = true
        // Items are matched by their position field, so the selected item is also the one that
        // shows the spinner.
        data.forEach {
            it.isSelect = it.position == position
            it.isSwitching = it.position == position
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun endSwitch() {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_edit_profile, parent, false)
        return ProfileListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileListViewHolder, position: Int) {
        val itemData = data[position]
        GLog.i(TAG, "onBindViewHolder:$position isSwitching:$isSwitching  -->$itemData")
        // While a switch is running, the target item shows a spinner with no text, and the rest
        // keep their names but are disabled and faded. Activation is set below from isSelect in
        // every case.
        if (isSwitching) {
            if (itemData.isSwitching) {
                holder.profileName.setLoading(true)
                holder.profileName.text = ""
            } else {
                holder.profileName.setLoading(false)
                holder.profileName.text = itemData.profileName
                holder.profileName.setEnabledWithAlpha(false, false)
            }
        } else {
            holder.profileName.setEnabledWithAlpha(true)
            holder.profileName.text = itemData.profileName
            holder.profileName.setLoading(false)

        }

        holder.profileName.isActivated = itemData.isSelect
        holder.profileName.setOnClickListenerEx {
            GLog.i(TAG, "click")
            // The checks run in order: outside park gear, then under the speed limitation. Each
            // one only shows a system UI toast, and the null-safe context skips the toast if the
            // view has none.
            if (!FlymeUserManager.isParkGear()) {
                it.context?.let { context ->
                    toastInSystemUI(context, context.getString(R.string.non_park_gear_toast))
                }
            } else if (FlymeUserManager.isVehicleSpeedLimitation()) {
                it.context?.let { context ->
                    toastInSystemUI(context, context.getString(R.string.profile_switch_speed_limit_tip))
                }
            } else {
                GLog.i(TAG, "setOnClickListener isSwitching result: $isSwitching position : $position")
                if (isSwitching) {
                    // During a switch, only a tap on the selected item counts: it ends the switch
                    // and requests that profile again. When no item is selected, the fallback is
                    // position 0.
                    val selectPosition = data.find { item -> item.isSelect }?.position ?: 0
                    GLog.i(TAG, "selectPosition:$selectPosition")
                    if (itemData.position == selectPosition) {
                        endSwitch()
                        FlymeUserManager.switchPreference(selectPosition)
                    } else {
                        GLog.i(TAG, "do nothing")
                    }
                } else {
                    // Outside a switch, a tap only moves the selection, with no loading state,
                    // before requesting the new profile.
                    switchItem(itemData.position)
                    FlymeUserManager.switchPreference(itemData.position)
                }
            }

        }
    }

    override fun getItemCount() = data.size

    fun setData(data: List<PreferenceData>) {
        // The incoming items are changed in place. If a switch is running, each selected item is
        // also flagged as switching, so the spinner survives a data refresh.
        data.forEach {
            if(it.isSelect && isSwitching){
                it.isSwitching = true
            }
        }
        // The items are copied into the adapter's own list, so later additions or removals in the
        // caller's list are not shown until setData is called again.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
