/*
 * Fetches the current user's profile from the HTTP repository and, on success, puts the returned
 * user into the in-memory cache before handing the same response back to the caller.
 */
package com.sl.myapp.dao.user;

import com.sl.myapp.BasicApp;
import com.sl.myapp.dao.BaseDao;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.util.CacheUtil;

/**
 * 用户数据 统一来源 DAO
 */
public class UserDataDao extends BaseDao {

    public UserDataDao(BasicApp app) {
        super(app);
    }

    /**
     * 查询我的信息
     */
    public ApiResponse<User> myInfo(){
        ApiResponse<User> response = httpRepository.myInfo();
        SavaUserInfo(response);
        return response;
    }

    /**
     * 保存操作
     */
    private void SavaUserInfo(ApiResponse<User> response){
        // A failed response leaves the cache unchanged.
        if (response.isSuccess()){
            User user = response.getData();
            CacheUtil.setUserData(user);//添加到内存
        }
    }

}
