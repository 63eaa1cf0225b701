/*
 * Fixed-capacity stack of weakly held objects, with five slots by default. put pushes onto the
 * next slot and returns false once every slot is used. get pops the top slot. Both methods are
 * synchronized on the pool.
 */
package com.sl.myapp.customize.friendsRing;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

public final class SimpleWeakObjectPool<T> {
    // 对象池
    private WeakReference<T>[] objsPool;
    // 当前指针,如果为-1,表示一个对象都没有
    private int curPointer = -1;
    // 缓存池大小
    private int size;

    // 有参构造
    public SimpleWeakObjectPool(int size) {
        this.size = size;
        // 初始化对象池
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    // 无参构造
    public SimpleWeakObjectPool() {
        this(5);
    }

    // 获取对象
    public synchronized T get() {
        // 如果当前指针为-1则说明没有对象，缓存池指针越界也返回null

        if (curPointer == -1 || (curPointer > objsPool.length))
            return null;

        // The referent may already have been garbage collected, so get can return null even though
        // a slot was filled. The slot is emptied either way.
        T t = objsPool[curPointer].get();
        objsPool[curPointer] = null;
        // 指向下一个对象
        curPointer--;
        return t;
    }

    // 向缓存池放入对象
    public synchronized boolean put(T t) {
        // 如果对象池满了则放入失败，返回false
        if (curPointer != -1 && (curPointer >= objsPool.length - 1))
            return false;

        // 对象池没有满，存入对象
        objsPool[++curPointer] = new WeakReference<>(t);
        return true;
    }

    public void clearPool() {
        for (int i=0;i<objsPool.length;i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Returns the capacity, not the number of objects currently held.
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }
}
