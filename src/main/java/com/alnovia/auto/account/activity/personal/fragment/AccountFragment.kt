/*
 * Lists the accounts the user can manage, switching to an empty view when there are none. With
 * multiuser support, bindAdapter reads device users on an IO coroutine, drops admin, clone and
 * headless system users, then builds rows on the main thread with any guest moved to the end.
 * Otherwise it builds rows at once from partner account pairs, dropping admin and guest types.
 * onViewCreated must look up both views and set up the list before bindAdapter runs, and
 * onDestroyView cancels a pending load.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.LogHelper
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.personal.PersonalDetailsActivity
import com.alnovia.auto.account.activity.personal.adapter.AccountAdapter
import com.alnovia.auto.account.activity.personal.adapter.AccountAdapterData
import com.alnovia.auto.account.activity.personal.views.LinearSpacingItemDecoration
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.design.recyclerview.MzRecyclerView
import com.alnovia.auto.design.widget.FlymeTextView
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.alnovia.auto.user.sdk.UserData
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 账号数据管理：展示可管理的账户列表
 **/
class AccountFragment constructor() : Fragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var mRecyclerView: MzRecyclerView
    private lateinit var mEmptyView: FlymeTextView
    /**
     * Set only in the multiuser branch of bindAdapter, so it stays null on the partner path.
     */
    private var mLoadJob: Job? = null

    companion object {
        private const val TAG = "AccountFragment"
        /**
         * Android user type strings compared with UserData.userType to exclude headless system
         * users and clone profiles.
         */
        private const val USERTYPE_SYSTEM = "android.os.usertype.system.HEADLESS"
        private const val USERTYPE_CLONE = "android.os.usertype.profile.CLONE"
        fun newInstance(): AccountFragment {
            val bundle = Bundle()
            val fragment = AccountFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    private fun bindAdapter() {
        // Filled on the main thread in the multiuser branch, or directly on the calling thread in
        // the partner branch.
        val data: ArrayList<AccountAdapterData> = ArrayList()
        if (AccountCenterApplication.isSupportMultiuser()) {
            // 不走云控的账号信息
            mLoadJob = CoroutineScope(Dispatchers.IO).launch {
                GLog.d(TAG, "getAllUser start")
                val userList = FlymeUserManager.getAllUserDataList()
                val newUserList = ArrayList<UserData>()
                for (user in userList) {
                    // A user is skipped if any one condition holds, e.g. a non-admin clone profile
                    // is still dropped by its type.
                    if (user.isAdmin || user.userType == USERTYPE_CLONE
                        || user.userType == USERTYPE_SYSTEM) {
                        //过滤掉管理员、分身和系统用户（如：无头用户hidden user）
                        continue
                    }
                    newUserList.add(user)
                }
                GLog.d(TAG, "bindAdapter, userDataList: $newUserList")
                // 处理多账户UI数据
                withContext(Dispatchers.Main) {
                    var guestUser: AccountAdapterData? = null
                    newUserList.forEach {
                        // 账户类型：管理员 1，临时访客 3，访客 0，其他 2
                        val accountType = when {
                            it.isAdmin -> 1
                            it.isEphemeral -> 3
                            it.isGuest -> 0
                            else -> 2
                        }

                        val userName = it.userName
                        // The numeric user id becomes the row id, e.g. userId 10 gives "10"; the
                        // phone text stays empty for device users.
                        val accountAdapterData = AccountAdapterData(it.userId.toString(), userName,
                            "",
                            accountType)

                        // Only one guest is held: a later guest replaces an earlier one, so at
                        // most one guest row is appended after the loop.
                        if (it.isGuest) {
                            guestUser = accountAdapterData
                        } else {
                            data.add(accountAdapterData)
                        }
                    }
                    // 访客放在列表末尾
                    guestUser?.apply {
                        data.add(this)
                    }

                    // With no rows the empty view is shown, but the adapter is still attached
                    // below with the empty list.
                    if (data.size == 0) {
                        showEmptyView()
                    }
                    // The callback flag decides whether to hide the list and show the empty view;
                    // false changes nothing.
                    mRecyclerView.adapter = AccountAdapter(mRecyclerView, data) { isShowEmpty ->
                        LogHelper.e("showEmptyView : ", isShowEmpty, TAG)
                        if (isShowEmpty) {
                            showEmptyView()
                        }
                    }
                }
            }
        } else {
            // 走云控的账号信息
            val accountInfoList = FlymeAccountManager.getAllPartnerAccountInfoList()
            accountInfoList.forEach {
                // Entries with an empty id or the id "-1" are skipped; return@forEach only moves
                // on to the next entry.
                if (it.first.isEmpty() || it.first == "-1") {
                    GLog.w(TAG, "bindAdapter, accountInfo.first: ${it.first}")
                    return@forEach
                }
                if (it.second.isNullOrEmpty()) {
                    GLog.w(TAG, "bindAdapter, accountInfo.second: ${it.second}")
                    return@forEach
                }
                // it.second is non-null past the check above; the type is computed again when the
                // row is built.
                val accountType = PartnerAccountManager.getAccountType(it.second!!)
                if (PartnerAccountManager.isAdminAccount(accountType) || PartnerAccountManager.isGuestAccount(
                        accountType
                    )
                ) {
                    GLog.d(TAG, "bindAdapter, filter admin and guest")
                    return@forEach
                }
                val accountNickname = PartnerAccountManager.getAccountNickname(it.second!!)
                val accountPhoneText = PartnerAccountManager.getAccountPhoneText(it.second!!)
                GLog.d(TAG, "bindAdapter, filter phone${it.second!!}")
                data.add(
                    AccountAdapterData(
                        it.first, accountNickname,
                        accountPhoneText,
                        PartnerAccountManager.getAccountType(it.second!!)
                    )
                )
            }
            if (data.size == 0) {
                showEmptyView()
            }
            mRecyclerView.adapter = AccountAdapter(mRecyclerView, data) { isShowEmpty ->
                LogHelper.e("showEmptyView : ", isShowEmpty, TAG)
                if (isShowEmpty) {
                    showEmptyView()
                }
            }
        }
    }

    private fun initRecyclerView() {
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.layoutManager = layoutManager
        // Row spacing comes from the accounts_spacing dimension, converted to whole pixels.
        val linearSpacingItemDecoration = LinearSpacingItemDecoration(
            resources.getDimensionPixelOffset(
                R.dimen.accounts_spacing
            )
        )
        mRecyclerView.addItemDecoration(linearSpacingItemDecoration)
    }

    /**
     * 显示空View
     */
    private fun showEmptyView() {
        // One-way switch: nothing in this class makes the list visible again.
        mRecyclerView.visibility = View.GONE
        mEmptyView.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_accounts_manager,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be PersonalDetailsActivity, or this cast throws ClassCastException.
        val activity =  activity as PersonalDetailsActivity
        val title = this@AccountFragment.getString(R.string.account_data_management)
        activity.changeRootLayout(false, true, title)
        activity.updateRightType("other")
        mRecyclerView = view.findViewById(R.id.accounts_manager_recyclerview)

        mEmptyView = view.findViewById(R.id.empty_view)
        // Both views must be assigned before these calls, which read the lateinit fields; the
        // layout manager is set before any adapter.
        initRecyclerView()
        bindAdapter()
    }

    override fun onDestroyView() {
        // Cancelling keeps a load still in progress from going on to touch views that no longer
        // exist.
        mLoadJob?.cancel()
        mLoadJob = null
        super.onDestroyView()
    }
}
