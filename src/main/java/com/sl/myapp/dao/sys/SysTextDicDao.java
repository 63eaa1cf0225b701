/*
 * Loads the text dictionary list, preferring rows already in the local database and falling back
 * to the HTTP repository when none are stored. The local read runs on the disk executor and the
 * request on the network executor. A successful response then replaces the stored rows in a
 * further disk task.
 */
package com.sl.myapp.dao.sys;

import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.BaseDao;
import com.sl.myapp.dao.Callback;
import com.sl.myapp.database.entity.TextDic;
import com.sl.myapp.net.response.ApiResponse;

import java.util.List;

/**
 * 系统数据子库
 */
public class SysTextDicDao extends BaseDao {

    public SysTextDicDao(BasicApp app) {
        super(app);
    }

    /**
     * 加载所有
     */
    public void loadAll(Callback<ApiResponse<List<TextDic>>> callback) {
        // Without a callback nothing is read or requested.
        if (callback == null) return;
        appExecutors.diskIO().execute(() -> {
            List<TextDic> list = dataRepository.findAllTextDic();
            if (list == null || list.isEmpty()) {
                appExecutors.networkIO().execute(()->{
                    ApiResponse<List<TextDic>> listApiResponse = httpRepository.textDic();
                    if (listApiResponse.isSuccess()){
                        appExecutors.diskIO().execute(()->{
                            dataRepository.deleteAllTextDic();
                            dataRepository.addTextDics(listApiResponse.getData());
                        });
                    }
                    // The callback gets the response whether or not it succeeded, and may run
                    // before the replacing disk task has stored the data.
                    callback.call(listApiResponse);
                });
            }else {
                callback.call(ApiResponse.ok(list));
            }
        });
    }
}
