/*
 * Shows the app version and two entries that open the service agreement and the privacy policy.
 * Setup runs from onViewCreated in a fixed order: set the host activity's title bar, look up the
 * views, attach click listeners, then fill in the version and mark each entry "updated" when
 * PrivacyHelper reports a pending version for its key, "up" or "pp". Clicking an entry opens its
 * page and, if it was flagged, saves the flag as false and clears the marker. The lifecycle
 * overrides forward their events to the analytics tracking helpers.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.personal.PersonalDetailsActivity
import com.alnovia.auto.account.helper.PrivacyHelper
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.account.helper.startPrivacyPolicyActivity
import com.alnovia.auto.account.helper.startServiceAgreementActivity
import com.alnovia.auto.common.system.getAppVersionName
import com.alnovia.auto.design.widget.FlymeListItemView
import com.alnovia.auto.sdk.policy.util.PolicySdkToolsUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 关于
 */
class AboutFragment : Fragment(), View.OnClickListener {
    /**
     * These lateinit views are assigned only in initWidget, so reading them before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mTvVersion: TextView
    private lateinit var mAgreementItem: FlymeListItemView
    private lateinit var mPolicyItem: FlymeListItemView

    companion object {
        fun newInstance(): AboutFragment {
            // An empty Bundle is attached as arguments, and the fragment never reads any.
            val args = Bundle()
            val fragment = AboutFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val views = inflater.inflate(R.layout.fragment_about, container, false)
        return views
    }

    /**
     * 绑定监听
     */
    private fun bindListener() {
        mAgreementItem.setOnClickListenerEx(this)
        mPolicyItem.setOnClickListenerEx(this)
    }

    /**
     * 初始化控件
     */
    private fun initWidget(view: View) {
        mTvVersion = view.findViewById(R.id.about_version_tv)
        mAgreementItem = view.findViewById(R.id.about_agreement_item)
        mPolicyItem = view.findViewById(R.id.about_policy_item)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On every configuration change, PolicySdkToolsUtils is asked to close its web view
        // dialog.
        PolicySdkToolsUtils.closeWebViewDialog()
    }


    /**
     * 查询版本号
     */
    private fun updateInfo() {
        // If the fragment is detached, context is null and no text is updated.
        context?.also { context ->
            val versionText = getString(R.string.about_version)
            val version = getAppVersionName(context, context.packageName)
            // about_version is used as a format pattern, so the version name fills its first
            // format specifier.
            mTvVersion.text = String.format(versionText, version)

            val updateText = getString(R.string.content_updated)
            // The description is set only when flagged; otherwise the layout's default text stays.
            if (PrivacyHelper.hasPolicyVersion(context, "up")) {
                mAgreementItem.setDesc(updateText)
            }

            if (PrivacyHelper.hasPolicyVersion(context, "pp")) {
                mPolicyItem.setDesc(updateText)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v?.id == R.id.about_agreement_item) {
            context?.also { context ->
                startServiceAgreementActivity(context)
                // The page is started first, then the pending flag is saved as false and the
                // description emptied, so the marker is gone when the user returns.
                if (PrivacyHelper.hasPolicyVersion(context, "up")) {
                    PrivacyHelper.savePolicyVersionStatus(
                        context,
                        "up",
                        false
                    )
                    mAgreementItem.setDesc("")
                }
            }
        } else if (v?.id == R.id.about_policy_item) {
            context?.also { context ->
                startPrivacyPolicyActivity(context)
                if (PrivacyHelper.hasPolicyVersion(context, "pp")) {
                    PrivacyHelper.savePolicyVersionStatus(
                        context,
                        "pp",
                        false
                    )
                    mPolicyItem.setDesc("")
                }
            }
        }
        // Every click is reported here, whichever branch ran, including when v is null.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as PersonalDetailsActivity).run {
            changeRootLayout(false, true, getString(R.string.about))
            updateRightType("other")
        }

        // initWidget must run before bindListener and updateInfo, since both read the lateinit
        // views it assigns.
        initWidget(view)
        bindListener()
        updateInfo()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reports hide and show changes so the analytics helper can count this fragment as left or
        // entered.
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

    /**
     * Overrides the deprecated visibility hint only to forward it to the tracking helper.
     */
    @SensorsDataInstrumented
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
