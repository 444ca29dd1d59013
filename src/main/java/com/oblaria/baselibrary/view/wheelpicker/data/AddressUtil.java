/*
 * Parses the bundled address JSON once with Gson and flattens it into two static lookups: province
 * names in JSON order, and a map from each province name to its cities. getInctance parses lazily
 * on its first call, so provinces and map stay empty until then.
 */
package com.oblaria.baselibrary.view.wheelpicker.data;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 地址分类
 */
public class AddressUtil {
    static AddressUtil addressUtil;
    public static List<String> provinces = new ArrayList<>();
    private static AddressBean addressBean;
    public static Map<String,List<String>> map = new HashMap<>();
    private static List<String> citys;

    public static AddressUtil getInctance(){
        if (addressUtil == null) {
            Gson gson = new Gson();
            addressBean = gson.fromJson(AddressData.json, AddressBean.class);
            init();
            addressUtil = new AddressUtil();
        }
        return addressUtil;
    }

    private static void init() {
        for (Province province : addressBean.getProvinces()) {
            provinces.add(province.getName());
            // A fresh list is made for each province. If two provinces share a name, both names
            // stay in provinces, but the map keeps the later city list.
            citys = new ArrayList<>();
            for (int i = 0; i < province.getCitys().length; i++) {
                citys.add(province.getCitys()[i]);
            }
            map.put(province.getName(),citys);
        }
    }
}
