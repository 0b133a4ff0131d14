package com.baidu.mapapi.search.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Not part of the Baidu SDK: the place list that the PoiSearch and SuggestionSearch stand-ins
 * answer from, read once from /baidu-places.json on the class path (points in BD-09).
 */
public final class StubPlaces {
    public static final class Place {
        public String name, address, city, district;
        public int adcode;
        public double lat, lng;
    }

    private static List<Place> places;

    public static synchronized List<Place> all() {
        if (places == null) {
            try (Reader r = new InputStreamReader(StubPlaces.class.getResourceAsStream("/baidu-places.json"), StandardCharsets.UTF_8)) {
                places = new Gson().fromJson(r, new TypeToken<List<Place>>() {}.getType());
            } catch (Exception e) {
                places = new ArrayList<>();
            }
        }
        return places;
    }
}
