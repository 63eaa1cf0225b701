package com.sl.myapp.customize.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose dialog is built by the caller, so it survives like any fragment.
 */
public class CommonDialogFragment extends DialogFragment {

    /**
     * Builds the dialog that the fragment shows.
     */
    public interface OnCallDialog {
        Dialog getDialog(Context context);
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }

    private OnCallDialog onCallDialog;

    private OnDialogCancelListener cancelListener;

    public static CommonDialogFragment newInstance(OnCallDialog call, boolean cancelable, OnDialogCancelListener cancelListener) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setCancelable(cancelable);
        fragment.onCallDialog = call;
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (onCallDialog == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return onCallDialog.getDialog(requireActivity());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }
}
