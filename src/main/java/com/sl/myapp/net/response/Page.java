package com.sl.myapp.net.response;

import java.util.List;

/**
 * One page of a server list; number is the 0-based page index.
 */
public class Page<T> {

    private List<T> content;

    private int totalPages;

    private int number;

    private boolean last;

    public List<T> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getNumber() {
        return number;
    }

    public boolean isLast() {
        return last;
    }
}
