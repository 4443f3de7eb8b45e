/*
 * Converts latitude/longitude pairs among WGS84, GCJ-02 and BD-09 through stateless static
 * methods. Each method takes latitude before longitude and returns a new [lat, lon] array in
 * degrees. WGS84 to GCJ-02 adds an offset built from polynomial-and-sine terms around (35, 105),
 * rescaled to degrees with ellipsoid radii of curvature. GCJ-02 and BD-09 differ by a small polar
 * perturbation plus a fixed shift. The WGS84↔BD-09 methods chain through GCJ-02, and GCJ-02→WGS84
 * is a one-pass approximation rather than an exact inverse.
 */
package app.util2;

import java.util.Locale;

public class CoordTransform {

    public static double PI = 3.141592653589793;
    public static double bdPi = 52.35987755982988;
    public static double semiMajorAxis = 6378245.0;
    public static double eccentricitySq = 0.006693421622965943;

    /**
     * True when the point lies outside longitude 72.004–137.8347 or latitude 0.8293–55.8271; such
     * points get no GCJ-02 offset.
     */
    public static boolean outOfChina(double lat, double lon) {
        return (lon < 72.004 || lon > 137.8347) || (lat < 0.8293 || lat > 55.8271);
    }

    /**
     * x is longitude minus 105 and y is latitude minus 35, and the result is an unscaled latitude
     * offset; at x = y = 0 every sine term vanishes, so it returns -100.
     */
    public static double transformLat(double x, double y) {
        double tempLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        tempLat += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        tempLat += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        tempLat += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return tempLat;
    }

    /**
     * Longitude counterpart of transformLat with the same inputs; at x = y = 0 it returns 300.
     */
    public static double transformLon(double x, double y) {
        double tempLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        tempLon += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        tempLon += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        tempLon += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return tempLon;
    }

    /**
     * BD-09 坐标转 GCJ-02 坐标
     */
    public static double[] bd09ToGcj02(double bdLat, double bdLon) {
        double gcjLat, gcjLon;
        // Removes the fixed shift first, then reverses the radius and angle perturbations that
        // gcj02ToBd09 adds after its own polar step.
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double radius = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * bdPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * bdPi);
        gcjLon = radius * Math.cos(theta);
        gcjLat = radius * Math.sin(theta);
        return new double[]{gcjLat, gcjLon};
    }

    /**
     * BD-09 坐标转 WGS84 坐标
     */
    public static double[] bd09ToWgs84(double bdLat, double bdLon) {
        double gcj[] = bd09ToGcj02(bdLat, bdLon);

        double wgs[] = gcj02ToWgs84(gcj[0], gcj[1]);
        // Only this chain rounds to six decimals; wgs84ToBd09 returns full precision.
        wgs[0] = round6(wgs[0]);
        wgs[1] = round6(wgs[1]);
        return wgs;
    }

    /**
     * GCJ-02 坐标转 BD-09 坐标
     */
    public static double[] gcj02ToBd09(double gcjLat, double gcjLon) {
        double bdLat, bdLon;
        double radius = Math.sqrt(gcjLon * gcjLon + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * bdPi);
        double theta = Math.atan2(gcjLat, gcjLon) + 0.000003 * Math.cos(gcjLon * bdPi);
        bdLon = radius * Math.cos(theta) + 0.0065;
        bdLat = radius * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLon};
    }

    public static double[] gcj02ToWgs84(double gcjLat, double gcjLon) {
        double delta[] = wgs84ToGcjDelta(gcjLat, gcjLon);
        // Assumes the offset at the GCJ-02 point equals the one at the unknown WGS84 point: wgs ≈
        // 2·gcj − shifted(gcj). Outside the box the shifted value equals the input, so the point
        // comes back unchanged.
        return new double[]{gcjLat * 2 - delta[0], gcjLon * 2 - delta[1]};
    }

    public static double[] wgs84ToGcj02(double wgsLat, double wgsLon) {
        if (outOfChina(wgsLat, wgsLon)) {
            return new double[]{wgsLat, wgsLon};
        }
        double dLat = transformLat(wgsLon - 105.0, wgsLat - 35.0);
        double dLon = transformLon(wgsLon - 105.0, wgsLat - 35.0);
        double radLat = wgsLat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - eccentricitySq * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by π times the meridian radius a(1−e²)/(1−e²sin²φ)^1.5; the next line uses
        // π·N·cos φ with N = a/√(1−e²sin²φ). For (35, 105) the raw -100 and 300 become about
        // -0.00090° and +0.00329°, giving roughly (34.99910, 105.00329).
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySq)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{wgsLat + dLat, wgsLon + dLon};
    }

    public static double[] wgs84ToBd09(double wgsLat, double wgsLon) {
        double gcj[] = wgs84ToGcj02(wgsLat, wgsLon);

        double bd[] = gcj02ToBd09(gcj[0], gcj[1]);
        return bd;
    }

    private static double round6(double num) {
        String pattern = "%.6f";
        // Locale.US keeps '.' as the decimal separator so Double.valueOf can parse the text where
        // the device locale writes a comma; 39.9087654 becomes "39.908765", then 39.908765.
        String formattedNumber = String.format(Locale.US, pattern, num);

        // 将格式化后的字符串转换回double类型
        double result = Double.valueOf(formattedNumber);
        return result;
    }

    /**
     * Returns the shifted coordinate itself, not an offset, by the same steps as wgs84ToGcj02;
     * gcj02ToWgs84 depends on that.
     */
    public static double[] wgs84ToGcjDelta(double wgsLat, double wgsLon) {
        if (outOfChina(wgsLat, wgsLon)) {
            return new double[]{wgsLat, wgsLon};
        }
        double dLat = transformLat(wgsLon - 105.0, wgsLat - 35.0);
        double dLon = transformLon(wgsLon - 105.0, wgsLat - 35.0);
        double radLat = wgsLat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - eccentricitySq * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySq)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{wgsLat + dLat, wgsLon + dLon};
    }


}
