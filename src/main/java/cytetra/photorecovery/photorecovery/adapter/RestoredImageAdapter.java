/*
 * Grid adapter over a list of ScannedFile that loads each image with a placeholder and toggles its
 * selected flag on tap. The list is held by reference, so the flags change on the caller's
 * objects. After each tap the adapter redraws, shows the checkbox only on selected items, and
 * updates the title and visibility of RestoredFilesActivity's static toolbar from the selected
 * count.
 */
package cytetra.photorecovery.photorecovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import cytetra.photorecovery.photorecovery.Activities.RestoredFilesActivity;
import cytetra.photorecovery.photorecovery.R;
import cytetra.photorecovery.photorecovery.model.ScannedFile;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class RestoredImageAdapter extends BaseAdapter
{

    ArrayList<ScannedFile> images;
    Context context;

    /**
     * Shared by all instances; each constructor call replaces it with an inflater from the newest
     * context.
     */
    private static LayoutInflater inflater = null;
  public RestoredImageAdapter(Context context, ArrayList<ScannedFile> images) {
        this.images = images;
      this.context=context;
     inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Walks the list in order and returns a new list of flagged items; a null list gives an empty
     * result.
     */
    public final ArrayList<ScannedFile> getSelectedImages(){
      ArrayList<ScannedFile> selectedImages=new ArrayList<ScannedFile>();
        if (images != null) {
          for(int i=0;i<images.size();i++){
            if(images.get(i).selected){
              selectedImages.add(images.get(i));
            }
          }

        }
        return selectedImages;
    }



    public final int getCount() {
        return images.size();
    }

    public final Object getItem(int position) {
        return images.get(position);
    }

    /**
     * The id is the position, so it follows list order rather than the file.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final ScannedFile file=images.get(position);
        // A fresh view is inflated on every call; convertView is not reused.
        View vi = inflater.inflate(R.layout.adapter_image, null);
        ImageView image = vi.findViewById(R.id.ivPic);
      CheckBox checkBox=vi.findViewById(R.id.cbPic);
      if(file.selected){
        checkBox.setVisibility(View.VISIBLE);
      }else{
        checkBox.setVisibility(View.GONE);
      }

            vi.setTag(parent);
          try{

            // A failed cast or load is caught below and shown as a toast, leaving the cell without
            // its image.
            PhotoRequestManager requestManager=(PhotoRequestManager) Glide.with(context);
            requestManager.loadImage(images.get(position).path).setNoImagePlaceholder().useCopiedOptions().into(image);

            }catch(Exception e){
                Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        // Flips the flag, then redraws so the checkbox follows it; with two items already
        // selected, tapping a third sets the title to "3 items selected".
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
              if(file.selected){
                file.selected=false;
                notifyDataSetChanged();
                RestoredFilesActivity.toolbar.setTitle(getSelectedImages().size()+" items selected");
              }else{
                file.selected=true;
                notifyDataSetChanged();
                RestoredFilesActivity.toolbar.setTitle(getSelectedImages().size()+" items selected");
              }

              // The toolbar stays visible only while at least one item is selected.
              if(getSelectedImages().size()>0){
                RestoredFilesActivity.toolbar.setVisibility(View.VISIBLE);
              }else{
                RestoredFilesActivity.toolbar.setVisibility(View.GONE);
              }

            }
        });

        return vi;
    }



}
