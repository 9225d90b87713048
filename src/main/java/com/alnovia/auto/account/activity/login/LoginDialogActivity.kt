/*
 * Sends every launch of this activity straight on to QRCodeLoginActivity with the QR_LOGIN action,
 * then closes itself, both on first creation and on each new intent. initFragment chooses a
 * fragment for the fl_content container from intent extras. It shows the request-mobile-number
 * fragment when a phone text and an access token are present, the bind fragment when verification
 * is requested for a phone, and otherwise clears both and shows the QR code fragment. onResume and
 * configuration changes reset the system UI to the layout-stable flag so the navigation bar stays
 * visible.
 */
package com.alnovia.auto.account.activity.login

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.alnovia.auto.account.R
import com.alnovia.auto.account.helper.onSwitchAccountEven
import com.jallaza.commonlib.util.GLog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginDialogActivity : AbsLoginDialogActivity() {

    companion object {
        private const val TAG = "LoginDialogActivity"
        /**
         * These tags are passed to each fragment transaction so that initFragment can later find
         * and remove those fragments with findFragmentByTag.
         */
        const val HOME_PAGE_QRCODE_TAG = "HOME_PAGE_QRCODE_TAG"
        const val HOME_PAGE_REQUEST_PHONE_TAG = "HOME_PAGE_REQUEST_PHONE_TAG"
        const val HOME_PAGE_BIND_FLYME_TAG = "HOME_PAGE_BIND_FLYME_TAG"
    }

    override fun finish() {
        super.finish()
        GLog.e(TAG, "QRLogin finish")
    }

    /**
     * Calling finish right after startActivity closes this activity, so the user ends up on
     * QRCodeLoginActivity alone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startActivity(Intent(this, QRCodeLoginActivity::class.java)
            .setAction("com.alnovia.auto.account.action.QR_LOGIN"))
        finish()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        // A new intent gets the same redirect as onCreate, and its extras are not copied onto the
        // forwarded intent.
        super.onNewIntent(intent)
        startActivity(Intent(this, QRCodeLoginActivity::class.java)
            .setAction("com.alnovia.auto.account.action.QR_LOGIN"))
        finish()
    }

    @SuppressLint("CommitTransaction")
    private fun initFragment(intent: Intent) {
        // Coming from an account switch triggers onSwitchAccountEven first, whichever fragment is
        // chosen below.
        val isFromSwitchAccount = intent.getBooleanExtra("is_from_switch_account", false)
        if (isFromSwitchAccount) {
            onSwitchAccountEven()
        }
        val phoneText = intent.getStringExtra("phone_text")
        val accessToken = intent.getStringExtra("access_token")
        // Both extras must be non-empty. For example, phone_text "x" with no access_token falls
        // through to the else branch.
        if (!phoneText.isNullOrEmpty() && !accessToken.isNullOrEmpty()) {
            GLog.i(TAG, "initRequestMobileNumberFragment")
            val requestPhoneFragment = RequestMobileNumberFragment.newInstance(
                phoneText,
                "",
                accessToken,
                true,
                "bind_flyme_from_detail"
            )
            val requestPhoneTransaction =
                supportFragmentManager.beginTransaction()
            requestPhoneTransaction.add(
                R.id.fl_content,
                requestPhoneFragment,
                HOME_PAGE_REQUEST_PHONE_TAG
            )
            requestPhoneTransaction.show(requestPhoneFragment)
            requestPhoneTransaction.commit()
        } else {
            val bindPhoneName = intent.getStringExtra("phone")
            val bindRequestVerification =
                intent.getBooleanExtra("is_verification", false)
            // Here accessToken may still be null or empty, because only the branch above needs it.
            // It is passed to BindFlymeFragment as is.
            if (bindRequestVerification && bindPhoneName != null && bindPhoneName.isNotEmpty()) {
                GLog.i(TAG, "initBindFlymeFragment")
                val bindFlymeFragment = BindFlymeFragment.newInstance(
                    accessToken,
                    bindPhoneName,
                    bindRequestVerification,
                    true,
                    "bind_flyme_from_detail"
                )
                val bindFlymeTransaction =
                    supportFragmentManager.beginTransaction()
                bindFlymeTransaction.add(
                    R.id.fl_content,
                    bindFlymeFragment,
                    HOME_PAGE_BIND_FLYME_TAG
                )
                bindFlymeTransaction.show(bindFlymeFragment)
                bindFlymeTransaction.commit()
            } else {
                // Before the QR fragment is added, any request-phone or bind fragment left from an
                // earlier call is removed by its tag, so they don't pile up in fl_content.
                val requestPhonefragment =
                    supportFragmentManager.findFragmentByTag(HOME_PAGE_REQUEST_PHONE_TAG)
                if (requestPhonefragment != null) {
                    GLog.i(TAG, "remove requestPhonefragment")
                    val requestPhoneTransaction =
                        supportFragmentManager.beginTransaction()
                    requestPhoneTransaction.remove(requestPhonefragment)
                    requestPhoneTransaction.commit()
                }
                val bindFlymefragment = supportFragmentManager.findFragmentByTag(HOME_PAGE_BIND_FLYME_TAG)
                if (bindFlymefragment != null) {
                    GLog.i(TAG, "remove bindFlymefragment")
                    val bindFlymeTransaction =
                        supportFragmentManager.beginTransaction()
                    bindFlymeTransaction.remove(bindFlymefragment)
                    bindFlymeTransaction.commit()
                }
                GLog.i(TAG, "initQRCodeLoginFragment")


                // A new QR fragment is created and added on every call, not replaced. An earlier
                // QR fragment with the same tag is not removed here.
                val qrCodeLoginFragment = QRCodeLoginFragment.newInstance()
                val qrCodeLoginTransaction =
                    supportFragmentManager.beginTransaction()
                qrCodeLoginTransaction.add(
                    R.id.fl_content,
                    qrCodeLoginFragment,
                    HOME_PAGE_QRCODE_TAG
                )
                qrCodeLoginTransaction.show(qrCodeLoginFragment)
                qrCodeLoginTransaction.commit()
            }
        }

    }

    // 沉浸式全屏布局，隐藏状态栏和导航栏
    private fun setStatusBars() {
        // This assignment replaces every earlier system UI flag on the decor view instead of
        // adding to them.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // dialog不隐藏底部的navigationbar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onPause() {
        // mHideSelf is set to false before the base class's onPause runs, on every pause.
        mHideSelf = false
        super.onPause()
        GLog.e(TAG, "QRLogin onPause")
    }

    override fun onResume() {
        super.onResume()
        // dialog不隐藏底部的navigationbar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
