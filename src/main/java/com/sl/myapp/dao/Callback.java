/*
 * Single-method callback that receives one result value of type T.
 */
package com.sl.myapp.dao;

public interface Callback<T> {
    void call(T object);
}
