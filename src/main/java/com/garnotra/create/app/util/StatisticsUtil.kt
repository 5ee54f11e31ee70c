/*
 * Holds event codes as string constants, plus two calls that pass a code to MoveActionClick's
 * advertClick, tagged "click" for taps and "page" for screens. Each constant's value equals the
 * number in its name, and the click codes run without gaps from 10001 to 10037. Callers pass a
 * CLICK_ or PAGE_ constant as value, and code defaults to "0".
 */
package com.garnotra.create.app.util

import android.content.Context
import com.jess.statisticslib.click.MoveActionClick

object StatisticsUtil {

    /**
     * 点击统计
     */
    const val CLICK_10001: String = "10001"
    const val CLICK_10002: String = "10002"
    const val CLICK_10003: String = "10003"
    const val CLICK_10004: String = "10004"
    const val CLICK_10005: String = "10005"
    const val CLICK_10006: String = "10006"
    const val CLICK_10007: String = "10007"
    const val CLICK_10008: String = "10008"
    const val CLICK_10009: String = "10009"
    const val CLICK_10010: String = "10010"
    const val CLICK_10011: String = "10011"
    const val CLICK_10012: String = "10012"
    const val CLICK_10013: String = "10013"
    const val CLICK_10014: String = "10014"
    const val CLICK_10015: String = "10015"
    const val CLICK_10016: String = "10016"
    const val CLICK_10017: String = "10017"
    const val CLICK_10018: String = "10018"
    const val CLICK_10019: String = "10019"
    const val CLICK_10020: String = "10020"
    const val CLICK_10021: String = "10021"
    const val CLICK_10022: String = "10022"
    const val CLICK_10023: String = "10023"
    const val CLICK_10024: String = "10024"
    const val CLICK_10025: String = "10025"
    const val CLICK_10026: String = "10026"
    const val CLICK_10027: String = "10027"
    const val CLICK_10028: String = "10028"
    const val CLICK_10029: String = "10029"
    const val CLICK_10030: String = "10030"
    const val CLICK_10031: String = "10031"
    const val CLICK_10032: String = "10032"
    const val CLICK_10033: String = "10033"
    const val CLICK_10034: String = "10034"
    const val CLICK_10035: String = "10035"
    const val CLICK_10036: String = "10036"
    const val CLICK_10037: String = "10037"

    /**
     * These three click codes share the 20000 range with the PAGE_ codes and take the numbers
     * those skip, so no value appears in both groups.
     */
    const val CLICK_20004: String = "20004"
    const val CLICK_20006: String = "20006"
    const val CLICK_20008: String = "20008"

    /**
     * 页面统计
     */
    const val PAGE_20001: String = "20001"
    const val PAGE_20002: String = "20002"
    const val PAGE_20003: String = "20003"
    const val PAGE_20005: String = "20005"
    const val PAGE_20007: String = "20007"

    /**
     * 上传数据
     */
    fun onClickStatistics(context:Context,value:String,code:String = "0"){
        // Both kinds of event use the same advertClick call; only the second argument, "click"
        // here and "page" below, tells them apart.
        MoveActionClick.getInstance().advertClick(context,"click",value,code)
    }

    /**
     * 上传数据
     */
    fun onPageStatistics(context:Context,value:String,code:String = "0"){
        MoveActionClick.getInstance().advertClick(context,"page",value,code)
    }
}
