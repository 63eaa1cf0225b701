/*
 * Backs the VIP purchase screen. It loads products for a feature, submits a pay order for a SKU
 * and payment platform, and queries an order's status. Each of these calls HttpRepository on the
 * network executor, raising the progress flag first and clearing it after posting the result. Each
 * response goes to its own LiveData. Nothing here links the three calls, so their order is left to
 * the screen. refreshUserData reloads the user without showing progress.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.AppExecutors;
import com.sl.myapp.BasicApp;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.constants.PayPlatformEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.OrderStatusResponse;
import com.sl.myapp.net.response.PayResponse;
import com.sl.myapp.net.response.Product;

import java.util.List;

public class BuyVipViewModel extends BaseViewModel {

    /**
     * These hide the inherited appExecutors; they read the same executors from the same
     * application, so either set behaves alike.
     */
    private final BasicApp basicApp;
    private final AppExecutors appExecutors;

    private final MutableLiveData<ApiResponse<List<Product>>> productListLiveData;//产品列表
    private final MutableLiveData<ApiResponse<PayResponse>> submitPayOrderLiveData;

    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData;

    private final MutableLiveData<ApiResponse<OrderStatusResponse>> orderStatusLiveData;


    public BuyVipViewModel(Application application) {
        super(application);
        basicApp = (BasicApp) getApplication();
        appExecutors = basicApp.getAppExecutors();
        productListLiveData = new MutableLiveData<>();
        submitPayOrderLiveData = new MutableLiveData<>();
        refreshUserDataLiveData = new MutableLiveData<>();
        orderStatusLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ApiResponse<List<Product>>> getProductListLiveData() {
        return productListLiveData;
    }

    public MutableLiveData<ApiResponse<PayResponse>> getParOrderLiveData() {
        return submitPayOrderLiveData;
    }

    public MutableLiveData<ApiResponse<OrderStatusResponse>> getOrderStatusLiveData() {
        return orderStatusLiveData;
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }

    /**
     * featureEnum selects which products the server lists; the list arrives on
     * getProductListLiveData.
     */
    public void getProductList(FeatureEnum featureEnum) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            getProductListLiveData().postValue(basicApp.getHttpRepository().productList(featureEnum));
            // Cleared only after the result is posted, so the data is queued for observers before
            // the progress flag drops.
            dismissProgress();
        });
    }

    /**
     * payOrder goes straight to the server with no null or empty check; the status is posted to
     * orderStatusLiveData.
     */
    public void orderStatus(String payOrder) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            getOrderStatusLiveData().postValue(basicApp.getHttpRepository().orderStatus(payOrder));
            dismissProgress();
        });
    }

    /**
     * All four arguments are forwarded unchanged to HttpRepository.payOrder; the PayResponse
     * result lands on the LiveData returned by getParOrderLiveData.
     */
    public void submitPayOrder(String productSku, String contactPhone, String payDesc, PayPlatformEnum payPlatform) {
        showProgress();
        appExecutors.networkIO().execute(() -> {
            getParOrderLiveData().postValue(basicApp.getHttpRepository().payOrder(productSku, contactPhone, payDesc, payPlatform));
            dismissProgress();
        });
    }

    /**
     * Uses the inherited UserDataDao with no progress flag, unlike the purchase calls above.
     */
    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> getRefreshUserDataLiveData().postValue(userDataDao.myInfo()));
    }

}
