/*
 * Replaces Luban (top.zibin.luban), which is not served here. Compresses an image file with
 * Android's Bitmap classes on a background thread; only the calls the app makes.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Luban.with(context).load(file).ignoreBy(kb).setCompressListener(l).launch(): a file of at most
 * ignoreBy KB is passed on as it is; a larger one is re-encoded as JPEG, lowering the quality and
 * then the size, until it fits in ignoreBy KB. The result is written to the app's cache.
 */
public final class Luban {
    private static final String CACHE_DIR = "luban_disk_cache";
    private static final int MIN_QUALITY = 10;

    private final Context context;
    private File file;
    private int ignoreByKb = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** Files of at most this many KB are not compressed; larger ones are compressed to fit it. */
    public Luban ignoreBy(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the compression; the listener hears the result on the main thread. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    /**
     * The library works out one sample size from the picture's dimensions and encodes once at a
     * fixed quality. This loop instead lowers the quality, then halves the size, until the file
     * fits the limit.
     */
    private File compress() throws IOException {
        long limit = ignoreByKb * 1024L;
        if (file.length() <= limit) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int lastWidth = Integer.MAX_VALUE;
        while (true) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("not an image: " + file);
            }
            int quality = 90;
            do {
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                quality -= 10;
            } while (out.size() > limit && quality >= MIN_QUALITY);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            bitmap.recycle();
            // Still too big at the lowest quality: halve the size and try again, as long as the
            // decoder still gives a smaller picture.
            if (out.size() <= limit || width >= lastWidth || (width <= 1 && height <= 1)) {
                break;
            }
            lastWidth = width;
            options.inSampleSize *= 2;
        }
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        OutputStream fos = new FileOutputStream(target);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return target;
    }
}
