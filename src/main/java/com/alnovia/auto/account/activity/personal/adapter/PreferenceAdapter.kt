/*
 * Shows preference profiles as a row of text buttons and switches the active preference when one
 * is tapped. onBindViewHolder styles each row from its isSelect flag and attaches a click handler.
 * A tap outside park gear only shows a toast. A tap in park gear goes through chooseProfile, which
 * rewrites every selection flag, redraws the list and asks FlymeUserManager to switch.
 */
package com.alnovia.auto.account.activity.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.alnovia.auto.account.R
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.user.sdk.FlymeUserManager

class PreferenceAdapter(val data: MutableList<PreferenceData>) :
    RecyclerView.Adapter<PreferenceAdapter.ProfileViewHolder>() {

    class ProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapterItemProfile: TextView = itemView.findViewById(R.id.adapter_item_profile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_profile, parent, false)
        return ProfileViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val itemData = data[position]

        holder.adapterItemProfile.text = itemData.profileName
        val context = holder.adapterItemProfile.context
        // Selected rows use the activated button background with white text, and all others use
        // the normal background with the module's default profile color.
        if (itemData.isSelect) {
            holder.adapterItemProfile.setBackgroundResource(com.alnovia.auto.design.R.drawable.fa_bg_simple_button_activated)
            holder.adapterItemProfile.setTextColor(context.getColor(com.alnovia.auto.design.R.color.fa_fix_white_l1))
        } else {
            holder.adapterItemProfile.setBackgroundResource(com.alnovia.auto.design.R.drawable.fa_bg_simple_button_normal)
            holder.adapterItemProfile.setTextColor(context.getColor(R.color.profile_default_color))
        }

        holder.itemView.setOnClickListenerEx {
            if (!FlymeUserManager.isParkGear()) {
                FlymeToast.makeText(it.context, R.string.profile_switch_no_park_tip, Toast.LENGTH_LONG).show()
            } else {
                chooseProfile(position, itemData)
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Selection is marked by adapter index, so tapping index 1 in a three-item list leaves the
     * flags false, true, false. The switch request uses the item's own position field instead.
     */
    private fun chooseProfile(position: Int, data: PreferenceData) {
        this.data.forEachIndexed { index, profileAdapterData ->
            profileAdapterData.isSelect = index == position
        }
        notifyDataSetChanged()
        FlymeUserManager.switchPreference(data.position)
    }


}
