/*
 * Indicator receives the page count in init before onPageSelected reports each page, the order
 * Banner.setIndicator follows.
 */
package com.alnovia.auto.account.widget.banner

interface Indicator {
    fun init(indicatorSize: Int)
    fun onPageSelected(position: Int)
}
