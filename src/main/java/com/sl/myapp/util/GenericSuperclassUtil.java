package com.sl.myapp.util;

import java.lang.reflect.ParameterizedType;

public class GenericSuperclassUtil {

    /**
     * The first type argument of the class's direct generic superclass, e.g. LoginViewModel for
     * {@code LaunchActivity extends ViewModelActivity<LoginViewModel>}.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getActualTypeArgument(Class<?> clazz) {
        ParameterizedType type = (ParameterizedType) clazz.getGenericSuperclass();
        return (Class<T>) type.getActualTypeArguments()[0];
    }
}
