package com.sl.myapp.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.sl.myapp.BasicApp;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.util.GenericSuperclassUtil;
import com.sl.myapp.util.StringUtils;
import com.sl.myapp.viewmodel.BaseViewModel;

/**
 * Fragment bound to a ViewModel.
 *
 * @param <T> type of the ViewModel
 */
public abstract class ViewModelFragment<T extends BaseViewModel> extends BaseFragment {
    private AlertDialog progressDialog;

    private AlertDialog loadingDialog;

    public T viewModel;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<T> actualTypeArguments = GenericSuperclassUtil.getActualTypeArgument(getClass());
        viewModel = ViewModelProviders.of(this).get(actualTypeArguments);
        // The loading dialog observer is registered before the subclass's own observers and the
        // progress observer.
        observeBaseModel();
        observeViewModel(viewModel);
        observeProgress();
    }

    private void observeBaseModel(){
        viewModel.getShowLoadingDialog().observe(this, showloading -> {
            if(showloading){
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                // The counter restarts, so the first message has no dots. loadingProgress % 4 then
                // cycles the dot count through 0, 1, 2, 3.
                loadingProgress = 0;
                loadingDialog = new AlertDialog.Builder(getActivity())
                        .setTitle("加载中")
                        .setMessage("正在加载数据，请稍后" + StringUtils.repeat(".", loadingProgress % 4))
                        .setCancelable(false)
                        .show();
                updateLoadingMessage(loadingDialog);
            }else{
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                    // Clearing the reference is what stops the dot animation loop in
                    // updateLoadingMessage.
                    loadingDialog = null;
                }
            }
        });
    }

    int loadingProgress = 0;
    // Animates the trailing dots of the loading message every 500 ms while loading is shown
    private void updateLoadingMessage(AlertDialog dialog){
        BasicApp application = (BasicApp) viewModel.getApplication();
        // Runs on the network executor. Each pass updates the text on the main thread, waits 500 ms
        // and submits the next pass. It stops once its dialog is cleared or replaced, or the
        // loading flag turns false.
        application.getAppExecutors().networkIO().execute(()->{
            if(loadingDialog == dialog && viewModel.getShowLoadingDialog().getValue()){
                String message = "正在加载数据，请稍后" + StringUtils.repeat(".", loadingProgress % 4);
                application.getAppExecutors().mainThread().execute(() -> dialog.setMessage(message));
                loadingProgress++;
                try{
                    Thread.sleep(500);
                    updateLoadingMessage(dialog);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
        });

    }

    protected void observeProgress(){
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
     * @param viewModel the view model of this fragment
     */
    protected abstract void observeViewModel(T viewModel);


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
