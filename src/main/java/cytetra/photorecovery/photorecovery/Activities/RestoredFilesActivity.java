/*
 * Lists the image files lying directly in the restore folder and hands them to a grid adapter that
 * lets the user select them. The list is built once in onCreate, so files restored later appear
 * only when the screen is created again. The toolbar is published through a static field for the
 * adapter to update.
 */
package cytetra.photorecovery.photorecovery.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import cytetra.photorecovery.photorecovery.R;
import cytetra.photorecovery.photorecovery.adapter.RestoredImageAdapter;
import cytetra.photorecovery.photorecovery.model.ScannedFile;
import cytetra.photorecovery.photorecovery.task.RestoreFilesTask;
import cytetra.photorecovery.photorecovery.task.ScanFilesTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the image files in the restore folder.
 */
public class RestoredFilesActivity extends AppCompatActivity {

    /**
     * Static so the image adapter can change the selection title and visibility.
     */
    public static Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restored);
        // Assigned before the adapter exists, so the adapter never sees a null toolbar from this
        // screen.
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ArrayList<ScannedFile> restoredImages=new ArrayList<ScannedFile>();
        // listFiles gives null when the folder does not exist yet, as before any restore, and the
        // grid is then empty; subfolders are not walked.
        File[] files=RestoreFilesTask.restoreFolder().listFiles();
        if(files!=null){
            for(File file:files){
                // Uses the scanner's extension test, so only .jpg, .jpeg and .png names are shown
                // whatever their content.
                if(ScanFilesTask.isImage(file)){
                    restoredImages.add(new ScannedFile(file.getAbsolutePath()));
                }
            }
        }
        GridView restoredGrid=findViewById(R.id.gvRestored);
        restoredGrid.setAdapter(new RestoredImageAdapter(this,restoredImages));
    }
}
