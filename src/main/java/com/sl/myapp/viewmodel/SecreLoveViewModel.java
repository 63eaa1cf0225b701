/*
 * Loads the user's data and a page of anonymous confessions, and sends a confession to each chosen
 * contact. Every call runs on the network executor and posts the server's ApiResponse. The list
 * call and the send call show a progress indicator and hide it when their task ends.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.database.entity.AnonymousVindication;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.entity.ContactsBean;
import com.sl.myapp.entity.SectionContactsBean;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.Page;

import java.util.List;

public class SecreLoveViewModel extends BaseViewModel {
    //    用户信息
    private final MutableLiveData<ApiResponse<User>> refreshUserDataLiveData = new MutableLiveData<>();
    //示爱
    private final MutableLiveData<ApiResponse<Object>> sendVindicationLiveData = new MutableLiveData<>();
    //示爱列表信息
    private final MutableLiveData<ApiResponse<Page<AnonymousVindication>>> vindicationListLiveData = new MutableLiveData<>();


    public SecreLoveViewModel(Application application) {
        super(application);
    }


    public MutableLiveData<ApiResponse<Object>> getSendVindicationLiveData() {
        return sendVindicationLiveData;
    }

    public MutableLiveData<ApiResponse<User>> getRefreshUserDataLiveData() {
        return refreshUserDataLiveData;
    }

    public MutableLiveData<ApiResponse<Page<AnonymousVindication>>> getVindicationListLiveData() {
        return vindicationListLiveData;
    }

    //  获取示爱列表信息
    public void getVindicationList(int page) {
        // The page number goes to the server exactly as the caller gives it; the progress
        // indicator is hidden after the response is posted.
        showProgress();
        appExecutors.networkIO().execute(() -> {
            getVindicationListLiveData().postValue(httpRepository.vindicationList(page));
            dismissProgress();
        });


    }

    //  向选中的联系人示爱
    public void sendVindication(List<SectionContactsBean> data) {
        // Sends one request per contact row, skips section headers and uses only the first phone
        // number of each contact. Only the last response is posted: e.g. with three contacts where
        // the first two fail and the third succeeds, observers see just the success. If no request
        // is made, as with an empty list or only headers, nothing is posted, but the progress
        // indicator is still hidden.
        showProgress();
        appExecutors.networkIO().execute(() -> {
            // Stays null until a request is sent, which is how the no-request case is detected
            // below.
            ApiResponse<Object> response = null;
            for (SectionContactsBean bean : data) {
                if (!bean.isHeader) {
                    ContactsBean contactsBean = bean.t;
                    String name = contactsBean.getName();
                    // 跳过没有手机号码的联系人
                    if (contactsBean.getPhone_number().size() == 0) {
                        continue;
                    }
                    String phone = contactsBean.getPhone_number().get(0);
                    response = httpRepository.sendVindication(phone, name);
                }
            }
            if (response != null) {
                getSendVindicationLiveData().postValue(response);
            }
            dismissProgress();

        });
    }

    //  获取用户信息
    public void refreshUserData() {
        appExecutors.networkIO().execute(() -> {
            getRefreshUserDataLiveData().postValue(userDataDao.myInfo());
        });
    }
}
