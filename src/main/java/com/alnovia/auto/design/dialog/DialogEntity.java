/*
 * Carries a dialog's settings through a fragment's arguments as a Parcelable. Setters fill it,
 * writeToParcel flattens each field, and the Parcel constructor reads the fields back. The reads
 * must follow exactly the order of the writes. A field added to one side and not the other, or
 * moved, shifts every later value.
 */
package com.alnovia.auto.design.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnovia.auto.design.R;

/**
 * What an {@link AlertDialogNewer} shows, collected by its Builder and handed to the fragment in
 * its arguments. Resource ids of -1 (theme, custom layout, back and title icons) mean none; the
 * content space is a dimension resource id; the check box flags are 1 for yes.
 */
public class DialogEntity implements Parcelable {
    /**
     * These defaults hold only for a new empty entity; the Parcel constructor replaces each of
     * them with the written value.
     */
    private int theme = -1;
    private int dialogType;
    private String title;
    private String message;
    private int contentSpace = R.dimen.fa_dialog_content_space;
    private String positiveButtonText;
    private String negativeButtonText;
    private int containerLayout = -1;
    private int backResId = -1;
    private int titleResId = -1;
    private int checkBoxShow;
    private String checkBoxText;
    private int checkBoxChecked;
    /**
     * Both count-down fields are longs and go through writeLong and readLong; reading either one
     * with readInt would misalign every later field.
     */
    private long buttonsLockCountDown;
    private int lockCountDownButton;
    private long autoDismissCountDown;
    private int autoDismissButton;

    public DialogEntity() {
    }

    /**
     * Reads in writeToParcel's order: theme, dialogType, title, message and so on. Swapping two
     * reads of the same type raises no error and only gives wrong values, for example backResId
     * and titleResId exchanged.
     */
    protected DialogEntity(Parcel in) {
        theme = in.readInt();
        dialogType = in.readInt();
        // readString gives back null where null was written, so unset texts stay null.
        title = in.readString();
        message = in.readString();
        contentSpace = in.readInt();
        positiveButtonText = in.readString();
        negativeButtonText = in.readString();
        containerLayout = in.readInt();
        backResId = in.readInt();
        titleResId = in.readInt();
        checkBoxShow = in.readInt();
        checkBoxText = in.readString();
        checkBoxChecked = in.readInt();
        buttonsLockCountDown = in.readLong();
        lockCountDownButton = in.readInt();
        autoDismissCountDown = in.readLong();
        autoDismissButton = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(theme);
        dest.writeInt(dialogType);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeInt(contentSpace);
        dest.writeString(positiveButtonText);
        dest.writeString(negativeButtonText);
        dest.writeInt(containerLayout);
        dest.writeInt(backResId);
        dest.writeInt(titleResId);
        dest.writeInt(checkBoxShow);
        dest.writeString(checkBoxText);
        dest.writeInt(checkBoxChecked);
        dest.writeLong(buttonsLockCountDown);
        dest.writeInt(lockCountDownButton);
        dest.writeLong(autoDismissCountDown);
        dest.writeInt(autoDismissButton);
    }

    @Override
    public int describeContents() {
        // 0, since none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android unparcels through this public static CREATOR field; without it, reading the entity
     * back fails.
     */
    public static final Creator<DialogEntity> CREATOR = new Creator<DialogEntity>() {
        @Override
        public DialogEntity createFromParcel(Parcel in) {
            return new DialogEntity(in);
        }

        @Override
        public DialogEntity[] newArray(int size) {
            // Only allocates the array; its slots are null.
            return new DialogEntity[size];
        }
    };

    public int getTheme() {
        return theme;
    }

    /**
     * -1 restores the no-theme state the field starts with.
     */
    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getContentSpace() {
        return contentSpace;
    }

    public void setContentSpace(int contentSpace) {
        this.contentSpace = contentSpace;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public int getContainerLayout() {
        return containerLayout;
    }

    public void setContainerLayout(int containerLayout) {
        this.containerLayout = containerLayout;
    }

    public int getBackResId() {
        return backResId;
    }

    /**
     * -1 means no back icon; the Parcel constructor keeps whatever value was written, including
     * -1.
     */
    public void setBackResId(int backResId) {
        this.backResId = backResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getCheckBoxShow() {
        return checkBoxShow;
    }

    public void setCheckBoxShow(int checkBoxShow) {
        this.checkBoxShow = checkBoxShow;
    }

    public String getCheckBoxText() {
        return checkBoxText;
    }

    public void setCheckBoxText(String checkBoxText) {
        this.checkBoxText = checkBoxText;
    }

    public int getCheckBoxChecked() {
        return checkBoxChecked;
    }

    /**
     * Stored as an int flag rather than a boolean and parcelled with writeInt, like checkBoxShow.
     */
    public void setCheckBoxChecked(int checkBoxChecked) {
        this.checkBoxChecked = checkBoxChecked;
    }

    public long getButtonsLockCountDown() {
        return buttonsLockCountDown;
    }

    public void setButtonsLockCountDown(long buttonsLockCountDown) {
        this.buttonsLockCountDown = buttonsLockCountDown;
    }

    public int getLockCountDownButton() {
        return lockCountDownButton;
    }

    public long getAutoDismissCountDown() {
        return autoDismissCountDown;
    }

    public void setAutoDismissCountDown(long autoDismissCountDown) {
        this.autoDismissCountDown = autoDismissCountDown;
    }

    public int getAutoDismissButton() {
        return autoDismissButton;
    }

    public void setAutoDismissButton(int autoDismissButton) {
        this.autoDismissButton = autoDismissButton;
    }
}
