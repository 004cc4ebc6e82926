package com.hf.firefox.op.utils;

import java.math.BigDecimal;

/**
 * BigDecimal 工具类
 */

public class DecimalUtils {
    /**
     *保留两位小数，四舍五入
     */
    public static String getdecimalTwo(String num){
        // Null or empty input becomes 0.00, and a non-numeric string throws NumberFormatException.
        // E.g. 2.345 gives 2.35 and 1 gives 1.00.
        if (!PhoneUtils.checkIsNotNull(num)){
            num="0.00";
        }
        BigDecimal totalAmount=new BigDecimal(num);
        num =totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return num;
    }

    /**
     * 加法运算，结果保留两位小数。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // BigDecimal.valueOf reads the double as its shortest decimal string, so add(1.005, 0)
        // gives 1.01, not the 1.0 that the exact binary value (just below 1.005) would round to.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        BigDecimal bigDecimal=b1.add(b2);
        return new BigDecimal(bigDecimal.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 减法运算，结果保留两位小数。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 乘法运算，结果保留两位小数。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入，最终结果保留两位小数。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        // The quotient is rounded to scale first and then again to two places. E.g. div(2, 3, 4)
        // gives 0.6667, then 0.67. A zero divisor throws ArithmeticException.
        if (scale < 0) {
            throw new IllegalAccessException(
                    "精确度不能小于0");
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
