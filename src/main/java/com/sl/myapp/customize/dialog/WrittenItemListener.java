package com.sl.myapp.customize.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.sl.myapp.dao.Callback;

/**
 * Click listener that keeps a dialog, an activity, two strings and a callback until the view is
 * clicked.
 */
public final class WrittenItemListener implements View.OnClickListener {
   public final AlertDialog f$0;
   public final FragmentActivity f$1;
   public final String f$2;
   public final String f$3;
   public final Callback f$4;

   public WrittenItemListener(AlertDialog dialog, FragmentActivity activity, String first, String second, Callback callback) {
      this.f$0 = dialog;
      this.f$1 = activity;
      this.f$2 = first;
      this.f$3 = second;
      this.f$4 = callback;
   }

   @Override
   public final void onClick(View view) {
      // Arguments are passed unchanged, in field order, followed by the clicked view.
      DialogFragmentHelper._lambda$showSingleSelectDialog$36(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
   }
}
