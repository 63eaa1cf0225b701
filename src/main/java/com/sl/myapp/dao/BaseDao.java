/*
 * Base class for the data-access classes. The constructor takes the HTTP repository, the local
 * data repository and the executors from the application object once and keeps them in final
 * fields, which subclasses read directly or through the getters.
 */
package com.sl.myapp.dao;

import com.sl.myapp.AppExecutors;
import com.sl.myapp.BasicApp;
import com.sl.myapp.database.DataRepository;
import com.sl.myapp.net.HttpRepository;

public class BaseDao {

    protected final BasicApp basicApp;
    protected final HttpRepository httpRepository;
    protected final DataRepository dataRepository;
    protected final AppExecutors appExecutors;

    /**
     * The application's repositories and executors must already exist, because they are copied
     * here only once.
     */
    public BaseDao(BasicApp basicApp) {
        this.basicApp = basicApp;
        httpRepository = basicApp.getHttpRepository();
        dataRepository = basicApp.getDataRepository();
        appExecutors = basicApp.getAppExecutors();
    }

    public BasicApp getBasicApp() {
        return basicApp;
    }

    public HttpRepository getHttpRepository() {
        return httpRepository;
    }

    public DataRepository getDataRepository() {
        return dataRepository;
    }

    public AppExecutors getAppExecutors() {
        return appExecutors;
    }


}
