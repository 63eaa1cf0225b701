/*
 * Stand-in for Amap's input tips, a web service of Amap's reached in its maker's signed protocol,
 * which can't be had here. It searches its own place list (places.json beside it: names,
 * districts, cities, addresses and coordinates) for the places whose name or address holds the
 * typed text, and answers on the main thread as the service's callback does; 1000 is success.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final int SUCCESS = 1000;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Place> places = new Gson().fromJson(new InputStreamReader(Inputtips.class.getResourceAsStream("places.json"),
                    StandardCharsets.UTF_8), new TypeToken<List<Place>>() {
            }.getType());
            List<Tip> tips = new ArrayList<>();
            for (Place place : places) {
                if ((query.city.isEmpty() || place.city.equals(query.city)) && !query.keyword.isEmpty()
                        && (place.getName().contains(query.keyword) || place.getAddress().contains(query.keyword))) {
                    tips.add(place);
                }
            }
            listener.onGetInputtips(tips, SUCCESS);
        });
    }

    /** A place of the list, with the city it lies in. */
    private static class Place extends Tip {
        String city;
    }
}
