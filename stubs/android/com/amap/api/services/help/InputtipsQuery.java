/*
 * Stand-in for Amap's search SDK (see Inputtips): the text typed, and the city to search in
 * (empty for every city).
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
