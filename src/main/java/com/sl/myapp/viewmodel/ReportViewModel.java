/*
 * Submits a report about another user, with optional images, and loads the list of report reasons.
 * The images are uploaded through aliOSS first, and their returned addresses are sent with the
 * report. The reasons are read on the disk executor.
 */
package com.sl.myapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.sl.myapp.BasicApp;
import com.sl.myapp.database.constants.TextTypeEnum;
import com.sl.myapp.database.entity.TextDic;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.oss.AliOSS;

import java.util.ArrayList;
import java.util.List;

public class ReportViewModel extends BaseViewModel {

    private final AliOSS aliOSS;
    private MutableLiveData<ApiResponse<Object>> asubmitTipOffLiveData = new MutableLiveData<>();

    public MutableLiveData<ApiResponse<Object>> getAsubmitTipOffLiveData() {
        return asubmitTipOffLiveData;
    }

    private final MutableLiveData<List<TextDic>> tipOffTypesLiveData = new MutableLiveData<>();

    public MutableLiveData<List<TextDic>> getTipOffTypesLiveData() {
        return tipOffTypesLiveData;
    }

    public ReportViewModel(Application application) {
        super(application);
        aliOSS = AliOSS.getInstance((BasicApp) getApplication());
    }

    /**
     * Uploads the images one after another on the network thread, keeping their order in remotes.
     * It then sends the report with those addresses and posts the server's reply.
     */
    public void asubmitTipOff(long otherUserId, String tipOffType, String content, List<String> images) {
        appExecutors.networkIO().execute(() -> {
            List<String> remotes = new ArrayList<>(images.size());
            for (String url : images) {
                remotes.add(aliOSS.upload(url));
            }
            asubmitTipOffLiveData.postValue(httpRepository.submitTipOff(otherUserId, tipOffType, content, remotes));
        });
    }

    /**
     * The report reasons: the TIPOFF entries of the text dictionary saved at login.
     */
    public void loadTipOffTypes() {
        // Runs on the disk executor, not the network one, because it queries stored data.
        appExecutors.diskIO().execute(() -> tipOffTypesLiveData.postValue(dataRepository.findTagsByTextTypeNo(TextTypeEnum.TIPOFF.getCode())));
    }
}
