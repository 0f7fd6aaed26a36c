/*
 * Copies the chosen images into one fixed folder on external storage, off the UI thread, then
 * signals the handler. A failed copy is logged and skipped, so the signal is sent even when
 * nothing was copied. The restored-files screen lists the same folder.
 */
package cytetra.photorecovery.photorecovery.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import cytetra.photorecovery.photorecovery.model.ScannedFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Copies the given files into the restore folder under their own names, then sends the handler
 * 2000.
 */
public final class RestoreFilesTask extends AsyncTask<Void, Void, Void> {

    /**
     * Iterated on the background thread, so the list should not be changed by the caller while the
     * task runs.
     */
    private final ArrayList<ScannedFile> files;
    private final Handler handler;

    public RestoreFilesTask(Context context, ArrayList<ScannedFile> files, Handler handler) {
        this.files = files;
        this.handler = handler;
    }

    /** The one folder on external storage that restored files go to. */
    public static File restoreFolder() {
        return new File(Environment.getExternalStorageDirectory(), "RestoredPhotos");
    }

    @Override
    protected Void doInBackground(Void... params) {
        File folder = restoreFolder();
        // The result is not checked; if the folder cannot be made, each copy fails and is only
        // logged.
        folder.mkdirs();
        for (ScannedFile file : files) {
            File source = new File(file.path);
            try {
                // Files are copied under their bare names, so two sources with one name, such as
                // DCIM/a.jpg and Pics/a.jpg, leave only the one copied last.
                Files.copy(source.toPath(), new File(folder, source.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                Log.e("RestoreFilesTask", "Could not restore " + file.path, e);
            }
        }
        // Sent from the worker thread; the Handler delivers 2000 on its own looper.
        handler.sendEmptyMessage(2000);
        return null;
    }
}
