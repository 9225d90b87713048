/*
 * Declares a builder-style contract for constructing an AlertDialogNewer. Every set method returns
 * AlertDialogNewer.Builder so configuration calls chain, and create() or show() ends the chain
 * with the dialog itself. Titles, messages, views, buttons and icons come in a direct form and an
 * int resource-id form. Beyond the usual cancel, dismiss, key and show listeners, it adds timing
 * options, an icon click listener and layout options for dialog type, background resource and
 * content spacing.
 */
package com.alnovia.auto.design.interf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alnovia.auto.design.dialog.AlertDialogNewer;
import com.alnovia.auto.design.dialog.DialogIconClickListener;

public interface IFlymeDialog {
    /**
     * These are plain int codes from 0 to 3 with no enum checking, so any int compiles wherever
     * one is expected, such as setDialogType.
     */
    int DIALOG_NORMAL = 0;
    int DIALOG_MIDDLE = 1;
    int DIALOG_LARGE = 2;
    int DIALOG_CUSTOMER = 3;

    Context getContext();

    AlertDialogNewer.Builder setTitle(CharSequence title);

    AlertDialogNewer.Builder setTitle(int titleId);

    AlertDialogNewer.Builder setMessage(CharSequence message);

    AlertDialogNewer.Builder setMessage(int messageId);

    AlertDialogNewer.Builder setView(View view);

    /**
     * See {@link #setView(View)}.
     */
    public AlertDialogNewer.Builder setView(int layoutResId);

    AlertDialogNewer.Builder setCancelable(boolean cancelable);

    AlertDialogNewer.Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener);

    AlertDialogNewer.Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener);

    AlertDialogNewer.Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener);

    /**
     * The final on the listener parameter only stops an implementation from reassigning it inside
     * the method; it is not part of the interface contract.
     */
    AlertDialogNewer.Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener);

    /**
     * See {@link #setPositiveButton(CharSequence, DialogInterface.OnClickListener)}.
     */
    public AlertDialogNewer.Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener);

    AlertDialogNewer.Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener);


    /**
     * See {@link #setNegativeButton(CharSequence, DialogInterface.OnClickListener)}.
     */
    public AlertDialogNewer.Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener);

    /**
     * Takes its duration as a long count of milliseconds.
     */
    AlertDialogNewer.Builder setButtonsLockCountDown(long millis);

    AlertDialogNewer.Builder setAutoDismissCount(int count, int displayTime);

    AlertDialogNewer.Builder setIcon(Drawable icon);

    AlertDialogNewer.Builder setIcon(int iconId);

    /**
     * This is the only setIcon overload that also attaches a DialogIconClickListener.
     */
    AlertDialogNewer.Builder setIcon(int iconId, DialogIconClickListener listener);

    AlertDialogNewer.Builder setTheme(int themeResId);

    AlertDialogNewer.Builder setOnShownListener(DialogInterface.OnShowListener onShownListener);

    /**
     * Takes the minimum display duration as a long count of milliseconds.
     */
    AlertDialogNewer.Builder setMinDisplayMillis(long minDisplayMillis);

    AlertDialogNewer.Builder setDialogType(int dialogBgType);

    AlertDialogNewer.Builder setBackRes(int resid);

    AlertDialogNewer.Builder setContentSpace(int contentSpace);

    /**
     * create() and show() both return the AlertDialogNewer rather than the builder, so either one
     * ends a call chain.
     */
    AlertDialogNewer create();

    AlertDialogNewer show();
}
