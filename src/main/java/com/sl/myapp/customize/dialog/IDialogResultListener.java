/*
 * Generic callback that hands a dialog's result value back to its caller.
 */
package com.sl.myapp.customize.dialog;

public interface IDialogResultListener<T> {
    void onDataResult(T t);
}
