/*
 * Logs in by phone and verification code through the HTTP repository. On success it caches the
 * login data and replaces the locally stored per-user text limits, while verification-code
 * requests pass straight through.
 */
package com.sl.myapp.dao;

import com.sl.myapp.BasicApp;
import com.sl.myapp.database.constants.IdentifyingCodePurposeEnum;
import com.sl.myapp.database.entity.UserTextDic;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.LoginResponse;
import com.sl.myapp.net.response.VerifyCodeResponse;
import com.sl.myapp.util.CacheUtil;

import java.util.ArrayList;
import java.util.List;

public class AppDao extends BaseDao {

    public AppDao(BasicApp basicApp) {
        super(basicApp);
    }

    public ApiResponse<LoginResponse> login(String phone, String verifyCode) {
        ApiResponse<LoginResponse> response = getHttpRepository().loginByPhoneCode(phone, verifyCode);
        if (response.isSuccess()) {
            CacheUtil.setLoginData(response.getData());

            // The local rewrite runs on the disk I/O executor, so login returns before the stored
            // limits change. Deleting first keeps keys that are missing from this response from
            // surviving.
            getAppExecutors().diskIO().execute(() -> {
                getDataRepository().deleteAllUserTextDic();
                List<UserTextDic> dataList = new ArrayList<>(response.getData().getTextDic().size());
                for (String key : response.getData().getTextDic().keySet()) {
                    UserTextDic userTextDic = new UserTextDic();
                    // Each text-dictionary key and value must parse as an integer; for example "3"
                    // mapped to "10" stores type 3 with max count 10, and a non-numeric entry
                    // throws NumberFormatException inside the background task.
                    userTextDic.setTextTypeNo(Integer.valueOf(key));
                    userTextDic.setMaxCount(Integer.valueOf(response.getData().getTextDic().get(key)));
                    dataList.add(userTextDic);
                }
                getDataRepository().saveAllUserTextDic(dataList);
            });
        }
        return response;
    }

    public ApiResponse<VerifyCodeResponse> verifyCode(final String phone, final IdentifyingCodePurposeEnum identifyingCodePurposeEnum) {
        return getHttpRepository().verifyCode(phone, identifyingCodePurposeEnum);
    }
}
