package com.sl.myapp.entity;

/**
 * One entry of the info list: a name and whether it is selected.
 */
public class MeInfoBean {

    private String name;

    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** Turns the selection over. */
    public void rebelSelect() {
        select = !select;
    }
}
