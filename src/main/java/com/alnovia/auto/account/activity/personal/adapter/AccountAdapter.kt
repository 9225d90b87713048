/*
 * Shows one row per account in a RecyclerView, loads each avatar in a coroutine, and lets the user
 * delete an account or clear guest data through a confirmation dialog. The list passed in is
 * shared and changed in place: a confirmed delete removes the entry, notifies the adapter, then
 * tells the listener whether the list is now empty. A guest row (accountType 0) is never removed;
 * its data is cleared and its delete button is disabled through the item's delEnable flag.
 * Deletion and avatar lookup go through the user service when multiuser is supported, and through
 * the account managers otherwise.
 */
package com.alnovia.auto.account.activity.personal.adapter

import android.content.DialogInterface
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.core.graphics.drawable.toBitmap
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.helper.getDefaultAccountIcon
import com.alnovia.auto.account.helper.onWipeDataEven
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.common.bitmap.getCircleDrawable
import com.alnovia.auto.common.string.interceptionByByteSize
import com.alnovia.auto.design.dialog.AlertDialog
import com.alnovia.auto.design.recyclerview.MzRecyclerView
import com.alnovia.auto.design.view.setEnabledWithAlpha
import com.alnovia.auto.design.widget.FlymeStateButton
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.geely.di.ViewEntryPoint
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AccountAdapter (
    private val recyclerView: MzRecyclerView,
    private val accountAdapterDataList: ArrayList<AccountAdapterData>,
    private val listener: (isEmpty: Boolean) -> Unit
): RecyclerView.Adapter<AccountAdapter.UserViewHolder>() {
    /**
     * Main-thread scope shared by every avatar load that bindHeadIcon starts;
     * onDetachedFromRecyclerView cancels it.
     */
    private val mainScope: CoroutineScope = MainScope()

    companion object{
        private const val TAG: String = "AccountAdapter"

        /**
         * 限制昵称字节数为32字节
         */
        private const val MAX_ACCOUNT_NAME_LENGTH = 32
    }

    class UserViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var iconView: AppCompatImageView = itemView.findViewById(R.id.adapter_user_head_icon)
        var userNameTv: AppCompatTextView = itemView.findViewById(R.id.adapter_user_name_tv)
        var deleteTv: FlymeStateButton = itemView.findViewById(R.id.adapter_user_delete)
        var phoneTv: AppCompatTextView = itemView.findViewById(R.id.adapter_user_phone_tv)

        /**
         * In multiuser mode the phone field is hidden on every holder, although onBindViewHolder
         * still sets its text.
         */
        init {
            if (AccountCenterApplication.isSupportMultiuser()) {
                phoneTv.visibility = View.GONE
            }
        }

    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val data = accountAdapterDataList[position]
        bindHeadIcon(holder, data)
        holder.userNameTv.ellipsize = TextUtils.TruncateAt.END

        holder.phoneTv.text = data.accountPhone
        // accountType 0 marks the guest space: its button reads as clear rather than delete, and
        // its name is a fixed string instead of accountName.
        if (data.accountType == 0) {
            holder.deleteTv.text = AccountCenterApplication.sContext.getText(R.string.clear_account_btn).toString()
            holder.userNameTv.text = AccountCenterApplication.sContext.getText(R.string.guest_space).toString()
        } else {
            holder.deleteTv.text = AccountCenterApplication.sContext.getText(R.string.delete_account_btn1).toString()
            holder.userNameTv.text = data.accountName
        }

        val applicationContext = holder.deleteTv.context.applicationContext
        holder.deleteTv.setEnabledWithAlpha(data.delEnable)
        holder.deleteTv.setOnClickListenerEx { view: View ->
            if (!data.delEnable) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListenerEx
            }
            var accountName = if (data.accountType == 0) {
                view.context.resources.getString(R.string.guest_space)
            } else {
                // The name is cut by byte size, not character count, to at most
                // MAX_ACCOUNT_NAME_LENGTH bytes before it goes into the dialog title.
                interceptionByByteSize(data.accountName, MAX_ACCOUNT_NAME_LENGTH)
            }
            val title = view.context.resources.getString(R.string.delete_account_dialog_title, accountName)
            val tip = view.context.resources.getString(R.string.delete_account_dialog_tip)
            val alertDialog: AlertDialog = AlertDialog.Builder(
                view.context, 2131821210
            )
                .setTitle(title)
                .setMessage(tip)
                .setPositiveButton(
                    view.context.resources.getString(R.string.delete_account_dialog_btn_delete)
                ) { dialogInterface: DialogInterface, i: Int ->
                    onWipeDataEven()
                    // Deletion counts as done only when the user service answers 200 in multiuser
                    // mode, or when removeAccountData returns true otherwise. An exception leaves
                    // isDel false, and the list stays as it was.
                    var isDel = false
                    if (AccountCenterApplication.isSupportMultiuser()) {
                        try {
                            val response = FlymeUserManager.removeUser(data.accountId)
                            if (response.first != 200) {
                                GLog.e(TAG, "delete user error, ${response.second}")
                            }
                            isDel = response.first == 200
                        } catch (e: Exception) {
                            LogHelper.logError("delete user error, ", e.message, TAG)
                        }
                    } else {
                        isDel = FlymeAccountManager.removeAccountData(data.accountId)
                    }

                    if (isDel) {
                        // The position is read from the holder's view when the dialog is
                        // confirmed, not taken from the bind-time position, which earlier removals
                        // can shift.
                        val index = recyclerView.getChildAdapterPosition(holder.itemView)
                        if (data.accountType == 0) {
                            // The guest row stays in the list. Setting delEnable to false and
                            // rebinding greys out its button, so the next click only records
                            // analytics.
                            data.delEnable = false
                            notifyItemChanged(index)
                            FlymeToast.makeText(
                                holder.deleteTv.context,
                                view.context.resources.getString(R.string.clear_guest_data_success),
                                1
                            ).show()
                        } else {
                            // The item is removed from the shared list before notifyItemRemoved,
                            // so getItemCount already matches the change that RecyclerView is told
                            // about.
                            accountAdapterDataList.removeAt(index)
                            notifyItemRemoved(index)

                            // Emptiness is reported only after a non-guest removal. For example,
                            // deleting the only account in the list passes true.
                            listener(accountAdapterDataList.size == 0)
                        }
                    }

                }
                .setNegativeButton(
                    view.context.resources.getString(R.string.delete_account_dialog_btn_retain)
                ) { dialogInterface: DialogInterface?, i: Int -> }
                .setOnCancelListener { dialogInterface: DialogInterface -> }
                .create()
            alertDialog.show()
            // 提示语颜色特殊处理
            val message = alertDialog.messageView
            message.setTextColor(
                view.context.getColor(R.color.delete_account_hint_color)
            )

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Registers a styling callback for the delete button with the view repository from the
        // Hilt entry point. The callback sets white content and the delete background colour. The
        // guest row gets the clear text; every other row gets a trash icon and empty text.
        EntryPointAccessors.fromApplication<ViewEntryPoint>(
            applicationContext,
            ViewEntryPoint::class.java
        ).viewRepository.adapter(holder.deleteTv, -1) { v: FlymeStateButton, type: Int ->
            GLog.d(
                TAG,
                "~: accountType:" + data.accountType
            )
            v.setContentColor(ContextCompat.getColor(applicationContext, com.alnovia.auto.design.R.color.fa_fix_white_l0))
            if (data.accountType == 0) {
                holder.deleteTv.text =
                    AccountCenterApplication.sContext.getText(R.string.clear_account_btn)
                        .toString()
                v.setText(applicationContext.getText(R.string.clear_account_btn).toString())
            } else {
                val drawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_trash)
                GLog.d(TAG, "~: $drawable")
                if (drawable != null) {
                    v.setIcon(drawable)
                }
                v.setText("")
            }
            v.setBgColor(ContextCompat.getColor(applicationContext, R.color.del_bg_color))
        }
    }

    private fun bindHeadIcon(holder: UserViewHolder, accountAdapterData: AccountAdapterData) {
        // The tag identifies the item this load is for. Rebinding the holder to another item
        // replaces the tag, and the check at the end of the coroutine compares it by identity.
        holder.iconView.tag = accountAdapterData
        mainScope.launch {
            var icon: Bitmap? = null
            // In multiuser mode the guest icon comes from a drawable resource, and other users'
            // icons come from the user service by numeric id. A non-numeric accountId throws
            // inside the try and leaves icon null.
            if (AccountCenterApplication.isSupportMultiuser()) {
                try {
                    if(accountAdapterData.accountType == 0){
                        val drawable = ResourcesCompat.getDrawable(AccountCenterApplication.sContext.resources, R.drawable.ic_guest_user, null)
                        if (drawable != null) {
                            // 转换为 Bitmap
                            icon = drawable.toBitmap()
                        }
                    }else{
                        icon = FlymeUserManager.getUserIcon(accountAdapterData.accountId.toInt())
                    }
                } catch (e: Exception) {
                    LogHelper.logError("delete user error, ", e.message, TAG)
                }
            } else {
                // Without multiuser support, the icon is looked up from the partner account record
                // for this id.
                val account = PartnerAccountManager.getAccountInfo(accountAdapterData.accountId)
                icon = PartnerAccountManager.getAccountIconAsync(account)
            }
            // Any failed or empty lookup falls back to the app's default account icon.
            if (icon == null) {
                icon = getDefaultAccountIcon(AccountCenterApplication.sContext)
            }
            // If even the default icon is null, the view keeps whatever image it had. A load for
            // data the row no longer shows is dropped.
            if (icon != null && holder.iconView.tag === accountAdapterData) {
                holder.iconView.setImageDrawable(getCircleDrawable(AccountCenterApplication.sContext, icon))
            }
        }
    }

    override fun getItemCount(): Int {
        return accountAdapterDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_user_manager, parent, false)
        return UserViewHolder(view)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancelling stops pending avatar loads, so they no longer write into views after the
        // adapter leaves its RecyclerView.
        mainScope.cancel()
    }
}
