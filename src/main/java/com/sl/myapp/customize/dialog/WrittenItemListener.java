package com.sl.myapp.customize.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.sl.myapp.dao.Callback;

/**
 * Click listener that keeps a dialog, an activity, a title, a hint and a callback until the view is
 * clicked.
 */
public final class WrittenItemListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final FragmentActivity activity;
   public final String title;
   public final String hint;
   public final Callback callback;

   public WrittenItemListener(AlertDialog dialog, FragmentActivity activity, String title, String hint, Callback callback) {
      this.dialog = dialog;
      this.activity = activity;
      this.title = title;
      this.hint = hint;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      // Arguments are passed unchanged, in field order, followed by the clicked view.
      DialogFragmentHelper.chooseWrittenItem(this.dialog, this.activity, this.title, this.hint, this.callback, view);
   }
}
