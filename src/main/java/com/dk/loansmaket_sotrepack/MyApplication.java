/*
 * Holds process-wide state: the Application instance, the logged-in user (null when logged out)
 * and three parallel lists for a province/city/district picker. onCreate records the instance and
 * then builds the lists from the bundled province.json asset. The lists share one index scheme:
 * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(j) holds
 * the districts of city j in that province. Anything that reads getInstance or the lists must run
 * after onCreate has finished.
 */
package com.dk.loansmaket_sotrepack;

import android.app.Application;

import com.dk.loansmaket_sotrepack.bean.JsonBean;
import com.dk.loansmaket_sotrepack.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so CommUtils.showTip and SharedPreferencesUtils.getInstance(null),
     * which rely on it, only work after process start.
     */
    private static MyApplication instance;
    /**
     * 当前登录用户，未登录为null
     */
    public static UserInfoBean user;
    /**
     * 省、市、区三级联动数据
     */
    public static List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Same outer index as options1Items: entry i is the list of city names of province i.
     */
    public static List<List<String>> options2Items = new ArrayList<>();
    /**
     * Two levels of index: entry i, then j, is the list of district names of city j in province i.
     */
    public static List<List<List<String>>> options3Items = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initJsonData();
    }

    /**
     * 解析assets中的省市区数据
     */
    private void initJsonData() {
        List<JsonBean> provinces;
        // try-with-resources closes the asset stream even when parsing throws; UTF-8 is named so
        // the Chinese names do not depend on the platform's default charset.
        try (Reader reader = new InputStreamReader(getAssets().open("province.json"), "UTF-8")) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<JsonBean>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the three lists keep their old contents, which are empty at first
            // launch, so the picker has nothing to show.
            return;
        }
        // The fields are replaced rather than appended to, so calling this again does not
        // duplicate entries.
        options1Items = provinces;
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        // Example: a province with two cities of three districts each adds a 2-name list to
        // options2Items and two 3-name lists to options3Items.
        for (JsonBean province : provinces) {
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCityList()) {
                cities.add(city.getName());
                areas.add(city.getArea());
            }
            options2Items.add(cities);
            options3Items.add(areas);
        }
    }
}
