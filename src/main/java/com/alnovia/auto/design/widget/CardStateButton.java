/*
 * Card-styled variant of the loading-icon state button that changes only the default style
 * attribute and the content layout returned by getContentLayout.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alnovia.auto.design.R;

public class CardStateButton extends LoadingIconStateButton {
        public CardStateButton(Context context) {
            this(context, null);
        }

        public CardStateButton(Context context, AttributeSet attrs) {
            this(context, attrs, R.attr.cardStateButtonStyle);
        }

        public CardStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public int getContentLayout() {
            return R.layout.fa_card_state_button_content;
        }
    }
