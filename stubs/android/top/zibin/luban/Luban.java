// A small replacement of the app's own copy of Luban (image compression) for this app: shrinks a photo into a small JPEG in the cache dir, off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Luban.get(context, cacheDir).load(file).setFilename(name).putGear(3).setCompressListener(l).launch():
 * onCompressStart at once, then on a worker thread the photo is decoded with sampling, scaled so its long
 * side is at most 1280 px, turned upright by its EXIF orientation and written as JPEG at falling
 * quality until it is small enough; onSuccess(file) or onError(e) follow on the main thread.
 * Only the third gear, the one the app asks for, exists here.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;

    private final File cacheDir;
    private File file;
    private String filename;
    private CheckInterface listener;

    public interface CheckInterface {
        void onCompressStart();

        void onSuccess(File file);

        void onError(Throwable e);
    }

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context, File cacheDir) {
        return new Luban(cacheDir);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** The output's name in the cache dir; a number is added when that name is taken. */
    public Luban setFilename(String filename) {
        this.filename = filename;
        return this;
    }

    public Luban putGear(int gear) {
        return this;
    }

    public Luban setCompressListener(CheckInterface listener) {
        this.listener = listener;
        return this;
    }

    public Luban launch() {
        if (listener != null) {
            listener.onCompressStart();
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Throwable e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "Luban").start();
        return this;
    }

    private File compress() throws IOException {
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        Matrix matrix = new Matrix();
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            matrix.postScale(scale, scale);
        }
        int degrees = rotation(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // about 150 KB for a 1664 x 1664 picture, never aimed below 60 KB
        long maxBytes = Math.max(60, (long) bitmap.getWidth() * bitmap.getHeight() * 150 / (1664 * 1664)) * 1024;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 30) {
            out.reset();
            quality -= 6;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File target = newFile();
        FileOutputStream stream = new FileOutputStream(target);
        try {
            out.writeTo(stream);
        } finally {
            stream.close();
        }
        return target;
    }

    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Claims a name nobody else writes to: photos compressed in the same millisecond share a timestamp name. */
    private File newFile() throws IOException {
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("cannot make " + cacheDir);
        }
        String name = filename == null || filename.isEmpty() ? System.currentTimeMillis() + ".jpg" : filename;
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name, ext = dot > 0 ? name.substring(dot) : ".jpg";
        File target = new File(cacheDir, name);
        for (int i = 1; !target.createNewFile(); i++) {
            target = new File(cacheDir, base + "_" + i + ext);
        }
        return target;
    }
}
