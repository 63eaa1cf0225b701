/*
 * Wraps one User to derive values from it: age and zodiac name from a yyyy-MM-dd birthday, whether
 * a feature is held and the text of a tag. of() builds the wrapper, and each method reads the
 * user's fields afresh on every call. Missing or unparsable data gives 0 or "" instead of an
 * exception.
 */
package com.sl.myapp.util;

import android.text.TextUtils;

import com.sl.myapp.database.constants.ConstellationEnum;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.constants.TextTypeEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserFeature;
import com.sl.myapp.database.entity.UserTag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserUtils {

    private User user;

    private UserUtils(User user) {
        this.user = user;
    }

    public static UserUtils of(User user) {
        return new UserUtils(user);
    }

    /**
     * 获取用户年龄，无生日用0代替
     */
    public int getAge() {
        if (TextUtils.isEmpty(user.getBirthday())) {
            return 0;
        }

        // Age is the difference of calendar years only, so a user born in December of year Y
        // counts as one year old from January of Y+1.
        SimpleDateFormat uFormat = new SimpleDateFormat("yyyy-MM-dd");
        Integer year, birthYear;
        try {
            Date birth = uFormat.parse(user.getBirthday());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            year = Integer.valueOf(sdf.format(new Date()));
            birthYear = Integer.valueOf(sdf.format(birth));
        } catch (ParseException p) {
            // An unparsable birthday gives 0, the same result as having no birthday.
            p.printStackTrace();
            return 0;
        }

        return year - birthYear;
    }

    /**
     * 获取星座名称，无返回空字符串
     */
    public String getConstellation(){
        if (TextUtils.isEmpty(user.getBirthday())) {
            return "";
        }

        SimpleDateFormat uFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date birth;
        try{
            birth = uFormat.parse(user.getBirthday());
            ConstellationEnum constellation = ConstellationEnum.of(birth);
            // ConstellationEnum.of may give null, which is turned into an empty string like a
            // missing birthday.
            if (constellation != null) {
                return constellation.getDesc();
            } else {
                return "";
            }
        } catch (ParseException p){
            p.printStackTrace();
            return "";
        }
    }

    public boolean hasFeature(FeatureEnum featureEnum) {
        UserFeature feature = Linq.of(user.getValidFeatures())
                .first(f -> f.getFeatureNo() == featureEnum.getCode());
        // No matching feature, or one not marked valid, gives false.
        return feature != null && feature.isValid();
    }

    public String getTag(TextTypeEnum type) {
        UserTag userTag = Linq.of(user.getTags())
                .first(t -> t.getTextTypeNo() == type.getCode());

        // No tag of the requested type gives an empty string.
        if (userTag == null) {
            return "";
        } else {
            return userTag.getContent();
        }
    }
}
