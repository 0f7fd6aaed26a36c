/*
 * Robolectric tests that drive the scanner screen over a small fake external storage: a PNG in
 * DCIM, an upper-case JPG in a hidden folder, a text file named .jpeg, and a .txt file. AsyncTasks
 * run inline on the calling thread, so the scan runs during activity setup. The tests cover the
 * found set and its count, tap selection, image display with a fallback drawable, restoring into
 * the restore folder and listing it, and the back button's interstitial.
 */
package cytetra.photorecovery.photorecovery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cytetra.photorecovery.photorecovery.Activities.RestoredFilesActivity;
import cytetra.photorecovery.photorecovery.Activities.ScannerImagesActivity;
import cytetra.photorecovery.photorecovery.adapter.ScannedImageAdapter;
import cytetra.photorecovery.photorecovery.model.ScannedFile;
import cytetra.photorecovery.photorecovery.task.RestoreFilesTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ScannerImagesActivityTest {

    /**
     * Set up afresh before every test, together with the activity and its gallery grid.
     */
    private File picture;
    private File hiddenPicture;
    private File broken;
    private ScannerImagesActivity activity;
    private GridView grid;

    @Before
    public void scanStorage() throws Exception {
        // InlineExecutorService runs each AsyncTask body on the calling thread immediately, so
        // scans and restores finish without a background executor.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // With invalid data disallowed, decoding the text in broken.jpeg fails, so its cell has to
        // fall back to the no_image drawable.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File storage = Environment.getExternalStorageDirectory();
        picture = writePng(new File(storage, "DCIM/picture.png"));
        // Upper case in a dot folder checks both that hidden folders are walked and that the
        // extension test ignores case.
        hiddenPicture = writePng(new File(storage, ".hidden/PHOTO.JPG"));
        broken = new File(storage, "broken.jpeg");
        // Named like an image but not one: the scan counts it by name, while decoding fails.
        Files.write(broken.toPath(), "not an image".getBytes());
        // Must never be found, since .txt is not an image extension.
        Files.write(new File(storage, "notes.txt").toPath(), "text".getBytes());
        activity = Robolectric.buildActivity(ScannerImagesActivity.class).setup().get();
        grid = (GridView) activity.findViewById(R.id.gvGallery);
    }

    private static File writePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // A real 10x20 PNG, so decoders can read it; parent folders are made first because they do
        // not exist in fresh storage.
        Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** The image view of the file's cell as the grid shows it, once the main looper is idle. */
    private ImageView cellImage(File file) {
        // Idling first lets pending handler messages and Glide callbacks run and the grid rebind
        // before its children are read.
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A grid has children only for visible positions, so child i stands for adapter
            // position getFirstVisiblePosition() + i.
            if (((ScannedFile) grid.getItemAtPosition(grid.getFirstVisiblePosition() + i)).path.equals(file.getAbsolutePath())) {
                return (ImageView) grid.getChildAt(i).findViewById(R.id.ivPic);
            }
        }
        throw new AssertionError("no cell for " + file);
    }

    private static HashSet<String> paths(GridView grid) {
        // Reads the adapter rather than child views, so every item counts whether shown or not;
        // the set ignores order.
        HashSet<String> paths = new HashSet<String>();
        for (int i = 0; i < grid.getCount(); i++) {
            paths.add(((ScannedFile) grid.getAdapter().getItem(i)).path);
        }
        return paths;
    }

    @Test
    public void scanFindsExactlyTheImagesAndCountsThem() {
        TextView count = (TextView) activity.findViewById(R.id.tvItems);
        // Three, because broken.jpeg counts by name and notes.txt does not.
        assertEquals("3 files found", count.getText().toString());
        // The label is expected hidden once the scan is over, though it keeps the final count.
        assertEquals(View.GONE, count.getVisibility());
        HashSet<String> expected = new HashSet<String>();
        for (File file : new File[] {picture, hiddenPicture, broken}) {
            expected.add(file.getAbsolutePath());
        }
        assertEquals(expected, paths(grid));
    }

    @Test
    public void tapsSelectAndDeselectWithTitleAndToolbar() {
        cellImage(picture).performClick();
        assertEquals("1 items selected", ScannerImagesActivity.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, ScannerImagesActivity.toolbar.getVisibility());
        // The cell is looked up again after each tap, since idling may rebind the grid and replace
        // its views.
        View marker = ((View) cellImage(picture).getParent()).findViewById(R.id.cbPic);
        assertEquals(View.VISIBLE, marker.getVisibility());

        // A second tap on the same cell deselects it, and at zero the toolbar is expected hidden
        // again.
        cellImage(picture).performClick();
        assertEquals("0 items selected", ScannerImagesActivity.toolbar.getTitle().toString());
        assertEquals(View.GONE, ScannerImagesActivity.toolbar.getVisibility());
        marker = ((View) cellImage(picture).getParent()).findViewById(R.id.cbPic);
        assertEquals(View.GONE, marker.getVisibility());
    }

    @Test
    public void cellsShowThePictureOrNoImage() throws Exception {
        // Glide decodes on its own threads and then posts the result to the main looper.
        for (int i = 0; i < 100 && shadowOf(cellImage(picture).getDrawable()).getCreatedFromResId() == R.drawable.no_image; i++) {
            Thread.sleep(50);
        }
        // -1 means the drawable was not made from a resource, that is, the decoded bitmap is
        // shown.
        assertEquals(-1, shadowOf(cellImage(picture).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.no_image, shadowOf(cellImage(broken).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void restoreCopiesTheSelectedImagesAndRestoredFilesShowsThem() throws Exception {
        cellImage(picture).performClick();
        cellImage(hiddenPicture).performClick();
        // Selecting two cells and choosing restore runs the task inline; idling then delivers its
        // completion message, after which the selection is expected cleared.
        shadowOf(activity).clickMenuItem(R.id.action_restore);
        shadowOf(getMainLooper()).idle();

        File folder = RestoreFilesTask.restoreFolder();
        // Exactly two: the unselected picture.png and broken.jpeg must not be copied, and no
        // restore folder exists before this test.
        assertEquals(2, folder.list().length);
        for (File file : new File[] {picture, hiddenPicture}) {
            // Each copy must match its source byte for byte, under the source's own file name.
            assertArrayEquals(Files.readAllBytes(file.toPath()),
                    Files.readAllBytes(new File(folder, file.getName()).toPath()));
        }
        assertTrue(((ScannedImageAdapter) grid.getAdapter()).getSelectedImages().isEmpty());
        assertEquals(View.GONE, ScannerImagesActivity.toolbar.getVisibility());

        RestoredFilesActivity restored = Robolectric.buildActivity(RestoredFilesActivity.class).setup().get();
        GridView restoredGrid = (GridView) restored.findViewById(R.id.gvRestored);
        HashSet<String> expected = new HashSet<String>();
        expected.add(new File(folder, picture.getName()).getAbsolutePath());
        expected.add(new File(folder, hiddenPicture.getName()).getAbsolutePath());
        assertEquals(expected, paths(restoredGrid));
        // getView with a null convertView builds a fresh cell; tapping its image must update the
        // static RestoredFilesActivity.toolbar.
        restoredGrid.getAdapter().getView(0, null, restoredGrid).findViewById(R.id.ivPic).performClick();
        assertEquals("1 items selected", RestoredFilesActivity.toolbar.getTitle().toString());
    }

    @Test
    public void restoredFilesShowsAnEmptyGridWithNoRestoreFolder() {
        RestoredFilesActivity restored = Robolectric.buildActivity(RestoredFilesActivity.class).setup().get();
        // No restore has run in this test, so the folder is absent, listFiles gives null and the
        // grid has no items.
        assertEquals(0, ((GridView) restored.findViewById(R.id.gvRestored)).getCount());
    }

    @Test
    public void backClosesTheScreenAndShowsTheInterstitialOnAboutHalfOfTheCallbacks() {
        // Twenty back presses, since the ad is expected on only some of them; the first press is
        // enough to finish the screen.
        for (int i = 0; i < 20; i++) {
            activity.onBackPressed();
        }
        assertTrue(activity.isFinishing());
        // The stub posts onAdLoaded to the main looper, so idling runs those callbacks before the
        // logs are counted.
        shadowOf(getMainLooper()).idle();
        // The stub's show() logs once under this tag, so the log count equals the number of shows,
        // expected strictly between 0 and 20.
        int shown = ShadowLog.getLogsForTag("InterstitialAd").size();
        assertTrue("shown " + shown + " of 20", shown > 0 && shown < 20);
    }
}
