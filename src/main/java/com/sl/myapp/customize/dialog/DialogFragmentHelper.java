/*
 * Builds and shows the app's dialogs and hands each user choice to a listener or Callback supplied
 * by the caller. Confirm, edit and list dialogs are wrapped in CommonDialogFragment: a lambda
 * captures the arguments and builds the AlertDialog when the fragment creates its dialog, and the
 * fragment is shown through a FragmentManager under one tag per kind. The date, alert,
 * resource-list, tag-select and single-select dialogs are plain AlertDialogs shown straight on the
 * activity. The two written-item helpers open an edit dialog over another dialog and feed its text
 * back to that dialog's adapter or callback; they take a trailing View so that click listeners can
 * pass the clicked view.
 */
package com.sl.myapp.customize.dialog;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.myapp.R;
import com.sl.myapp.customize.dialog.adapter.SelectTagAdapter;
import com.sl.myapp.dao.Callback;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.util.DateUtils;
import com.sl.myapp.util.TimeUtils;
import com.sl.myapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The app's dialogs. Confirm dialogs report DialogInterface.BUTTON_POSITIVE (-1) or
 * BUTTON_NEGATIVE (-2) to their listener.
 */
public class DialogFragmentHelper {

    /**
     * Each tag is this simple name plus a suffix, e.g. "DialogFragmentHelper:confirm", so all
     * fragments of one kind share a tag.
     */
    private static final String TAG_HEAD = DialogFragmentHelper.class.getSimpleName();

    private static final String CONFIRM_TAG = TAG_HEAD + ":confirm";

    private static final String EDIT_TAG = TAG_HEAD + ":edit";

    private static final String LIST_TAG = TAG_HEAD + ":list";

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
        // No cancel listener is passed, so closing by back or an outside touch reports nothing.
        return showConfirmDialog(fragmentManager, title, message, positiveText, negativeText, listener, cancelable, null);
    }

    public static CommonDialogFragment showTitleConfirmDialog(FragmentManager fragmentManager, String title, String message,
                                                              IDialogResultListener<Integer> listener, boolean cancelable,
                                                              CommonDialogFragment.OnDialogCancelListener cancelListener) {
        return showConfirmDialog(fragmentManager, title, message, "确定", "取消", listener, cancelable, cancelListener);
    }

    public static CommonDialogFragment showConfirmDialog(FragmentManager fragmentManager, String message,
                                                         IDialogResultListener<Integer> listener, boolean cancelable,
                                                         CommonDialogFragment.OnDialogCancelListener cancelListener) {
        // A null title leaves only the message and the two buttons.
        return showConfirmDialog(fragmentManager, null, message, "确定", "取消", listener, cancelable, cancelListener);
    }

    private static CommonDialogFragment showConfirmDialog(FragmentManager fragmentManager, String title, CharSequence message,
                                                          String positiveText, String negativeText,
                                                          IDialogResultListener<Integer> listener, boolean cancelable,
                                                          CommonDialogFragment.OnDialogCancelListener cancelListener) {
        // One listener serves both buttons and passes which through, so the result listener gets
        // -1 or -2; with a null listener the buttons only close the dialog.
        DialogInterface.OnClickListener onClick = (dialog, which) -> {
            if (listener != null) {
                listener.onDataResult(which);
            }
        };
        // The lambda captures every argument, so the dialog is rebuilt whenever this fragment
        // instance creates it; a fragment recreated by the system has no lambda and dismisses
        // itself.
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(context -> new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, onClick)
                .setNegativeButton(negativeText, onClick)
                .create(), cancelable, cancelListener);
        // show commits the fragment, and the AlertDialog is built only when the fragment creates
        // its dialog.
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
            // Calendar months are 0-based, as DatePickerDialog uses them, so month passes through
            // unchanged; e.g. March arrives as 2 and is formatted as 03. The time of day left by
            // getInstance is dropped by the date-only format.
            chosen.set(year, month, dayOfMonth);
            callback.call(DateUtils.date2String(chosen.getTime(), "yyyy-MM-dd"));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Writes a bottle to throw: reports the text, or "" when the dialog is closed without throwing.
     */
    public static void showReadBottleDialog(FragmentActivity activity, IDialogResultListener<String> listener) {
        // Here an empty text thrown also reports "", so the listener cannot tell it from a cancel.
        showEditDialog(activity.getSupportFragmentManager(), "扔一个漂流瓶", null, "", "写下你想说的话", "扔出去", "取消", true, listener, true);
    }

    /**
     * A fished bottle with its author, text and time: reports the reply, or "" when the bottle is
     * thrown back or the dialog is closed.
     */
    public static void showWriteBottleDialog(FragmentActivity activity, User user, String content, long createTime,
                                             IDialogResultListener<String> listener) {
        // user must be non-null, since its nickname becomes the title; the message is the bottle
        // text, then a newline, then the formatted time.
        showEditDialog(activity.getSupportFragmentManager(), user.getNickName(), content + "\n" + TimeUtils.formatTime(createTime),
                "", "回复", "回复", "扔回海里", true, listener, true);
    }

    /**
     * A text to write: reports it on the positive button. With resultOnCancel, the negative button
     * and a cancel report "".
     */
    private static void showEditDialog(FragmentManager fragmentManager, String title, CharSequence message, String content,
                                       String hint, String positiveText, String negativeText, boolean cancelable,
                                       IDialogResultListener<String> listener, boolean resultOnCancel) {
        // The EditText is made inside the lambda, so each built dialog has its own field, and the
        // positive button reads that one.
        CommonDialogFragment.newInstance(context -> {
            EditText editText = new EditText(context);
            editText.setText(content);
            editText.setHint(hint);
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setView(editText)
                    .setPositiveButton(positiveText, (dialog, which) -> listener.onDataResult(editText.getText().toString()))
                    .setNegativeButton(negativeText, (dialog, which) -> {
                        // A cancel (back or an outside touch) can happen only when cancelable is
                        // true; without resultOnCancel, both it and the negative button just close
                        // the dialog.
                        if (resultOnCancel) {
                            listener.onDataResult("");
                        }
                    })
                    .create();
        }, cancelable, resultOnCancel ? () -> listener.onDataResult("") : null).show(fragmentManager, EDIT_TAG);
    }

    public static void showEditTextDialog(FragmentActivity activity, String title, String content, String hint, Callback<String> callback) {
        // The Callback is adapted to IDialogResultListener by method reference; since
        // resultOnCancel is false, only the positive button reports.
        showEditDialog(activity.getSupportFragmentManager(), title, null, content, hint, "确定", "取消", true, callback::call, false);
    }

    public static void showEditDialog(FragmentActivity activity, String title, String content, Callback<String> callback, boolean cancelable) {
        showEditDialog(activity.getSupportFragmentManager(), title, null, content, "", "确定", "取消", cancelable, callback::call, false);
    }

    public static void showEditDialog(FragmentManager fragmentManager, IDialogResultListener<String> listener, boolean cancelable) {
        showEditDialog(fragmentManager, "添加", null, "", "", "确定", "取消", cancelable, listener, false);
    }

    /**
     * The items as a list; reports the index of the one chosen.
     */
    public static void showListDialog(FragmentManager fragmentManager, String title, String[] items, Callback<Integer> callback, boolean cancelable) {
        // which is the position in items; a setItems dialog closes itself after a choice.
        CommonDialogFragment.newInstance(context -> new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (dialog, which) -> callback.call(which))
                .create(), cancelable, null).show(fragmentManager, LIST_TAG);
    }

    /**
     * String resources as a list; reports the resource id of the one chosen.
     */
    public static void showListAlertDialog(FragmentActivity activity, int[] items, Callback<Integer> callback) {
        // Each resource id is resolved to text first; the click maps the position back through
        // items[which], so callback gets the id, not the position.
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            texts[i] = activity.getString(items[i]);
        }
        new AlertDialog.Builder(activity)
                .setItems(texts, (dialog, which) -> callback.call(items[which]))
                .show();
    }

    /**
     * Reports true on confirm, false on the negative button.
     */
    public static void showAlertDialog(FragmentActivity activity, String title, String message, Callback<Boolean> callback) {
        // Closing by back or an outside touch runs neither button, so callback may not be called
        // at all.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> callback.call(true))
                .setNegativeButton("取消", (dialog, which) -> callback.call(false))
                .show();
    }

    /**
     * Tags to tick, the selected ones first and at most maxSelect of them; reports the ticked tags
     * on confirm.
     */
    public static void showSelectDialog(FragmentActivity activity, String title, String hint, List<String> items,
                                        List<String> selectItems, Integer maxSelect, Callback<List<String>> callback) {
        SelectTagAdapter adapter = new SelectTagAdapter(activity);
        // The adapter holds the tick state; the positive button reads it only when clicked.
        adapter.setItemsAndSelectItems(items, selectItems, maxSelect);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(hint) ? null : hint)
                .setView(list)
                .setPositiveButton("确定", (dialog, which) -> callback.call(adapter.getSelectTags()))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Adds a tag the user writes to a tag dialog's list, ticked and first, unless it is there or
     * maxSelect are ticked already.
     */
    static void addWrittenTag(SelectTagAdapter adapter, int maxSelect, FragmentActivity activity, AlertDialog dialog,
                              String title, String hint, View view) {
        showEditTextDialog(activity, title, "", hint, data -> {
            if (TextUtils.isEmpty(data) || adapter.containsSelectItem(data)) {
                return;
            }
            // Counts the ticked tags before adding, so with maxSelect 3 and three already ticked,
            // a fourth is refused with a toast.
            if (adapter.getSelectTags().size() >= maxSelect) {
                ToastUtils.showToast(activity, activity.getString(R.string.max_select));
                return;
            }
            adapter.addSelectItem(0, data);
        });
    }

    /**
     * Reports an item the user writes instead of choosing one, and closes the list.
     */
    static void chooseWrittenItem(AlertDialog dialog, FragmentActivity activity, String title, String hint,
                                  Callback<String> callback, View view) {
        showEditTextDialog(activity, title, "", hint, data -> {
            // The list is dismissed before the callback runs; an empty text is reported as well.
            dialog.dismiss();
            callback.call(data);
        });
    }

    /**
     * One item to choose; when searchable, a field above the list (with the hint) filters it.
     */
    public static void showSingleSelectDialog(FragmentActivity activity, String title, String hint, List<String> items,
                                              boolean searchAble, Callback<String> callback) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The items are copied, so filtering rewrites the adapter's own list and not the caller's.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        if (searchAble) {
            EditText search = new EditText(activity);
            search.setHint(hint);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // ArrayAdapter's filter runs asynchronously and keeps items that start with
                    // the text, or that have a space-separated word starting with it, ignoring
                    // case.
                    adapter.getFilter().filter(s);
                }
            });
            layout.addView(search);
        }
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        layout.addView(list);
        // show builds the dialog, so the click listener set next can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(layout).show();
        list.setOnItemClickListener((parent, view, position, id) -> {
            // getItem reads the filtered list, so position refers to the rows on screen and not to
            // the original items.
            callback.call(adapter.getItem(position));
            dialog.dismiss();
        });
    }
}
