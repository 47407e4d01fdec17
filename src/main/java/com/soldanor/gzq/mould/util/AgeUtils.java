/*
 * Computes whole years between a birth date, given as year, month and day, and a reference Date
 * read through Calendar.
 */
package com.soldanor.gzq.mould.util;

import java.util.Calendar;
import java.util.Date;

public class AgeUtils {
    /**
     * 根据出生时间来获取年龄
     *
     * @param date 当前时间
     * @param year 出生年份
     * @param month 出生月份
     * @param day 出生天数
     * @return 年龄
     */
    public static int getAgeFromBirthTime(Date date,int year,int month,int day) {


        int age = 0;
        if (date == null){
            return age;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int yearNow = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to compare it against a month given as 1
        // to 12.
        int monthNow = cal.get(Calendar.MONTH)+1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        age = yearNow - year;
        int monthMinus = monthNow - month;
        int dayOfMonthMinus = dayOfMonthNow - day;
        if(age <= 0){
            age = 0;
        }
        // Subtracts a year when the birthday has not yet come this year. For example, birth month
        // 6 day 15 against month 6 day 10 gives a day difference of -5, so the result is one year
        // less.
        if (monthMinus < 0) {
            age = age - 1;
        } else if (monthMinus == 0) {
            if (dayOfMonthMinus < 0) {
                age = age - 1;
            }
        }

        return age;
    }
}
