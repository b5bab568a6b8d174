package com.raltara.colorizeit;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import n6.FolderAdapter;
import n6.ImageAdapter;
import n6.SelectorAnimationListener;
import o6.Helper;

/**
 * Lets the user pick one image from the device's media store, shown as a grid that can be filtered
 * by folder. The chosen path is returned in the "uri" extra with RESULT_OK.
 */
public class PickerActivity extends AppCompatActivity {

    public static final int NONE = 0;

    /** View used for full screen setup */
    public View rootView;

    /** Raw paths of every image on this device */
    public ArrayList imagePaths;

    /** Map with folder names and images inside of them, in every possible folder */
    public LinkedHashMap foldersMap;

    /** ImageView which shows a preview of an image, when requested */
    public ImageView previewImage;

    /** RelativeLayout which contains the above ImageView */
    public RelativeLayout previewLayout;

    /** FolderAdapter which is used during setup */
    public FolderAdapter folderAdapter;

    /** List of containing every possible album on this device */
    public RecyclerView folderList;

    /** List of containing every image on this device */
    public RecyclerView imageGrid;

    /** The media store scan, kept so a resume does not start a second one while it runs */
    private LoadImagesTask loader;

    @Override
    public final void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_picker );

        rootView = findViewById( R.id.picker_root_view );

        // folder list
        folderList = findViewById( R.id.folder_list );
        folderList.setHasFixedSize( true );
        // do not let recyclerview take care of scroll handling
        folderList.setNestedScrollingEnabled(false);

        LinearLayoutManager llm = new LinearLayoutManager( getApplicationContext() );

        folderList.setLayoutManager( llm );

        // image list
        imageGrid = findViewById( R.id.selector_list );
        imageGrid.setHasFixedSize( true );
        imageGrid.setNestedScrollingEnabled(false);

        GridLayoutManager glm = new GridLayoutManager( getApplicationContext(), 3 );

        imageGrid.setLayoutManager( glm );

        // initialize image preview
        previewImage = findViewById( R.id.image_preview );
        previewLayout = findViewById( R.id.preview_image_layout );
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, so the lists are rebuilt from the media store each time the screen
        // comes back, unless a scan still runs: both would fill the same lists. The thread pool
        // keeps the query off the main thread.
        if ( loader == null || loader.getStatus() == AsyncTask.Status.FINISHED ) {
            loader = new LoadImagesTask();
            loader.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );
        }

        rootView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Executed when a user wants to pick an image */
    public void imagePicked( View v ) {
        // pass image path to activity first
        Intent returnIntent = new Intent();
        // The tapped view's tag holds the image path; callers read it back under the "uri" key.
        returnIntent.putExtra( "uri", (String) v.getTag() );
        setResult( Activity.RESULT_OK, returnIntent );

        // then close this activity
        finish();
    }

    /** Executed as a shortcut to
     * {@link PickerActivity#imagePicked(View)} when the
     * image picked is referenced by {@link PickerActivity#previewImage}
     */
    public void imagePickedPreview( View v ) {
        // showPreview stores the previewed path as this view's tag, so imagePicked can read it the
        // same way.
        imagePicked( previewImage );
    }

    /** Executed when a user wants to make the image preview dialog go away.
     *  The name suggests that this happens when a preview is being shown.
     */
    public void closePreview( View v ) {
        previewLayout.setVisibility( View.GONE );
    }

    /** Executed to change the image list with images from another folder.
     *  They are provided when a user chooses a folder from
     *  the folder selection menu.
     *  @param v View containing the text view with the folder name and
     *           its image count.
     */
    public void changeFolder( View v ) {
        // get name of the folder
        String fn = (String) ( (TextView) v.findViewById( R.id.album_name_with_count ) ).getText();

        // trim down the number of images the folder has
        fn = fn.substring( 0, fn.lastIndexOf( " (" ) );

        // update folder adapter
        folderAdapter.selectedFolder = fn;

        // show the name of the selected folder
        ( (TextView) findViewById( R.id.selected_album ) ).setText( fn );

        // change recycler view data
        ImageAdapter ia = new ImageAdapter( (List) foldersMap.get( fn ) );

        // Passing true discards the old views so cells from the previous folder are not reused.
        imageGrid.swapAdapter( ia, true );

        // A folder is only chosen while the selector is open, and switchSelector toggles, so this
        // closes it.
        switchSelector( null );
    }

    /** Loads the images of this device and groups them by folder in the background */
    @SuppressLint( "StaticFieldLeak" )
    public final class LoadImagesTask extends AsyncTask<Void, Void, Void> {

        /** ImageAdapter which is used during setup */
        public ImageAdapter ia;

        /**
         * Rows arrive newest first. Images with no bucket name go only into the all-images list,
         * not into any folder.
         */
        @Override
        public final Void doInBackground( Void... voids ) {
            // fetch the local photo paths
            imagePaths = new ArrayList<>();
            foldersMap = new LinkedHashMap<>();

            Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

            Cursor cursor = getContentResolver().query( allImagesUri, projection, null, null, "date_added DESC" );

            // Throws IllegalArgumentException if the provider lacks the column.
            int dataColumn = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATA );
            int folderColumn = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.BUCKET_DISPLAY_NAME );

            String path;
            String folder;

            while ( cursor.moveToNext() ) {

                path = cursor.getString( dataColumn );
                folder = cursor.getString( folderColumn );
                // add image to the list of all images
                imagePaths.add( path );

                if ( folder != null ) {

                    // folder already has a list of images
                    if ( foldersMap.containsKey( folder ) ) {
                        ( (List) foldersMap.get( folder ) ).add( path );
                    } else {
                        // singletonList is immutable, so it is copied into an ArrayList that later
                        // adds can grow.
                        foldersMap.put( folder, new ArrayList<>( Collections.singletonList( path ) ) );
                    }
                }

                // publish latest images for UI to show immediately
                if ( imagePaths.size() == 50 ) {

                    // Fires only once, when exactly 50 rows have been read, so the grid shows
                    // something before a long scan ends. With fewer rows, only onPostExecute fills
                    // it. A copy, as the loop goes on adding to imagePaths.
                    ia = new ImageAdapter( new ArrayList<>( imagePaths ) );

                    // Causes onProgressUpdate to run on the main thread.
                    publishProgress();
                }
            }

            cursor.close();

            // Built after the loop so it covers every row.
            ia = new ImageAdapter( imagePaths );

            // only set up the folder list when there are folders
            if ( foldersMap != null && !foldersMap.isEmpty() ) {

                // folder list
                foldersMap.put( getString( R.string.uncategorized_text ), new ArrayList<>() );
                ( (List) foldersMap.get( getString( R.string.uncategorized_text ) ) ).addAll( imagePaths );

                // The uncategorized entry is inserted last, holds every image, and is the initial
                // selection.
                folderAdapter = new FolderAdapter( foldersMap, getString( R.string.uncategorized_text ) );

                folderAdapter.selectedFolder = getString( R.string.uncategorized_text);
            }

            return null;
        }

        @Override
        public final void onProgressUpdate( Void... values ) {
            super.onProgressUpdate( values );

            // Runs on the main thread, where the RecyclerView may be touched.
            imageGrid.setAdapter( ia );
        }

        @Override
        public final void onPostExecute( Void v ) {

            // folderAdapter is still null on first load if no image had a folder name.
            folderList.setAdapter( folderAdapter );
            // Replaces the early 50-image adapter, or sets the first one if none was published.
            imageGrid.swapAdapter( ia, true );
        }
    }

    @Override
    public final void onBackPressed() {

        // A nonzero folder list height means the album selector is open. Back closes the selector
        // first, then the preview, and only then the activity.
        if ( folderList.getHeight() != 0 ) {
            // close album holder
            switchSelector( null );
        } else if (previewLayout.getVisibility() == View.VISIBLE) {
            // remove the preview pane if it is visible
            previewLayout.setVisibility( View.GONE );
        } else {
            super.onBackPressed();
            Helper.onActivityClosed( this );
        }
    }

    public void closeFolderPicker(View v) {
        // switchSelector toggles, so the guard keeps this from opening a closed selector.
        if ( folderList.getHeight() != 0 ) {
            switchSelector(null);
        }
    }

    /**
     * Show full-size version of the image as a preview.
     * @param v View which has its sibling a view with a tag containing the
     *          image path.
     */
    public void showPreview( View v ) {
        // Taps are ignored while a preview is already shown.
        if ( previewLayout.getVisibility() != View.VISIBLE ) {

            FrameLayout fl = (FrameLayout) v.getParent();
            // The path lives on the sibling view with id related_image inside the same
            // FrameLayout.
            String path = (String) ( fl.findViewById( R.id.related_image ) ).getTag();

            // Kept so imagePickedPreview can return this path.
            previewImage.setTag( path );

            // show a tiny version of the image while the full one loads
            Glide.with( this )
                    .load( path )
                    .thumbnail( Glide.with( this ).load( path ).override( 10, 10 ) )
                    .into( previewImage );

            previewLayout.setVisibility( View.VISIBLE );
        }
    }

    public void closePicker( View v ) {
        Helper.onActivityClosed( this );
        finish();
    }

    /** Show/hide album selector menu */
    public void switchSelector( View v ) {

        ImageView arrow = findViewById( R.id.album_arrow );

        ValueAnimator va;
        ObjectAnimator arrowAnim;

        final RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) folderList.getLayoutParams();
        @SuppressWarnings("ConstantConditions")
        final View overlay = findViewById( R.id.half_transparent );

        // Open or closed is judged from the current height. The list animates between 0 and half
        // the grid height; for example, a 1200 px grid gives 600 px.
        if ( folderList.getHeight() != 0 ) {

            // close albums folderList
            va = ValueAnimator.ofInt( (int) ( imageGrid.getHeight() * 0.5 ), 0 );

            // animate album opening arrow
            arrowAnim = ObjectAnimator.ofFloat( arrow, View.ROTATION, 180, 0 )
                    .setDuration( 300 );

            arrowAnim.start();


            ObjectAnimator goGone = ObjectAnimator.ofFloat( overlay, View.ALPHA, .5F, 0 )
                    .setDuration( 300 );

            // Hidden once the fade ends, so the overlay stops taking touches.
            goGone.addListener( new HideOnAnimationEndListener( overlay ) );

            goGone.start();

        } else {

            // open albums folderList
            va = ValueAnimator.ofInt( 0, (int) ( imageGrid.getHeight() * 0.5 ) );

            // animate album opening arrow
            arrowAnim = ObjectAnimator.ofFloat( arrow, View.ROTATION, 0, 180 )
                    .setDuration( 300 );

            arrowAnim.start();

            // Closing leaves the overlay GONE, so it must be visible again before fading in.
            overlay.setVisibility( View.VISIBLE );

            ObjectAnimator becomeGrey = ObjectAnimator.ofFloat( findViewById( R.id.half_transparent ), View.ALPHA, 0F, .5f )
                    .setDuration( 300 );

            becomeGrey.start();
        }

        va.setInterpolator( new AccelerateDecelerateInterpolator() );

        va.addUpdateListener( new SelectorAnimationListener( this, layoutParams) );

        va.setDuration( 300 );
        va.start();
    }

}
