/*
 * Carries an auth record id, a user id and an audit status number. Each setter returns this, so
 * calls chain, as in new RealAvatarAuthBean().setUserId(5).setAuditStatusNo(1).
 */
package com.sl.myapp.entity;

public class RealAvatarAuthBean {

        /**
         * No constructor assigns these fields, so all three stay 0 until a setter runs.
         */
        private long realAvatarAuthId;
        private long userId;
        private int auditStatusNo;

        public long getRealAvatarAuthId() {
            return realAvatarAuthId;
        }

        public RealAvatarAuthBean setRealAvatarAuthId(long realAvatarAuthId) {
            this.realAvatarAuthId = realAvatarAuthId;
            return this;
        }

        public long getUserId() {
            return userId;
        }

        public RealAvatarAuthBean setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public int getAuditStatusNo() {
            return auditStatusNo;
        }

        public RealAvatarAuthBean setAuditStatusNo(int auditStatusNo) {
            this.auditStatusNo = auditStatusNo;
            return this;
        }

}
