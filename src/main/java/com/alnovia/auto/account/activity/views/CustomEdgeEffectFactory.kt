/*
 * Supplies RecyclerView overscroll edge effects tinted with a theme colour.
 */
package com.alnovia.auto.account.activity.views

import android.content.res.Resources
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import com.alnovia.auto.account.helper.getColorByAttr
import com.alnovia.auto.design.R

class CustomEdgeEffectFactory: RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        val context = view.context
        // A fresh EdgeEffect is built on each call, and direction is ignored, so all four edges
        // look the same.
        val edgeEffect: EdgeEffect = EdgeEffect(view.context)
        val resources: Resources = context.getResources()
        val theme: Resources.Theme = context.getTheme()
        // getColorByAttr resolves the colorFillB1 theme attribute to a colour resource, which
        // getColor then reads against the current theme.
        edgeEffect.setColor(
            resources.getColor(
                getColorByAttr(theme, R.attr.colorFillB1),
                context.getTheme()
            )
        )
        return edgeEffect
    }
}
