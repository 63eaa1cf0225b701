/*
 * Maps ARouter's serialization calls straight onto one Gson instance. init has nothing to set up
 * because Gson needs no context.
 */
package com.sl.myapp.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Lets ARouter pass objects (withObject) and fill @Autowired object fields, as JSON through Gson.
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    private final Gson gson = new Gson();

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a full Type rather than a Class, so a generic target such as a list of some class
        // keeps its element type.
        return gson.fromJson(input, clazz);
    }
}
