/*
 * Shows one image view whose background switches between an account drawable and an about
 * drawable. onViewCreated finds the view and starts on the account drawable; updateBitmapType then
 * picks the drawable from a type string.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.alnovia.auto.account.R
import com.jallaza.commonlib.util.GLog

class BitmapFragment : Fragment() {

    companion object {
        private const val TAG = "BitmapFragment"
        fun newInstance(): BitmapFragment {
            val bundle = Bundle()
            val fragment = BitmapFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Set in onViewCreated; both show methods need it.
     */
    private lateinit var bitmapView:AppCompatImageView

    private fun showAccountType() {
        bitmapView.setBackgroundResource(R.drawable.home_page_right_account)
    }

    private fun showOtherType() {
        bitmapView.setBackgroundResource(R.drawable.home_page_right_about)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_bitmap,
            container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bitmapView = view.findViewById(R.id.fragment_bitmap_view)
        showAccountType()
    }

    /**
     * Only the exact string "account" selects the account drawable; any other value, e.g. "other",
     * selects the about drawable.
     */
    fun updateBitmapType(type: String) {
        // A call before onViewCreated makes the lateinit access throw; the catch logs that or any
        // other error instead of crashing, and the background stays as it was.
        try {
            if ("account" == type) {
                showAccountType()
            } else {
                showOtherType()
            }
        } catch (e: Throwable) {
            GLog.e(TAG ,"updateBitmapType: ", e)
        }
    }
}
