/*
 * Shows an alert as a DialogFragment whose content comes from a DialogEntity that the nested
 * Builder fills in. The Builder creates the fragment up front and puts click, check box, icon,
 * cancel, dismiss, key and show listeners straight into the fragment's fields. On show() it
 * parcels the entity into the arguments under the key TAG and hands the fragment to the host
 * activity's FragmentManager. The fragment reads that entity in three places: onCreateDialog
 * applies the theme, onViewCreated fills the views and starts the button timers, and onStart sizes
 * the window by dialog type. The two CountDownTimer fields are cancelled on dismiss, on cancel and
 * when the view is destroyed.
 */
package com.alnovia.auto.design.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.interf.IFlymeDialog;
import com.alnovia.auto.design.utils.MzDisplayUtil;
import com.alnovia.auto.design.widget.FlymeStateButton;
import com.alnovia.auto.design.widget.FlymeTextView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

/**
 * 弹窗控件
 * <p>
 * 以 DialogFragment 形式展示，弹窗参数通过{@link Builder}设置。
 */
public class AlertDialogNewer extends DialogFragment {

  /**
   * Serves as the arguments key for the DialogEntity and also as the fragment tag passed to
   * show(), so every writer and reader of the bundle must use this same value.
   */
  private static final String TAG = "AlertDialog";

  /**
   * Receives calls forwarded by the check box listener installed in setCheckBoxShow; it may stay
   * null, and the forwarder checks for that.
   */
  private CompoundButton.OnCheckedChangeListener dialogCheckChangeListener;

  /**
   * The button callbacks live only in these fields, not in the parcelled entity. They are bound to
   * the buttons in onViewCreated, so they must be set before the view is created.
   */
  private DialogInterface.OnClickListener NegativeListener;
  private DialogInterface.OnClickListener PositiveListener;

  /**
   * Whoever starts a timer replaces or clears it, and dismiss, onCancel and onDestroyView cancel
   * it, so its callbacks do not act on a view that is gone.
   */
  private CountDownTimer mDismissCountDownTimer;
  private CountDownTimer mButtonsLockCountDownTimer;

  /**
   * getTheme returns this value, and DialogFragment reads it when it builds its Dialog.
   * onCreateDialog overwrites it from the entity when the entity's theme is not -1.
   */
  private int mTheme = R.style.Theme_Flyme_Auto_Dialog_Alert_DayNight;
  private DialogIconClickListener mCustomIconListener;
  private DialogInterface.OnCancelListener mUserCancelListener;
  private DialogInterface.OnDismissListener mUserDismissListener;
  private DialogInterface.OnKeyListener mUserKeyListener;
  private DialogInterface.OnShowListener mUserShowListener;

  public static AlertDialogNewer getInstance() {
    return new AlertDialogNewer();
  }

  /**
   * Counts down to an automatic press of one button. Each one-second tick writes the remaining
   * whole seconds onto that button; on finish it clicks the button and dismisses. Any value other
   * than BUTTON_POSITIVE selects the negative button, and a count of 0 or less starts nothing. The
   * integer division truncates, so a tick at 4999 ms shows 4.
   */
  private void setAutoDismissCountDown(View dialog, long currentCount, int lockCountDownButton) {
    final FlymeStateButton autoDismissCountDownButton;
    switch (lockCountDownButton) {
      case DialogInterface.BUTTON_NEGATIVE:
        autoDismissCountDownButton = dialog.findViewById(R.id.negativeButton);
        break;
      case DialogInterface.BUTTON_POSITIVE:
        autoDismissCountDownButton = dialog.findViewById(R.id.positiveButton);
        break;
      default:
        autoDismissCountDownButton = dialog.findViewById(R.id.negativeButton);
        break;
    }

    if (currentCount > 0) {
      mDismissCountDownTimer = new CountDownTimer(currentCount, 1000) {
        @Override
        public void onTick(long l) {
          autoDismissCountDownButton.setText(
              String.valueOf(l / 1000));
        }

        @Override
        public void onFinish() {
          // performClick runs whatever click listener is bound. The dismiss that follows closes
          // the dialog even when that listener does not, which is the case for the positive
          // button.
          autoDismissCountDownButton.performClick();
          dismiss();
        }
      }.start();
    }
  }

  /**
   * A backResId of -1 leaves the back image alone. Otherwise the image is set, and a tap on it
   * dismisses the dialog without calling any user listener.
   */
  private void setBackRes(View dialog, int backResId) {
    if (backResId != -1) {
      ImageView backImg = dialog.findViewById(R.id.alert_back);
      backImg.setImageResource(backResId);
      backImg.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          dismiss();
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }

  /**
   * Only a value of 1 checks the box; any other value unchecks it.
   */
  private void setCheckBoxChecked(View dialog, int checked) {
    CheckBox checkBox = dialog.findViewById(R.id.checkbox);
    checkBox.setChecked(checked == 1);
  }

  /**
   * Attaches the forwarding listener whether or not the panel is shown, and makes the panel
   * visible only for a value of 1. onViewCreated calls setCheckBoxChecked after this, so an
   * initial value of 1 that flips the box's state notifies the user listener once during view
   * creation.
   */
  private void setCheckBoxShow(View dialog, int checkBoxShow) {
    FrameLayout checkBoxFl = dialog.findViewById(R.id.checkboxPanel);
    CheckBox checkBox = dialog.findViewById(R.id.checkbox);
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (dialogCheckChangeListener != null) {
          dialogCheckChangeListener.onCheckedChanged(buttonView, isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
      }
    });
    checkBoxFl.setVisibility(checkBoxShow == 1 ? View.VISIBLE : View.GONE);
  }

  private void setCheckBoxText(View dialog, String checkBoxText) {
    TextView checkboxTextTv = dialog.findViewById(R.id.checkboxText);
    checkboxTextTv.setText(checkBoxText);
  }

  /**
   * space is a dimension resource id. It is resolved to pixels and used as the content panel's top
   * margin, and the cast expects LinearLayoutCompat layout params from the panel's parent.
   */
  private void setContentSpace(View rootView, int space) {
    FrameLayout contentLl = rootView.findViewById(R.id.contentPanel);

    LinearLayout.LayoutParams layoutParams =
        (LinearLayoutCompat.LayoutParams) contentLl.getLayoutParams();
    layoutParams.topMargin = getResources().getDimensionPixelSize(space);
    contentLl.setLayoutParams(layoutParams);
  }

  /**
   * Attaches a tap handler to the same alert_res image that setTitleRes fills, forwarding to
   * mCustomIconListener when one was given. An id of -1 skips this.
   */
  private void setCustomIcon(View dialog, int iconResId) {
    if (iconResId != -1) {
      ImageView customImg = dialog.findViewById(R.id.alert_res);
      customImg.setImageResource(iconResId);
      customImg.setOnClickListener(v -> {
        if (mCustomIconListener != null) {
          mCustomIconListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      });
    }
  }

  /**
   * A layoutId other than -1 replaces the message area: the content panel is hidden, the layout is
   * inflated into the custom panel, and that panel is set to wrap its content. This must run after
   * setMessage, which would otherwise make the content panel visible again.
   */
  private void setCustomView(View dialog, int layoutId) {
    if (layoutId != -1) {
      dialog.findViewById(R.id.contentPanel).setVisibility(View.GONE);

      FrameLayout customRfl = dialog.findViewById(R.id.customPanel);
      customRfl.setVisibility(View.VISIBLE);

      // The layout is inflated without a parent, so its root's own layout attributes are not
      // applied; addView then gives it the custom panel's default params.
      View customView = LayoutInflater.from(getActivity()).inflate(layoutId, null);
      customRfl.addView(customView);
      ViewGroup.LayoutParams layoutParams = customRfl.getLayoutParams();
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      customRfl.setLayoutParams(layoutParams);
    }
  }

  /**
   * Disables one button for currentCount milliseconds; unknown button values select the positive
   * button, and 0 or less does nothing. Any earlier lock timer is cancelled first, so two timers
   * never both re-enable buttons. The interval equals the total, so the only useful callback is
   * onFinish: a count of 3000 re-enables the button about 3 s later.
   */
  private void setLockCountDown(View dialog, long currentCount, int lockCountDownButton) {
    final FlymeStateButton lockCountDownButtonView;
    switch (lockCountDownButton) {
      case DialogInterface.BUTTON_NEGATIVE:
        lockCountDownButtonView = dialog.findViewById(R.id.negativeButton);
        break;
      case DialogInterface.BUTTON_POSITIVE:
        lockCountDownButtonView = dialog.findViewById(R.id.positiveButton);
        break;
      default:
        lockCountDownButtonView = dialog.findViewById(R.id.positiveButton);
        break;
    }

    if (currentCount > 0) {
      if (mButtonsLockCountDownTimer != null) {
        mButtonsLockCountDownTimer.cancel();
        mButtonsLockCountDownTimer = null;
      }
      lockCountDownButtonView.setEnabled(false);
      // Long.MAX_VALUE keeps the button locked with no timer
      if (currentCount != Long.MAX_VALUE) {
        mButtonsLockCountDownTimer = new CountDownTimer(currentCount, currentCount) {
          @Override
          public void onTick(long l) {

          }

          @Override
          public void onFinish() {
            lockCountDownButtonView.setEnabled(true);
          }
        }.start();
      }
    }
  }

  /**
   * A null or empty message hides the whole content panel rather than leaving a blank area.
   */
  private void setMessage(View dialog, String message) {
    FlymeTextView alertContentTv = dialog.findViewById(R.id.alertContent);
    FrameLayout contentPanel = dialog.findViewById(R.id.contentPanel);
    if (TextUtils.isEmpty(message)) {
      contentPanel.setVisibility(View.GONE);
    } else {
      contentPanel.setVisibility(View.VISIBLE);
      alertContentTv.setText(message);
    }
  }

  /**
   * Empty text hides the button. Its click listener is attached separately by
   * setNegativeListener(View) and is unaffected.
   */
  private void setNegativeButtonText(View dialog, String negativeButtonText) {
    if (TextUtils.isEmpty(negativeButtonText)) {
      dialog.findViewById(R.id.negativeButton).setVisibility(View.GONE);
    } else {
      FlymeStateButton negativeButton = dialog.findViewById(R.id.negativeButton);
      negativeButton.setText(negativeButtonText);
    }
  }

  private void setPositiveButtonText(View dialog, String positiveButtonText) {
    if (TextUtils.isEmpty(positiveButtonText)) {
      dialog.findViewById(R.id.positiveButton).setVisibility(View.GONE);
    } else {
      FlymeStateButton positiveButton = dialog.findViewById(R.id.positiveButton);
      positiveButton.setText(positiveButtonText);
    }
  }

  /**
   * Sets the icon image when the id is not -1. setCustomIcon uses the same id on the same view.
   */
  private void setTitleRes(View dialog, int titleResId) {
    if (titleResId != -1) {
      ImageView titleImg = dialog.findViewById(R.id.alert_res);
      titleImg.setImageResource(titleResId);
    }
  }

  /**
   * Cancels both timers before the fragment is removed, so neither fires on a detached view.
   */
  @Override
  public void dismiss() {
    if (mButtonsLockCountDownTimer != null) {
      mButtonsLockCountDownTimer.cancel();
      mButtonsLockCountDownTimer = null;
    }
    if (mDismissCountDownTimer != null) {
      mDismissCountDownTimer.cancel();
      mDismissCountDownTimer = null;
    }
    super.dismiss();
  }

  @Override
  public int getTheme() {
    return mTheme;
  }

  /**
   * Gives the builder a host activity when its weak reference is empty, taking the activity this
   * fragment is attached to. The Builder constructor calls this right after setting its own
   * reference, so that reference is normally kept.
   */
  public AlertDialogNewer init(Builder builder) {
    if (builder.mAlertDialog.get() == null) {
      builder.mAlertDialog = new WeakReference<>(getActivity());
    }
    return this;
  }

  /**
   * Stops the timers first, then runs the framework's cancel handling, and calls the user's cancel
   * listener last.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    if (mButtonsLockCountDownTimer != null) {
      mButtonsLockCountDownTimer.cancel();
      mButtonsLockCountDownTimer = null;
    }
    if (mDismissCountDownTimer != null) {
      mDismissCountDownTimer.cancel();
      mDismissCountDownTimer = null;
    }
    super.onCancel(dialog);
    if (mUserCancelListener != null) {
      mUserCancelListener.onCancel(dialog);
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onDestroyView() {
    if (mButtonsLockCountDownTimer != null) {
      mButtonsLockCountDownTimer.cancel();
      mButtonsLockCountDownTimer = null;
    }
    if (mDismissCountDownTimer != null) {
      mDismissCountDownTimer.cancel();
      mDismissCountDownTimer = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mUserDismissListener != null) {
      mUserDismissListener.onDismiss(dialog);
    }
  }

  /**
   * Runs before onViewCreated. The entity's theme has to go through setStyle and mTheme before
   * super.onCreateDialog builds the Dialog, because that is where the theme is read. The key and
   * show listeners are copied onto the new Dialog here.
   */
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = requireArguments();
    DialogEntity entity = args.getParcelable(TAG);
    if (entity != null && entity.getTheme() != -1) {
      mTheme = entity.getTheme();
      setStyle(STYLE_NORMAL, entity.getTheme());
    }
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setOnKeyListener(mUserKeyListener);
    dialog.setOnShowListener(mUserShowListener);
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fa_alert_dialog, container, false);
  }

  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  @SensorsDataInstrumented
  public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  /**
   * Sizes the window each time the fragment starts, based on the entity's dialog type. Missing
   * arguments, a missing entity or a null window leave the default size.
   */
  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    Bundle mArgs = getArguments();
    if (mArgs == null) {
      return;
    }
    DialogEntity entity = mArgs.getParcelable(TAG);
    if (entity == null) {
      return;
    }
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window == null) {
        return;
      }
      // lp is the window's own attribute object; the width and height set below reach the window
      // through setLayout at the end.
      WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
      // 计算Content的size
      View parentPanel = window.findViewById(R.id.parentPanel);
      // 获取Content区域宽/高
      int maxHeight = MzDisplayUtil.unDisplayViewSize(parentPanel)[1];
      // Types 0, 1 and 2 fix the width from a dimension, and cap the height only when the measured
      // content is taller. For example, content of 900 px against a 700 px cap gets 700, while
      // shorter content keeps the height lp already had. Type 2 uses the middle height cap. Type 3
      // wraps both ways, and any other type leaves lp unchanged.
      switch (entity.getDialogType()) {
        case 2:
          lp.width = getResources().getDimensionPixelSize(R.dimen.fa_dialog_large_min_width);

          int largeMaxHeight = getResources().getDimensionPixelSize(R.dimen.fa_dialog_middle_max_height);
          if (maxHeight > largeMaxHeight) {
            lp.height = largeMaxHeight;
          }
          break;
        case 3:
          lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
          lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
          break;
        case 1:
          lp.width = getResources().getDimensionPixelSize(R.dimen.fa_dialog_middle_min_width);

          int middleMaxHeight = getResources().getDimensionPixelSize(R.dimen.fa_dialog_middle_max_height);
          if (maxHeight > middleMaxHeight) {
            lp.height = middleMaxHeight;
          }
          break;
        case 0:
          lp.width = getResources().getDimensionPixelSize(R.dimen.fa_dialog_min_width);

          int smallMaxHeight = getResources().getDimensionPixelSize(R.dimen.fa_dialog_max_height);
          if (maxHeight > smallMaxHeight) {
            lp.height = smallMaxHeight;
          }
          break;
      }
      // Applies both dimensions even when the switch touched neither, so an unmatched type
      // re-applies the current values.
      window.setLayout(lp.width, lp.height);
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Fills the inflated layout in a fixed order: title and message, spacing, button listeners and
    // texts, the custom view that hides the message panel, icons, check box, and finally the two
    // timers. The tracking call runs on both exit paths.
    super.onViewCreated(view, savedInstanceState);
    Bundle args = requireArguments();
    DialogEntity entity = args.getParcelable(TAG);
    if (entity == null) {
      FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
      return;
    }
    setTitle(view, entity.getTitle());
    setMessage(view, entity.getMessage());
    setContentSpace(view, entity.getContentSpace());

    // Listeners are attached before the texts are set; a button hidden by empty text keeps its
    // listener but, being gone, cannot be tapped.
    setPositiveListener(view);
    setNegativeListener(view);
    setPositiveButtonText(view, entity.getPositiveButtonText());
    setNegativeButtonText(view, entity.getNegativeButtonText());

    setCustomView(view, entity.getContainerLayout());
    setBackRes(view, entity.getBackResId());
    setTitleRes(view, entity.getTitleResId());
    setCustomIcon(view, entity.getTitleResId());
    setCheckBoxShow(view, entity.getCheckBoxShow());
    setCheckBoxText(view, entity.getCheckBoxText());
    setCheckBoxChecked(view, entity.getCheckBoxChecked());
    setLockCountDown(view, entity.getButtonsLockCountDown(), entity.getLockCountDownButton());
    setAutoDismissCountDown(view, entity.getAutoDismissCountDown(), entity.getAutoDismissButton());
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
  }

  public void setCustomIconListener(DialogIconClickListener listener) {
    mCustomIconListener = listener;
  }

  public void setDialogCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    dialogCheckChangeListener = listener;
  }

  /**
   * Calls the view-based overload with getView(), so it must be called while the fragment's view
   * exists.
   */
  public void setLockCountDown(long countDownTimer, int lockCountDownButton) {
    setLockCountDown(getView(), countDownTimer, lockCountDownButton);
  }

  public void setNegativeListener(DialogInterface.OnClickListener listener) {
    NegativeListener = listener;
  }

  /**
   * Binds the stored negative callback; if none was set, the button gets no click listener. The
   * callback receives the fragment's Dialog and BUTTON_NEGATIVE, and then the fragment dismisses
   * itself.
   */
  public void setNegativeListener(View view) {
    if (NegativeListener != null) {
      view.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          NegativeListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
          dismiss();
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }

  public void setPositiveListener(DialogInterface.OnClickListener listener) {
    PositiveListener = listener;
  }

  /**
   * Unlike the negative handler, this one does not dismiss, so the callback decides whether the
   * dialog closes.
   */
  public void setPositiveListener(View view) {
    if (PositiveListener != null) {
      view.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          PositiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }

  /**
   * Null or empty text hides the whole title template, so no empty header space remains.
   */
  public void setTitle(View dialog, CharSequence title) {
    FlymeTextView alertTitleTv = dialog.findViewById(R.id.alertTitle);
    View titleTemplate = dialog.findViewById(R.id.title_template);
    if (TextUtils.isEmpty(title)) {
      titleTemplate.setVisibility(View.GONE);
    } else {
      titleTemplate.setVisibility(View.VISIBLE);
      alertTitleTv.setText(title);
    }
  }

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  /**
   * 支持构造AlertDialog
   * <p>
   * {@link Builder}只收集弹窗参数，在{@link Builder#show()}中将参数写入弹窗并显示。
   */
  public static class Builder implements IFlymeDialog {

    /**
     * Created in the constructor, so setters for listeners and for cancelable can write to the
     * fragment before show().
     */
    private final AlertDialogNewer dialog;
    /**
     * dialog 的信息实体
     */
    private final DialogEntity entity;

    /**
     * 弹窗所在的Activity
     */
    WeakReference<FragmentActivity> mAlertDialog;

    /**
     * The fragment is created before the entity; init finds this reference already set and keeps
     * it.
     */
    public Builder(FragmentActivity context) {
      mAlertDialog = new WeakReference<>(context);
      dialog = AlertDialogNewer.getInstance().init(this);
      entity = new DialogEntity();
    }

    @Override
    public AlertDialogNewer create() {
      return dialog;
    }

    @Override
    public Context getContext() {
      return mAlertDialog.get();
    }

    /**
     * The fragment passes the count to CountDownTimer as its total in milliseconds. button chooses
     * which button is clicked when the count ends.
     */
    @Override
    public Builder setAutoDismissCount(int time, int button) {
      entity.setAutoDismissCountDown(time);
      entity.setAutoDismissButton(button);
      return this;
    }

    /**
     * Uses the library's default back drawable.
     */
    public Builder setBackRes() {
      return setBackRes(R.drawable.fa_ic_button_back);
    }

    @Override
    public Builder setBackRes(int resId) {
      if (resId != -1) {
        entity.setBackResId(resId);
      }
      return this;
    }

    @Override
    public Builder setButtonsLockCountDown(long currentCount) {
      entity.setButtonsLockCountDown(currentCount);
      return this;
    }

    @Override
    public Builder setCancelable(boolean cancel) {
      dialog.setCancelable(cancel);
      return this;
    }

    /**
     * Stores checked as 1 or 0 and sets the show flag to 1, the numeric flags the fragment tests.
     * The listener goes straight to the fragment.
     */
    public Builder setCheckBox(boolean isChecked, CharSequence text,
        CompoundButton.OnCheckedChangeListener listener) {
      entity.setCheckBoxChecked(isChecked ? 1 : 0);
      entity.setCheckBoxText(text.toString());
      entity.setCheckBoxShow(1);
      dialog.setDialogCheckChangeListener(listener);
      return this;
    }

    @Override
    public Builder setContentSpace(int layoutSpaceId) {
      entity.setContentSpace(layoutSpaceId);
      return this;
    }

    @Override
    public Builder setDialogType(int dialogTYpe) {
      entity.setDialogType(dialogTYpe);
      return this;
    }

    /**
     * A zero id is ignored and leaves the entity's icon value as it was.
     */
    @Override
    public Builder setIcon(int res) {
      if (res != 0) {
        entity.setTitleResId(res);
      }
      return this;
    }

    /**
     * The listener is stored only together with a non-zero id, so a zero id drops the listener
     * too.
     */
    @Override
    public Builder setIcon(int titleResId, DialogIconClickListener listener) {
      if (titleResId != 0) {
        entity.setTitleResId(titleResId);
        dialog.setCustomIconListener(listener);
      }
      return this;
    }

    @Override
    @Deprecated
    public Builder setIcon(Drawable customIcon) {
      new Exception("the icon drawable is not support").printStackTrace();
      return this;
    }

    /**
     * The resource is resolved through the builder's activity at call time, so that activity must
     * still be reachable through the weak reference.
     */
    @Override
    public Builder setMessage(int message) {
      return setMessage(getContext().getText(message));
    }

    /**
     * Empty text is ignored, so a later empty call cannot clear a message set earlier.
     */
    @Override
    public Builder setMessage(CharSequence message) {
      if (!TextUtils.isEmpty(message)) {
        entity.setMessage(message.toString());
      }
      return this;
    }

    @Override
    public Builder setMinDisplayMillis(long minDisplayMillis) {
      return this;
    }

    @Override
    public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      return setNegativeButton(getContext().getText(textId), listener);
    }

    /**
     * Text and listener are stored only together; empty text leaves both as they were.
     */
    @Override
    public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
      if (!TextUtils.isEmpty(text)) {
        entity.setNegativeButtonText(text.toString());
        dialog.setNegativeListener(listener);
      }
      return this;
    }

    @Override
    public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
      // The listeners are kept on the fragment and reach the dialog once the fragment has
      // created it.
      if (onCancelListener != null) {
        dialog.mUserCancelListener = onCancelListener;
      }
      return this;
    }

    /**
     * Only a non-null listener replaces the stored one, so passing null cannot clear an earlier
     * listener; the same holds for the key and show setters.
     */
    @Override
    public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
      if (onDismissListener != null) {
        dialog.mUserDismissListener = onDismissListener;
      }
      return this;
    }

    @Override
    public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
      if (onKeyListener != null) {
        dialog.mUserKeyListener = onKeyListener;
      }
      return this;
    }

    @Override
    public Builder setOnShownListener(final DialogInterface.OnShowListener onShowListener) {
      if (onShowListener != null) {
        dialog.mUserShowListener = onShowListener;
      }
      return this;
    }

    @Override
    public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      return setPositiveButton(getContext().getText(textId), listener);
    }

    @Override
    public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
      if (!TextUtils.isEmpty(text)) {
        entity.setPositiveButtonText(text.toString());
        dialog.setPositiveListener(listener);
      }
      return this;
    }

    /**
     * -1 is ignored, matching onCreateDialog, which skips a theme of -1.
     */
    @Override
    public Builder setTheme(int themeId) {
      if (themeId != -1) {
        entity.setTheme(themeId);
      }
      return this;
    }

    @Override
    public Builder setTitle(int text) {
      return setTitle(getContext().getText(text));
    }

    @Override
    public Builder setTitle(CharSequence text) {
      if (!TextUtils.isEmpty(text)) {
        entity.setTitle(text.toString());
      }
      return this;
    }

    /**
     * container is a layout resource id that the fragment inflates into the custom panel in place
     * of the message area.
     */
    @Override
    public Builder setView(int container) {
      entity.setContainerLayout(container);
      return this;
    }

    @Override
    @Deprecated
    public Builder setView(View container) {
      new Exception("the view is not support").printStackTrace();
      return this;
    }

    /**
     * Parcels the entity into a new arguments bundle under TAG, which onCreateDialog,
     * onViewCreated and onStart read back. It then commits the fragment through the host
     * activity's FragmentManager with the same tag. The activity reference must still be alive at
     * this point.
     */
    @Override
    public AlertDialogNewer show() {
      Bundle args = new Bundle();

      args.putParcelable(TAG, entity);
      dialog.setArguments(args);

      dialog.show(mAlertDialog.get().getSupportFragmentManager(), TAG);
      return dialog;
    }
  }
}
