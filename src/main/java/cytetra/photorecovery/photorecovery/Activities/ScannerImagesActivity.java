/*
 * Shows a grid of images found by a background scan, lets the user select some, and restores the
 * selection. onCreate binds foundImages to a ScannedImageAdapter, starts a scan animation and
 * launches ScanFilesTask with a ScanResultHandler. That handler gets progress counts, the final
 * list (copied into foundImages so the adapter sees it) and notice that a restore is done. The
 * restore menu item hands the adapter's current selection to RestoreFilesTask with the same
 * handler, while the static toolbar is shared with ScannedImageAdapter, which sets its title and
 * visibility as items are tapped.
 */
package cytetra.photorecovery.photorecovery.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cytetra.photorecovery.photorecovery.R;
import cytetra.photorecovery.photorecovery.adapter.ScannedImageAdapter;
import cytetra.photorecovery.photorecovery.model.ScannedFile;
import cytetra.photorecovery.photorecovery.task.RestoreFilesTask;
import cytetra.photorecovery.photorecovery.task.ScanFilesTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class ScannerImagesActivity extends AppCompatActivity {

    private GridView galleryGrid;
    private TextView itemsCountView;
    /**
     * The adapter keeps this same list object, so the handler changes its contents in place;
     * assigning a new list here would leave the grid showing the old one.
     */
    private ArrayList<ScannedFile> foundImages= new ArrayList<ScannedFile>();
    private ScannedImageAdapter imageAdapter;
    private ScanResultHandler scanHandler;
    private ImageView scanAnimationView;
    /**
     * Static so ScannedImageAdapter can reach it; it must be assigned in onCreate before any grid
     * item is tapped.
     */
    public static Toolbar toolbar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, an interstitial is requested; when it loads, it is shown
        // only if a random draw allows it.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void  onAdLoaded() {
                // nextInt(2) yields 0 or 1, so only a draw of 1 shows the ad, about half the
                // loads.
                int r=new Random().nextInt(2);
                if(r==1){
                    super.onAdLoaded();
                    if(interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Created on the UI thread during onCreate, so the Handler binds to the main looper and
        // handleMessage may touch views.
        scanHandler=new ScanResultHandler();
        galleryGrid = findViewById(R.id.gvGallery);
        imageAdapter=new ScannedImageAdapter(this,foundImages);
        galleryGrid.setAdapter(imageAdapter);
        itemsCountView=findViewById(R.id.tvItems);
        scanAnimationView=findViewById(R.id.iv_start_scan_anim);
        scanAnimationView.startAnimation( AnimationUtils.loadAnimation(this,R.anim.scan_animation));
        // The scan starts only after the adapter and the views exist, since the handler uses
        // imageAdapter, itemsCountView and scanAnimationView when messages arrive.
        new ScanFilesTask(this,scanHandler).execute("all");
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.restore_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_restore) {
            // The selection is read at tap time; with nothing selected an empty list is passed to
            // the task.
            ArrayList<ScannedFile> selectedImages=imageAdapter.getSelectedImages();
           RestoreFilesTask restorer=new RestoreFilesTask(this,selectedImages,scanHandler);
            restorer.execute();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the UI thread and switches on msg.what, with msg.obj holding the found list or the
     * progress count.
     */
    public final class ScanResultHandler extends Handler {
        @Override
        public final void handleMessage(Message msg)
        {
            super.handleMessage(msg);
           // 1000: scan finished, 2000: restore finished, 3000: progress count
           if(msg.what==1000){
               // Fades the scan image from full to zero opacity over 500 ms; setFillAfter keeps it
               // at zero until HideOnAnimationEnd sets it GONE.
               Animation animation = new AlphaAnimation(1.0f, 0.0f);
               animation.setDuration(500);
               animation.setFillAfter(true);
               animation.setAnimationListener(new HideOnAnimationEnd());
               foundImages.clear();
               // msg.obj must be an ArrayList of ScannedFile for this message, or the cast fails
               // at this point.
               foundImages.addAll((ArrayList<ScannedFile>)msg.obj);
               imageAdapter.notifyDataSetChanged();
               itemsCountView.setVisibility(View.GONE);
               // Stops the running scan animation so the fade replaces it instead of mixing with
               // it.
               scanAnimationView.clearAnimation();
               scanAnimationView.startAnimation(animation);
           }else if(msg.what==2000){
               // The selected flags are reset, and the toolbar is hidden as the adapter hides it
               // once nothing is selected.
               imageAdapter.clearSelections();
               imageAdapter.notifyDataSetChanged();
               toolbar.setVisibility(View.GONE);
           }
            else if(msg.what==3000){
               // The count comes as any object and is turned into text, so a count of 42 shows "42
               // files found".
               itemsCountView.setText(msg.obj.toString()+" files found");
           }
        }
        /**
         * Removes the scan image from the layout once its fade ends, so the hidden view no longer
         * takes space.
         */
        final class HideOnAnimationEnd implements Animation.AnimationListener {
            @Override
            public final void onAnimationEnd(Animation animation) {
                scanAnimationView.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        }
    }

}
