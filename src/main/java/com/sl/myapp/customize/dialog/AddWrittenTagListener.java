package com.sl.myapp.customize.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.sl.myapp.customize.dialog.adapter.SelectTagAdapter;

/**
 * Click listener that keeps a tag dialog's adapter, its most tags, the activity, the dialog, a
 * title and a hint and passes them on with the clicked view.
 */
public final class AddWrittenTagListener implements View.OnClickListener {
   public final SelectTagAdapter adapter;
   public final int maxSelect;
   public final FragmentActivity activity;
   public final AlertDialog dialog;
   public final String title;
   public final String hint;

   public AddWrittenTagListener(SelectTagAdapter adapter, int maxSelect, FragmentActivity activity, AlertDialog dialog, String title, String hint) {
      this.adapter = adapter;
      this.maxSelect = maxSelect;
      this.activity = activity;
      this.dialog = dialog;
      this.title = title;
      this.hint = hint;
   }

   @Override
   public final void onClick(View view) {
      // Argument order must match the parameter order of
      // DialogFragmentHelper.addWrittenTag.
      DialogFragmentHelper.addWrittenTag(this.adapter, this.maxSelect, this.activity, this.dialog, this.title, this.hint, view);
   }
}
