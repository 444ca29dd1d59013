/*
 * Builds static label lists for a year, month and day picker once, on the first getInstance call,
 * and reads them back by index. Months are zero-padded, 01 月 to 12 月. Days run 1 日 to 31 日
 * whatever the month. The getters index the lists directly, so getInstance must be called first
 * and positions must be in range.
 */
package com.oblaria.baselibrary.view.wheelpicker.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择时间
 */
public class DateData {
    private static DateData dateData;

    public static List<String> year = new ArrayList<>();
    public static List<String> month = new ArrayList<>();
    public static List<String> day = new ArrayList<>();

    public static DateData getInstance(){
        if (dateData == null) {
            dateData = new DateData();
            setYear();
            setMonth();
            setDay();
        }
        return dateData;
    }

    public static String getYear(int pos){
        return year.get(pos);
    }
    public static String getMonth(int pos){
        return month.get(pos);
    }
    public static String getDay(int pos){
        return day.get(pos);
    }

    private static void setYear() {
        int s = 2018;
        // The year decrements before it is added, so 2018 itself is never added. The list runs
        // from 2017 down to 1960: 58 entries, each like 2017 年.
        while(s>1960){
            s--;
            year.add(s+" 年");
        }
    }
    
    private static void setMonth() {
        int s = 0;
        String ss;
        while(s<12){
            s++;
            if (s<10) {
                ss = "0"+s;
            }else{
                ss = ""+s;
            }
            month.add(ss+" 月");
        }
    }

    private static void setDay() {
        int s = 0;
        while(s<31){
            s++;
            day.add(s+" 日");
        }
    }
}
