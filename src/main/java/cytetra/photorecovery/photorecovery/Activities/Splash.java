/*
 * Shows a full-screen splash layout, then after 2000 ms opens HomeScreen and finishes itself so
 * Back does not return to the splash.
 */
package cytetra.photorecovery.photorecovery.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import cytetra.photorecovery.photorecovery.R;

public class Splash extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);
        // The Handler is built on the UI thread in onCreate, so the delayed Runnable also runs
        // there and may start the activity.
        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                Intent i = new Intent(Splash.this, HomeScreen.class);
                startActivity(i);

            // close this activity
            finish();
            }
        }, 2000);
    }
}
