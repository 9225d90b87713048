/*
 * Shows an About screen with the app version and two list items that open the service agreement
 * and privacy policy pages. onCreate inflates the layout, then initTitleToolBar sets up the
 * toolbar and the status-bar spacer, and setView binds the views and starts three lifecycle-scoped
 * coroutines. One coroutine fills in the version text; the other two ask PrivacyHelper whether the
 * "up" and "pp" keys have a pending version and, if so, show a description and a red point.
 * onClick opens the matching page and, while the flag is still set, clears it and hides that
 * description and red point.
 */
package com.alnovia.auto.account.activity.about

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.alnovia.auto.account.AccountLogHelper
import com.alnovia.auto.account.R
import com.alnovia.auto.account.helper.PrivacyHelper
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.account.helper.startPrivacyPolicyActivity
import com.alnovia.auto.account.helper.startServiceAgreementActivity
import com.alnovia.auto.common.system.getAppVersionName
import com.alnovia.auto.common.system.setStatusBarForegroundAutoColor
import com.alnovia.auto.design.widget.FlymeListItemView
import com.alnovia.auto.design.widget.FlymeToolbar
import com.alnovia.auto.sdk.policy.util.PolicySdkToolsUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity(), View.OnClickListener {
    /**
     * These lateinit views are assigned only in setView, so onClick and the coroutines rely on
     * setView having run first during onCreate.
     */
    private lateinit var mTvVersion: TextView
    private lateinit var mAgreementItem: FlymeListItemView
    private lateinit var mPolicyItem: FlymeListItemView
    private lateinit var aboutPolicyItemRedPoint: View
    private lateinit var aboutAgreementItemRedPoint: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_activity)
        setStatusBarForegroundAutoColor(this)
        initTitleToolBar()
        setView()
    }

    private fun initTitleToolBar() {
        val toolbar = findViewById<FlymeToolbar>(R.id.title_bar)
        toolbar.setTitleAnimationEnabled(false)
        // Sizes the status_bar_height spacer to the top system-bars inset and returns the insets
        // unchanged, so views after the toolbar still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { _, insets ->
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val lp = findViewById<View>(R.id.status_bar_height).layoutParams
            lp.height = navigationBarsInsets.top
            insets
        }
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        // supportActionBar may be null, so the title and the up button are set only when it
        // exists.
        if (actionBar != null) {
            actionBar.title = getString(R.string.about)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    private fun setView() {
        mTvVersion = findViewById(R.id.about_version_tv)
        mAgreementItem = findViewById(R.id.about_agreement_item)
        mPolicyItem = findViewById(R.id.about_policy_item)
        aboutPolicyItemRedPoint = findViewById(R.id.about_policy_item_red_point)
        aboutAgreementItemRedPoint = findViewById(R.id.about_agreement_item_red_point)
        // Both items send clicks to onClick, which tells them apart by view id.
        mAgreementItem.setOnClickListenerEx(this)
        mPolicyItem.setOnClickListenerEx(this)
        // Awaits the version name, then formats it into the about_version string.
        lifecycleScope.launch {
            val versionName = lifecycleScope.async {
                getAppVersionName(this@AboutActivity, packageName)
            }
            mTvVersion.text = String.format(getString(R.string.about_version), versionName.await())
        }
        // Read once here and shared by both policy coroutines below.
        val content = getString(R.string.content_updated)
        lifecycleScope.launch {
            val agreementHasPolicyVersion = lifecycleScope.async {
                PrivacyHelper.hasPolicyVersion(this@AboutActivity, "up")
            }.await()
            AccountLogHelper.logi("updateInfo: agreementHasPolicyVersion:", agreementHasPolicyVersion, TAG)
            if (agreementHasPolicyVersion) {
                mAgreementItem.setDesc(content)
                // Align the red point with the description once it has been laid out
                mAgreementItem.post (Runnable {
                    val lp = aboutAgreementItemRedPoint.layoutParams as ConstraintLayout.LayoutParams
                    // For example, a description 100 px wide gives an end margin of 100 × 1.85 =
                    // 185 px.
                    val marginEnd =
                        (mAgreementItem.getmDesc().width * MARGIN_END_NUM).toInt()
                    lp.marginEnd = marginEnd
                    aboutAgreementItemRedPoint.layoutParams = lp
                })
            }
            // Visibility is set on both branches, so the red point is GONE and takes no space when
            // no version is pending.
            aboutAgreementItemRedPoint.visibility =
                if (agreementHasPolicyVersion) View.VISIBLE else View.GONE
        }
        // Follows the same steps as the agreement coroutine, but with the "pp" key and the policy
        // views; the two coroutines run independently, so either may finish first.
        lifecycleScope.launch {
            val policyHasPolicyVersion = lifecycleScope.async {
                PrivacyHelper.hasPolicyVersion(this@AboutActivity, "pp")
            }.await()
            AccountLogHelper.logi("updateInfo: policyHasPolicyVersion:", policyHasPolicyVersion, TAG)
            if (policyHasPolicyVersion) {
                mPolicyItem.setDesc(content)
                mPolicyItem.post (Runnable {
                    val lp = aboutPolicyItemRedPoint.layoutParams as ConstraintLayout.LayoutParams
                    val marginEnd =
                        (mPolicyItem.getmDesc().width * MARGIN_END_NUM).toInt()
                    lp.marginEnd = marginEnd
                    aboutPolicyItemRedPoint.layoutParams = lp
                })
            }
            aboutPolicyItemRedPoint.visibility =
                if (policyHasPolicyVersion) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored, so nothing opens and no flag changes.
        if (v == null) {
            return
        }
        if (v.id == R.id.about_agreement_item) {
            startServiceAgreementActivity(this)
            // The page opens first, then the stored flag is checked again, so a write happens only
            // while a version is still pending; the empty description and GONE red point match the
            // false branch in setView.
            if (PrivacyHelper.hasPolicyVersion(this, "up")) {
                PrivacyHelper.savePolicyVersionStatus(this, "up", false)
                mAgreementItem.setDesc("")
                aboutAgreementItemRedPoint.visibility = View.GONE
            }
        }else if (v.id == R.id.about_policy_item) {
            startPrivacyPolicyActivity(this)
            if (PrivacyHelper.hasPolicyVersion(this, "pp")) {
                PrivacyHelper.savePolicyVersionStatus(this, "pp", false)
                mPolicyItem.setDesc("")
                aboutPolicyItemRedPoint.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Scales the description's width into the red point's end margin; TAG labels this screen's
         * log lines.
         */
        private const val MARGIN_END_NUM = 1.85f
        private const val TAG = "AboutActivity"
    }

    /**
     * Called only for configuration changes this activity handles itself; it then asks
     * PolicySdkToolsUtils to close its web view dialog.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        PolicySdkToolsUtils.closeWebViewDialog()
    }
}
