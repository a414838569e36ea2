/*
 * Downloads an update APK into a temp file under Common.downloadDir on a worker thread, then
 * renames it and installs it if Util.isApkValid accepts it, or else deletes it and downloads
 * again. The worker only posts MSG_PROGRESS, MSG_FINISH or MSG_FAILED to the handler, which
 * updates the notification, the application's enabled flag and the "app_up_num" broadcasts. A
 * receiver for "CANCEL_BROADCAST" flips the shared paused flag, which either ends the read loop or
 * starts a new worker that resumes with an HTTP Range request. Call showNotification first, since
 * it creates the builder that updateNotification uses.
 */
package com.dorribex.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.util.Common;
import com.dorribex.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * @类说明：更新版本
 */
public class UpdateManager {
    private Context context;
    private final static int MSG_PROGRESS = 1;
    private final static int MSG_FINISH = 2;
    private final static int MSG_FAILED = -1;
    /**
     * Final path component of the "filename" parameter; the finished APK is renamed to this name.
     */
    private String fileName;
    private String apkPath;
    private String tempPath;
    private String tempFileName = "temp.apk";
    HashMap<String, String> params;
    /**
     * Whole percent written by the worker and read by the handler.
     */
    private int progress = 0;
    /**
     * Flipped by cancelReceiver; the read loop checks it after each write.
     */
    private boolean paused = false;
    private NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    /**
     * Content-Length of the response, plus the bytes already on disk when the server answers 206.
     */
    double totalLength;
    downloadApkThread downloadThread;
    int notificationId = 90;
    MyApplication application;

    public UpdateManager(Context context, Map<String, String> map, MyApplication application) {
        this.context = context;
        // The cast needs the caller's map to be a HashMap; any other Map type throws
        // ClassCastException.
        params = (HashMap<String, String>) map;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        fileName = baseName(map.get("filename"));
        apkPath = Common.downloadDir + "/" + fileName;
        tempPath = Common.downloadDir + "/" + tempFileName;
        // Either branch leaves the temp file at length zero, so a new instance never resumes an
        // earlier partial download.
        if (new File(tempPath).exists()) {
            new File(tempPath).delete();
        } else {
            try {
                new File(tempPath).createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        IntentFilter intentFilter = new IntentFilter();
        //添加接受者感兴趣的action
        intentFilter.addAction("CANCEL_BROADCAST");
        // Registered on the application context, so it is not bound to the passed context's
        // lifetime.
        this.context.getApplicationContext().registerReceiver(cancelReceiver, intentFilter);
        this.application = application;
    }

    private static String baseName(String name) {
        // E.g. "dir/app.apk" becomes "app.apk"; null stays null.
        return name == null ? null : new File(name).getName();
    }

    public void showNotification() {
        notificationBuilder = new NotificationCompat.Builder(context);
        //设置通知刚开始提示
        notificationBuilder.setWhen(System.currentTimeMillis()).setContentIntent(buildPendingIntent(0))
                .setPriority(4).setOngoing(false).setSmallIcon(R.drawable.ic_launcher);
        startDownload();
    }

    private void updateNotification(String progress, int percent) {
        // Each call builds new RemoteViews with the text in tv_progress and the bar at the
        // progress field out of 100, then reposts under notificationId to replace the previous
        // notification.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.download_notification_layout);
        //设置意图监听事件
        Intent intent = new Intent();
        intent.setAction("CANCEL_BROADCAST");
        PendingIntent.getBroadcast(context, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setTextViewText(R.id.tv_progress, progress);
        remoteViews.setProgressBar(R.id.progressbar, 100, this.progress, false);
        notificationBuilder.setContent(remoteViews).setContentIntent(buildPendingIntent(0)).setTicker("优品汇更新");
        Notification notification = notificationBuilder.build();
        notification.contentView = remoteViews;
        notificationManager.notify(notificationId, notification);
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    // The application flag is false while progress arrives and is set back to true
                    // on finish or failure.
                    application.setEnabled(false);
                    updateNotification("正在下载：" + progress + "% ", 1);
                    //发送广播通知外部Activity更新数据
                    Intent intent = new Intent();
                    // Listeners get type true with num as the percent; the failure case sends type
                    // false without num.
                    intent.putExtra("type", true);
                    intent.putExtra("num", progress);
                    intent.setAction("app_up_num");
                    context.sendBroadcast(intent);
                    break;
                case MSG_FINISH:
                    notificationManager.cancel(notificationId);
                    application.setEnabled(true);
                    // The rename happens only after the worker has reached the end of the stream.
                    File tempFile = new File(tempPath);
                    if (tempFile.exists()) {
                        tempFile.renameTo(new File(apkPath));
                    }
                    // Once renamed, the temp file is gone, so a restarted worker reads length 0
                    // and downloads from the start.
                    if (!Util.isApkValid(context, apkPath)) {
                        //如果下载的安装包没有被损坏，执行安装操作，否则删除后重新下载
                        if (new File(apkPath).exists()) {
                            new File(apkPath).delete();
                        }
                        startDownload();
                    } else {
                        Util.installApk(context, new File(apkPath));
                    }
                    break;

                case MSG_FAILED:
                    application.setEnabled(true);
                    notificationManager.cancel(notificationId);
                    Intent intent1 = new Intent();
                    intent1.putExtra("type", false);
                    intent1.setAction("app_up_num");
                    context.sendBroadcast(intent1);
                    break;
                default:
                    break;
            }
        }
    };


    private void startDownload() {
        // Because the field is cleared first, each call starts a new worker.
        downloadThread = null;
        if (downloadThread == null || (!downloadThread.isAlive())) {
            downloadThread = new downloadApkThread();
            downloadThread.start();
        }
    }

    public PendingIntent buildPendingIntent(int flags) {
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, new Intent(), flags);
        return contentIntent;
    }

    BroadcastReceiver cancelReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("CANCEL_BROADCAST")) {
                // The first broadcast sets paused, so the loop stops after its current write; the
                // next clears it and starts a worker that resumes from the temp file length.
                if (!paused) {
                    paused = true;
                    updateNotification("开始", 0);
                } else {
                    paused = false;
                    updateNotification("暂停", 0);
                    startDownload();
                }
            }
        }
    };

    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // When external storage is not mounted, the thread ends without posting any
                // message.
                if (android.os.Environment.getExternalStorageState()
                        .equals(android.os.Environment.MEDIA_MOUNTED)) {
                    File tempFile = new File(tempPath);
                    int downloadedLength = (int) tempFile.length();
                    URL url = new URL(params.get("url"));
                    HttpURLConnection con = (HttpURLConnection) url
                            .openConnection();
                    // E.g. 500000 bytes on disk sends "bytes=500000-".
                    if (downloadedLength > 0) {
                        con.setRequestProperty("Range", "bytes=" + downloadedLength + "-");
                    }
                    totalLength = con.getContentLength();
                    con.connect();
                    if (con.getResponseCode() / 100 == 2) {
                        // A 206 carries only the remaining length, e.g. 3000000 left plus 1000000
                        // on disk gives totalLength 4000000; any other 2xx means Range was
                        // ignored, so the offset resets and the file is truncated.
                        if (con.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                            totalLength += downloadedLength;
                        } else {
                            downloadedLength = 0;
                        }
                        InputStream is = con.getInputStream();
                        RandomAccessFile raf = new RandomAccessFile(tempPath,
                                "rw");
                        // setLength drops bytes beyond the offset and seek moves the write
                        // position to it.
                        raf.setLength(downloadedLength);
                        raf.seek(downloadedLength);
                        // count starts as a fraction but rises by whole percent steps, so a fresh
                        // download reports at about 0, 1, 2 percent, while a resume from 25%
                        // reports on every read until count passes 25.
                        double count = downloadedLength / totalLength;
                        if (!tempFile.exists()) {
                            tempFile.mkdir();
                        }
                        // 每次读取1K左右内容
                        byte[] buffer = new byte[1024];
                        do {
                            // read returns -1 at end of stream, which sends MSG_FINISH below
                            // without writing.
                            int len = is.read(buffer, 0, 1024);
                            downloadedLength += len;
                            double count2 = (float) downloadedLength
                                    / totalLength * 100;

                            if (count2 >= count) {
                                Log.i("TAG", "读取字节循环中的count" + count2);
                                progress = (int) ((float) downloadedLength / totalLength * 100);
                                handler.sendEmptyMessage(MSG_PROGRESS);
                                count++;
                            }

                            if (len <= 0) {
                                handler.sendEmptyMessage(MSG_FINISH);
                                break;
                            }
                            // On pause the loop exits after this write, the stream closes, and the
                            // partial temp file stays for a Range resume.
                            raf.write(buffer, 0, len);

                        } while (!paused);

                        raf.close();
                        is.close();
                        con.disconnect();
                    } else {
                        handler.sendEmptyMessage(MSG_FAILED);
                    }

                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Exceptions also post MSG_FAILED, so the handler cancels the notification and
                // tells listeners.
                handler.sendEmptyMessage(MSG_FAILED);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_FAILED);
            }

        }
    }
}
