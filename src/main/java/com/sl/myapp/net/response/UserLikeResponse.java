/*
 * Holds two flags, pair and supperLike, which are false until set. The setters return this, so
 * both can be set in one expression.
 */
package com.sl.myapp.net.response;

public class UserLikeResponse {


    private boolean pair;
    private boolean supperLike;

    public boolean isPair() {
        return pair;
    }

    public UserLikeResponse setPair(boolean pair) {
        this.pair = pair;
        return this;
    }

    public boolean isSupperLike() {
        return supperLike;
    }

    public UserLikeResponse setSupperLike(boolean supperLike) {
        this.supperLike = supperLike;
        return this;
    }
}
