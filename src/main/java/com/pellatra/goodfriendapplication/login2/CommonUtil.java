/*
 * Collects helpers for the login screens: image downsampling and JPEG compression, a network-error
 * snackbar, progress, login and exit dialogs, an APK check, and time text handling. The time
 * helpers all read the yyyy-MM-dd HH:mm:ss pattern that getCurrentTime writes, in the device's
 * default time zone. compressBitmap builds on decodeSampledBitmap, which builds on
 * calculateInSampleSize, so large photos are never loaded at full size. Dialog buttons and
 * snackbar actions are handled by the small listener classes of this package.
 */
package com.pellatra.goodfriendapplication.login2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommonUtil {

    //calculate the size of image,to compress the picture
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the requested size keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Taking the smaller ratio keeps both sides near or above the request. A 3000 by 4000
            // image with a 480 by 800 request gives a width ratio of 6 and a height ratio of 5, so
            // 5 is used and the result is 600 by 800.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    //show network inactivation dialog
    public static Snackbar showNetworkErrorSnackbar(Context context,
                                                    ViewGroup parent) {
        // LENGTH_INDEFINITE keeps the bar at the top until something dismisses it. The Snackbar is
        // returned so the caller can do that.
        Snackbar snackbar =
                Snackbar.with(context)
                        .text("当前网络不可用，请检查你的网络设置!")
                        .position(Snackbar.SnackbarPosition.TOP)
                        .color(Color.parseColor("#FFE2D16F"))
                        .textColor(Color.BLACK)
                        .actionColor(Color.BLACK)
                        .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE);

        snackbar.actionLabel("点击设置").actionListener(new SnackbarActionListener(context));
        snackbar.setOnClickListener(new SnackbarClickListener());
        SnackbarManager.show(snackbar, parent);
        return snackbar;
    }

    public static ProgressDialog showProgressDialog(String message,Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        // Back or an outside tap can't cancel the dialog, so the caller must dismiss the returned
        // dialog itself.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    //get the current time
    public static String getCurrentTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = df.format(new Date());
        return currentTime;
    }

    //format the time as client required
    public static String formatDate(String time, int timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(time);
            // Code 0 keeps the date, 1 the month and day, and 2 the time of day. Any other code
            // gives an empty string, while unparsable input gives null.
            switch (timeFormat) {
                case 0:
                    return new SimpleDateFormat("yyyy-MM-dd").format(date);
                case 1:
                    return new SimpleDateFormat("MM-dd").format(date);
                case 2:
                    return new SimpleDateFormat("HH:mm:ss").format(date);
                default:
                    return "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    //parse the time as the code
    public static Date parseDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing. Only text that doesn't match the pattern returns null.
            return sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //not login dialog
    public static void showLoginDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("登录提示").setMessage("登录之后才能操作")
                .setNegativeButton("前往登录", new LoginDialogClickListener(context)).show();
    }

    /**
     * show the exit dialog
     */
    public static void showExitDialog(String message, Activity activity) {
        new AlertDialog.Builder(activity).setNegativeButton("退出",
                new ExitDialogClickListener(activity)).setMessage(message).show();
    }


    public static boolean isValidApk(Context context, String filePath) {
        boolean validApk = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageArchiveInfo returns null when the file can't be parsed as a package, so
            // true means only that it could be read as an APK.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(
                    filePath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                validApk = true;
            } else {
                validApk = false;
            }
        } catch (Exception e) {
            validApk = false;
        }
        return validApk;
    }

    //to determine whether the day is more than 30 days
    public static boolean isOverThirtyDays(String originalDate, String nowDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowtime;
        try {
            nowtime = format.parse(nowDate);
            Date originaltime = format.parse(originalDate);
            long diff = nowtime.getTime() - originaltime.getTime();
            // The elapsed time is truncated to whole days, so 30 days and 23 hours counts as 30
            // and is not over. A now earlier than the original gives a negative count and false,
            // and so does unparsable text.
            long day = diff / (24 * 60 * 60 * 1000);
            if (day > 30l)
                return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    //whether the two dates are the same day
    public static boolean isSameDay(Date firstDate, Date secondDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(firstDate);
        int year1 = cal.get(Calendar.YEAR);

        int day1 = cal.get(Calendar.DAY_OF_YEAR);
        // One Calendar serves both dates, so year1 and day1 must be read before setTime moves it
        // to secondDate.
        cal.setTime(secondDate);
        int year2 = cal.get(Calendar.YEAR);
        int day2 = cal.get(Calendar.DAY_OF_YEAR);

        return (year1 == year2) && (day1 == day2);
    }



    //This is the trick to decode the image,
    //and to avoid the out of memory error
    public static Bitmap decodeSampledBitmap(String filepath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels.
        // inJustDecodeBounds must be turned off again, otherwise the second decode would also
        // return no Bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);

        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filepath, options);
    }

    /**
     * whether the two times have been passed one day
     */
    public static boolean isOverOneDay(String originalDate, String nowDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowtime;
        try {
            nowtime = format.parse(nowDate);
            Date originaltime = format.parse(originalDate);
            long diff = nowtime.getTime() - originaltime.getTime();
            // Only 24 full hours count as a day, so a change of calendar day after 23 hours still
            // gives false.
            long day = diff / (24 * 60 * 60 * 1000);
            if (day > 0l)
                return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    // return the time difference
    public static String getTimeDifference(String originalDate, String nowDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowtime;
        try {
            nowtime = format.parse(nowDate);
            Date originaltime = format.parse(originalDate);
            long diff = nowtime.getTime() - originaltime.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff - day * (24 * 60 * 60 * 1000))
                    / (60 * 60 * 1000);

            long min = (diff - day * (24 * 60 * 60 * 1000) - hour
                    * (60 * 60 * 1000))
                    / (60 * 1000);
            long second = diff / 1000;
            // The largest non-zero unit wins. 3,700,000 ms gives 0 days and 1 hour, so it returns
            // 1时, and 125,000 ms gives 2 minutes, so it returns 2分钟. second is a total, but it is
            // reached only below one minute. Less than a second, or a negative difference, gives
            // 刚刚.
            if (day > 0l)
                return day + "天";
            else if (hour > 0l)
                return hour + "时";
            else if (min > 0l)
                return min + "分钟";
            else if (second > 0l)
                return second + "秒";
            else
                return "刚刚";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] compressBitmap(String pPath) {
        Bitmap bitmap = CommonUtil.decodeSampledBitmap(pPath);
        // a missing or undecodable image gives no data, and its upload fails
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 40 is applied to the already downsampled Bitmap, so the bytes are always a JPEG
        // whatever the source format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        return baos.toByteArray();
    }
}
