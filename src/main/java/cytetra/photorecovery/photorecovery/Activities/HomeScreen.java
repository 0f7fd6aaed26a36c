/*
 * Shows the home layout and wires its two buttons to open the scanner and the restored-photos
 * screens. Each tap starts a new activity with an empty intent and does not finish this one, so
 * back returns here.
 */
package cytetra.photorecovery.photorecovery.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cytetra.photorecovery.photorecovery.R;

/**
 * Opens the scanner or the restored photos.
 */
public class HomeScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Looked up by id after setContentView; an id missing from activity_home would make
        // findViewById return null and throw here.
        findViewById(R.id.btnScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeScreen.this, ScannerImagesActivity.class));
            }
        });
        findViewById(R.id.btnRestored).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeScreen.this, RestoredFilesActivity.class));
            }
        });
    }
}
