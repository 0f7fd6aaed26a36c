/*
 * Walks external storage depth first on a background thread, collecting image files by extension
 * and reporting progress through the handler. One list is threaded through every recursive call,
 * so the counts rise across folders. When the walk ends, that same list is sent with 1000, after
 * all the 3000 messages.
 */
package cytetra.photorecovery.photorecovery.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import cytetra.photorecovery.photorecovery.model.ScannedFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Walks all of external storage, hidden folders included, for image files. The handler gets 3000
 * with the running count as each image is found, then 1000 with the list of images.
 */
public final class ScanFilesTask extends AsyncTask<String, Void, Void> {

    private final Handler handler;

    public ScanFilesTask(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(String... params) {
        ArrayList<ScannedFile> images = new ArrayList<ScannedFile>();
        scan(Environment.getExternalStorageDirectory(), images);
        handler.obtainMessage(1000, images).sendToTarget();
        return null;
    }

    private void scan(File folder, ArrayList<ScannedFile> images) {
        File[] files = folder.listFiles();
        // listFiles gives null for unreadable folders or on I/O errors; such folders are skipped
        // silently.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recursion follows whatever isDirectory reports, so its depth matches the folder
                // nesting on storage.
                scan(file, images);
            } else if (isImage(file)) {
                images.add(new ScannedFile(file.getAbsolutePath()));
                // The count is boxed into msg.obj; for example, the third image found anywhere
                // sends 3000 with 3.
                handler.obtainMessage(3000, images.size()).sendToTarget();
            }
        }
    }

    /** True for .jpg, .jpeg and .png files, in any case. */
    public static boolean isImage(File file) {
        // Locale.ROOT keeps lower-casing independent of the device language, so PHOTO.JPG matches
        // .jpg; only the name is checked, never the content.
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }
}
