package com.alnovia.auto.account.helper

import android.content.Context
import com.alnovia.auto.account.R

/*
 * Opens the agreements through the policy SDK: "pp" is the privacy policy, "up" the service
 * agreement (the categories PrivacyHelper checks).
 */

fun startPrivacyPolicyActivity(context: Context) =
    PrivacyHelper.openPolicyByCategory(context, R.string.personal_privacy_policy, "pp", true)

fun startServiceAgreementActivity(context: Context) =
    PrivacyHelper.openPolicyByCategory(context, R.string.service_agreement_title, "up", true)

fun startFlymePrivacyPolicyActivity(context: Context) = startPrivacyPolicyActivity(context)

fun startFlymeServiceAgreementActivity(context: Context) = startServiceAgreementActivity(context)
