/*
 * Writes a list of users to the local database, then passes each user's avatars, tags and
 * question-answers to their own DAOs.
 */
package com.sl.myapp.dao;

import com.sl.myapp.BasicApp;
import com.sl.myapp.database.AppDatabase;
import com.sl.myapp.database.entity.User;

import java.util.List;

public class UserSrv extends BaseDao {

    public UserSrv(BasicApp basicApp) {
        super(basicApp);
    }

    /**
     * Runs on the calling thread, and users are inserted before their child rows. A null or empty
     * child list is skipped, so no empty insert is issued.
     */
    public void saveUser(List<User> users) {
        AppDatabase appDatabase = getDataRepository().getAppDatabase();
        appDatabase.userDao().addUsers(users);
        for (User u : users) {
            if (u.getAvatars() != null && u.getAvatars().size() > 0) {
                appDatabase.userAvatarDao().addUserAvatars(u.getAvatars());
            }
            if (u.getTags() != null && u.getTags().size() > 0) {
                appDatabase.userTagDao().addUserTags(u.getTags());
            }
            if (u.getQuestions() != null && u.getQuestions().size() > 0) {
                appDatabase.userQADao().addUserQAs(u.getQuestions());
            }
        }
    }

}
