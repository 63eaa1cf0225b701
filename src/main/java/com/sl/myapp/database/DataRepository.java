/*
 * Process-wide access point that forwards user, tag-limit and text-dictionary operations to the
 * matching DAOs of one AppDatabase, returning their results unchanged. The instance is created
 * lazily under double-checked locking. Every method fetches its DAO from the database on each
 * call, which relies on the database's own cached accessors.
 */
package com.sl.myapp.database;

import com.sl.myapp.database.entity.TextDic;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserTextDic;

import java.util.List;

/**
 * 数据访问门面类
 */
public class DataRepository {

    private volatile static DataRepository INSTANCE;

    private final AppDatabase appDatabase;

    private DataRepository(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    /**
     * Only the first call's database is kept. Later calls return that same instance and ignore
     * their argument, even if it is a different AppDatabase.
     */
    public static DataRepository getInstance(AppDatabase appDatabase) {

        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(appDatabase);
                }
            }
        }
        return INSTANCE;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }


    // ========================  用户实体相关数据处理 =============================


    public long addUser(User user) {
        return appDatabase.userDao().addUser(user);
    }

    public void deleteUser(User user) {
        appDatabase.userDao().deleteUser(user);
    }

    public List<User> findAllUsers(){
        return appDatabase.userDao().findAll();
    }

    public User findUserById(int id){
        return appDatabase.userDao().findById(id);
    }

    public void addUsers(List<User> users) {
        appDatabase.userDao().addUsers(users);
    }


    // ========================  用户实体标签相关字典数据 =============================


    // 删除所有用户实体描述标签字典数据
    public void deleteAllUserTextDic(){
      appDatabase.userTextDicDao().deleteAll();
    }

    // 新增用户实体描述标签字典数据
    public void saveAllUserTextDic(List<UserTextDic> userTextDic){
        appDatabase.userTextDicDao().addUserTextDic(userTextDic);
    }

    // ========================  实体标签统一字典相关 =============================

    // 新增字典数据
    public void addTextDics(List<TextDic> TextDic) {
        // Goes through textDicDao rather than userTextDicDao, so these rows land in the text
        // dictionary table, not the per-type limit table.
        appDatabase.textDicDao().addUserTextDic(TextDic);
    }

    // 删除所有字典数据
    public void deleteAllTextDic(){
        appDatabase.textDicDao().deleteAll();
    }

    // 获取所有字典内容
    public List<TextDic> findAllTextDic(){
        return appDatabase.textDicDao().findAll();
    }

    // 根据标签字典的 code 获取字典数据
    public List<TextDic> findTagsByTextTypeNo(int textTypeNo){
        return appDatabase.textDicDao().findByTextTypeNo(textTypeNo);
    }

    // 未配置该类型时默认最多 10 个标签
    public int maxTagCount(int textTypeNo){
        // Example: a stored row for type 3 with maxCount 5 returns 5. A type with no stored row
        // gives null here and takes the fallback.
        UserTextDic userTextDic =  appDatabase.userTextDicDao().findByTextTypeNo(textTypeNo);
        if(userTextDic==null){
            return 10;
        }
        return userTextDic.getMaxCount();
    }

}
