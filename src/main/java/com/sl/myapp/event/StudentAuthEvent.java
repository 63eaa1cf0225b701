package com.sl.myapp.event;

import com.sl.myapp.entity.StudentAuthBean;

public class StudentAuthEvent {

    private StudentAuthBean bean;

    /**
     * Carries one student auth result. The bean can be replaced after construction.
     */
    public StudentAuthEvent(StudentAuthBean bean) {
        this.bean = bean;
    }

    public StudentAuthBean getBean() {
        return bean;
    }

    public void setBean(StudentAuthBean bean) {
        this.bean = bean;
    }

}
