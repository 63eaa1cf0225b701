/*
 * Carries a student auth record id, a user id and an audit status number, each 0 until set. Every
 * setter returns this, so the three values can be set in one chained expression.
 */
package com.sl.myapp.entity;

public class StudentAuthBean {

    private long studentAuthId;
    private long userId;
    private int auditStatusNo;

    public long getStudentAuthId() {
        return studentAuthId;
    }

    public StudentAuthBean setStudentAuthId(long studentAuthId) {
        this.studentAuthId = studentAuthId;
        return this;
    }

    public long getUserId() {
        return userId;
    }

    public StudentAuthBean setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public int getAuditStatusNo() {
        return auditStatusNo;
    }

    public StudentAuthBean setAuditStatusNo(int auditStatusNo) {
        this.auditStatusNo = auditStatusNo;
        return this;
    }

}
