package com.sl.myapp.customize.dialog;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sl.myapp.dao.Callback;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.util.DateUtils;
import com.sl.myapp.util.TimeUtils;

import java.util.Calendar;

/**
 * The app's dialogs. Confirm dialogs report DialogInterface.BUTTON_POSITIVE (-1) or
 * BUTTON_NEGATIVE (-2) to their listener.
 */
public class DialogFragmentHelper {

    private static final String TAG_HEAD = DialogFragmentHelper.class.getSimpleName();

    private static final String CONFIRM_TAG = TAG_HEAD + ":confirm";

    private static final String BOTTLE_TAG = TAG_HEAD + ":bottle";

    /**
     * A "loading" dialog; the caller shows and dismisses it.
     */
    public static AlertDialog showProgressDialog(FragmentActivity activity, boolean cancelable) {
        return new AlertDialog.Builder(activity)
                .setMessage("加载中...")
                .setCancelable(cancelable)
                .create();
    }

    public static CommonDialogFragment showTitleConfirmDialog(FragmentManager fragmentManager, String title, CharSequence message,
                                                              String positiveText, String negativeText,
                                                              IDialogResultListener<Integer> listener, boolean cancelable) {
        return showConfirmDialog(fragmentManager, title, message, positiveText, negativeText, listener, cancelable, null);
    }

    public static CommonDialogFragment showTitleConfirmDialog(FragmentManager fragmentManager, String title, String message,
                                                              IDialogResultListener<Integer> listener, boolean cancelable,
                                                              CommonDialogFragment.OnDialogCancelListener cancelListener) {
        return showConfirmDialog(fragmentManager, title, message, "确定", "取消", listener, cancelable, cancelListener);
    }

    private static CommonDialogFragment showConfirmDialog(FragmentManager fragmentManager, String title, CharSequence message,
                                                          String positiveText, String negativeText,
                                                          IDialogResultListener<Integer> listener, boolean cancelable,
                                                          CommonDialogFragment.OnDialogCancelListener cancelListener) {
        DialogInterface.OnClickListener onClick = (dialog, which) -> {
            if (listener != null) {
                listener.onDataResult(which);
            }
        };
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(context -> new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, onClick)
                .setNegativeButton(negativeText, onClick)
                .create(), cancelable, cancelListener);
        dialogFragment.show(fragmentManager, CONFIRM_TAG);
        return dialogFragment;
    }

    /**
     * A date picker that starts at currentDate ("yyyy-MM-dd") and reports the chosen date in the
     * same form.
     */
    public static void showDatePickerDialog(FragmentActivity activity, String currentDate, Callback<String> callback) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.string2date(currentDate));
        new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, dayOfMonth);
            callback.call(DateUtils.date2String(chosen.getTime(), "yyyy-MM-dd"));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Writes a bottle to throw: reports the text, or "" when the dialog is closed without throwing.
     */
    public static void showReadBottleDialog(FragmentActivity activity, IDialogResultListener<String> listener) {
        showBottleDialog(activity, "扔一个漂流瓶", null, "写下你想说的话", "扔出去", "取消", listener);
    }

    /**
     * A fished bottle with its author, text and time: reports the reply, or "" when the bottle is
     * thrown back or the dialog is closed.
     */
    public static void showWriteBottleDialog(FragmentActivity activity, User user, String content, long createTime,
                                             IDialogResultListener<String> listener) {
        showBottleDialog(activity, user.getNickName(), content + "\n" + TimeUtils.formatTime(createTime), "回复",
                "回复", "扔回海里", listener);
    }

    private static void showBottleDialog(FragmentActivity activity, String title, String message, String hint,
                                         String positiveText, String negativeText, IDialogResultListener<String> listener) {
        CommonDialogFragment.newInstance(context -> {
            EditText editText = new EditText(context);
            editText.setHint(hint);
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setView(editText)
                    .setPositiveButton(positiveText, (dialog, which) -> listener.onDataResult(editText.getText().toString()))
                    .setNegativeButton(negativeText, (dialog, which) -> listener.onDataResult(""))
                    .create();
        }, true, () -> listener.onDataResult("")).show(activity.getSupportFragmentManager(), BOTTLE_TAG);
    }
}
