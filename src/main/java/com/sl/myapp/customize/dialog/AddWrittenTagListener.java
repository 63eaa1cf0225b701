package com.sl.myapp.customize.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.sl.myapp.customize.dialog.adapter.SelectTagAdapter;

/**
 * Click listener that keeps an adapter, an index, an activity, a dialog and two strings and passes
 * them on with the clicked view.
 */
public final class AddWrittenTagListener implements View.OnClickListener {
   public final SelectTagAdapter f$0;
   public final int f$1;
   public final FragmentActivity f$2;
   public final AlertDialog f$3;
   public final String f$4;
   public final String f$5;

   public AddWrittenTagListener(SelectTagAdapter adapter, int index, FragmentActivity activity, AlertDialog dialog, String first, String second) {
      this.f$0 = adapter;
      this.f$1 = index;
      this.f$2 = activity;
      this.f$3 = dialog;
      this.f$4 = first;
      this.f$5 = second;
   }

   @Override
   public final void onClick(View view) {
      // Argument order must match the parameter order of
      // DialogFragmentHelper._lambda$showSelectDialog$31.
      DialogFragmentHelper._lambda$showSelectDialog$31(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
   }
}
