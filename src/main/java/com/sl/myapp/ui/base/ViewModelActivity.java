/*
 * Base activity that creates a ViewModel of its declared type in onCreate and hands it to the
 * subclass through observeViewModel. It then shows or dismisses a progress dialog whenever the
 * ViewModel's progress flag changes.
 */
package com.sl.myapp.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.util.GenericSuperclassUtil;
import com.sl.myapp.viewmodel.BaseViewModel;

/**
 * Activity bound to a ViewModel of the type given as its type argument.
 */
public abstract class ViewModelActivity<T extends BaseViewModel> extends BaseActivity {

    protected T viewModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel class comes from this activity's generic superclass, so a subclass must
        // name a concrete BaseViewModel type.
        Class<T> actualTypeArguments = GenericSuperclassUtil.getActualTypeArgument(getClass());
        // ViewModelProviders scopes the instance to this activity, so the same one comes back
        // after a configuration change.
        viewModel = ViewModelProviders.of(this).get(actualTypeArguments);
        observeViewModel(viewModel);
        observeProgress();
    }

    protected void observeProgress(){
        // On true, any previous dialog is dismissed before a new one is shown, so repeated true
        // values leave one dialog open. False only dismisses.
        viewModel.getProgressDialog().observe(this, data -> {
            if(data){
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                progressDialog = DialogFragmentHelper.showProgressDialog(activity,false);
                progressDialog.show();
            }else{
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Subscribes to the data of the view model.
     *
     * @param viewModel the view model of this activity
     */
    protected abstract void observeViewModel(T viewModel);

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private AlertDialog progressDialog;


}
