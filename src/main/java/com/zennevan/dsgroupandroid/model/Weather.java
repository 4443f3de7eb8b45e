/*
 * Weather snapshot built from a nested structure: the current condition, air quality and a list of
 * daily forecasts, each in its own static bean. Temperature, humidity and wind stay as display
 * strings with units attached, for example "23℃" or "18%". Aqi is the only numeric reading.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class Weather {


    /**
     * Condition : {"Condition":"阴转晴","Humidity":"18%","Temperature":"23℃","WindDir":"北风","WindLevel":"小于3级"}
     * Aqi : {"Aqi":125,"AqiLeave":"轻度污染"}
     * Forecast : [{"Condition":"阴转晴","Day":"星期五","Temperature":"25-26℃","WindDir":"北风转微风","WindLevel":"小于3级转微风"},{"Condition":"多云","Day":"星期六","Temperature":"18-29℃","WindDir":"微风","WindLevel":"微风"},{"Condition":"阴","Day":"星期日","Temperature":"18-28℃","WindDir":"微风","WindLevel":"微风"},{"Condition":"阴转雾","Day":"星期一","Temperature":"18-29℃","WindDir":"微风","WindLevel":"微风"}]
     */

    public ConditionBean Condition;
    public AqiBean Aqi;
    public List<ForecastBean> Forecast;

    public static class ConditionBean {
        /**
         * Condition : 阴转晴
         * Humidity : 18%
         * Temperature : 23℃
         * WindDir : 北风
         * WindLevel : 小于3级
         */

        public String Condition;
        public String Humidity;
        public String Temperature;
        public String WindDir;
        public String WindLevel;
    }

    /**
     * Aqi is a plain int and AqiLeave is its matching text label.
     */
    public static class AqiBean {
        /**
         * Aqi : 125
         * AqiLeave : 轻度污染
         */

        public int Aqi;
        public String AqiLeave;
    }

    /**
     * Each entry carries its temperature range in one string, e.g. "25-26℃", so any low and high
     * split happens outside this class.
     */
    public static class ForecastBean {
        /**
         * Condition : 阴转晴
         * Day : 星期五
         * Temperature : 25-26℃
         * WindDir : 北风转微风
         * WindLevel : 小于3级转微风
         */

        public String Condition;
        public String Day;
        public String Temperature;
        public String WindDir;
        public String WindLevel;
    }
}
