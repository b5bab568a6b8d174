/*
 * Robolectric tests for PickerActivity. @Before puts four images in the shadow media store, routes
 * AsyncTask work to a paused executor and opens a picker. idle() runs the queued loads and
 * advances the main looper, so results and animations land. shown() turns the bound cells into a
 * short string, so "dcba" checks both content and newest-first order.
 */
package com.raltara.colorizeit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {
    /**
     * Background work waits here until idle() calls runAll, so each test decides when loading
     * happens.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private PickerActivity picker;

    /** Adds an image to the media store; with no folder, it has no bucket name. */
    private static void add(String name, String folder, long dateAdded) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, name);
        values.put(Media.MIME_TYPE, "image/jpeg");
        values.put(Media.RELATIVE_PATH, (folder == null ? "Pictures" : folder) + "/");
        Uri uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, values);
        values.clear();
        values.put(Media.DATE_ADDED, dateAdded);
        values.put(Media.BUCKET_DISPLAY_NAME, folder);
        resolver.update(uri, values, null, null);
    }

    private void idle() {
        // Background tasks run first, then half a second of main-thread time lets their posted
        // results and the list animation finish.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private PickerActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume; idle() then lets its load
        // task complete.
        PickerActivity activity = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** First letters of the file names in the grid, or the rows of the folder list. */
    private static String shown(ViewGroup list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Folder rows are bare TextViews while grid cells are view groups; that difference
            // picks the branch.
            View row = list.getChildAt(i);
            if (row instanceof TextView) {
                shown.append(((TextView) row).getText()).append('|');
            } else {
                String path = (String) row.findViewById(R.id.related_image).getTag();
                // Takes the letter after the last slash: a path ending "/c.jpg" gives 'c'.
                shown.append(path.charAt(path.lastIndexOf('/') + 1));
            }
        }
        return shown.toString();
    }

    @Before
    public void addImages() {
        add("a.jpg", "Pictures", 1000);
        add("b.jpg", "DCIM", 2000);
        add("c.jpg", "DCIM", 3000);
        add("d.jpg", null, 4000);
        // The override comes before opening, so the picker's load task queues on the paused
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        picker = open(null);
    }

    @Test
    public void picksAnImageFromTheMainScreen() {
        FullscreenActivity main = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        // Granted up front, so the click starts the picker instead of asking for permission.
        shadowOf(main.getApplication()).grantPermissions(FullscreenActivity.READ_IMAGES);
        main.findViewById(R.id.pick).performClick();
        // Robolectric records the started intent without launching it, so the test replays that
        // intent into a real picker.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        picker = open(intent);
        // Dates 4000 down to 1000 give d, c, b, a: every folder is shown, newest first.
        assertEquals("dcba", shown(picker.imageGrid));

        View newest = picker.imageGrid.getChildAt(0).findViewById(R.id.related_image);
        newest.performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(picker.isFinishing());
        // Feeding the picker's result back runs the main screen's onActivityResult.
        shadowOf(main).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
        // Both screens keep the path as the tag, so equal tags mean the main screen loaded the
        // clicked image.
        assertEquals(newest.getTag(), main.image.getTag());
    }

    @Test
    public void folderListOpensAndChangeFolderShowsOnlyThatFolder() {
        View overlay = picker.findViewById(R.id.half_transparent);
        // The folder list starts collapsed at zero height.
        assertEquals(0, picker.folderList.getHeight());
        picker.findViewById(R.id.selected_album).performClick();
        idle();
        // The last row counts all four images, including the one with no bucket name.
        assertEquals("DCIM (2)|Pictures (1)|All images (4)|", shown(picker.folderList));
        // Before any choice, the adapter's selected folder is the uncategorized_text string.
        assertEquals(picker.getString(R.string.uncategorized_text), picker.folderAdapter.selectedFolder);
        // When open, the list is half the grid's height.
        assertEquals(picker.imageGrid.getHeight() / 2, picker.folderList.getHeight());
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // Row 0 is DCIM. Choosing it filters the grid, renames the album label, marks it selected,
        // collapses the list and hides the overlay.
        picker.folderList.getChildAt(0).performClick();
        idle();
        // Only c (3000) and b (2000), newest first.
        assertEquals("cb", shown(picker.imageGrid));
        assertEquals("DCIM", ((TextView) picker.findViewById(R.id.selected_album)).getText().toString());
        assertEquals("DCIM", picker.folderAdapter.selectedFolder);
        assertEquals(0, picker.folderList.getHeight());
        assertEquals(View.GONE, overlay.getVisibility());

        // With the list closed and no preview open, back finishes the picker.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void backClosesListThenPreviewAndPreviewPicksItsImage() {
        // Opens the folder list without a click; the view argument is not needed.
        picker.switchSelector(null);
        idle();
        // The first back closes the open folder list, not the activity.
        picker.onBackPressed();
        idle();
        assertEquals(0, picker.folderList.getHeight());

        // Third cell of the newest-first grid, holding b.jpg. Child 0 is the tagged image and
        // child 1 opens the preview.
        ViewGroup cell = (ViewGroup) picker.imageGrid.getChildAt(2);
        cell.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, picker.previewLayout.getVisibility());
        // Back with the preview open only hides it; the picker keeps running.
        picker.onBackPressed();
        assertEquals(View.GONE, picker.previewLayout.getVisibility());
        assertFalse(picker.isFinishing());

        cell.getChildAt(1).performClick();
        // use_image returns the previewed image's path in the "uri" extra.
        picker.findViewById(R.id.use_image).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(cell.getChildAt(0).getTag(), shadowOf(picker).getResultIntent().getStringExtra("uri"));
    }

    @Test
    public void earlyGridKeepsItsFiftyImagesWhileTheScanGoesOn() {
        // A one-slot array so the anonymous cursor can hand back the count it saw.
        int[] shownEarly = new int[1];
        // A 51-row cursor answers the media query. The check lives in getCount, so the test relies
        // on the load task calling it after moving past row 50.
        MatrixCursor rows = new MatrixCursor(new String[] {Media.DATA, Media.DATE_ADDED, Media.BUCKET_DISPLAY_NAME}) {
            @Override
            public int getCount() {
                // Position 50 means the 51st row has been read. Main-thread work posted so far
                // runs now, and the grid size at that moment is recorded.
                if (getPosition() == 50) {
                    // the 51st image has been read: the main thread shows the early grid now
                    shadowOf(Looper.getMainLooper()).idle();
                    shownEarly[0] = picker.imageGrid.getAdapter().getItemCount();
                }
                return super.getCount();
            }
        };
        for (int i = 0; i < 51; i++) {
            // DATE_ADDED equal to i, so row 50 is the newest.
            rows.addRow(new Object[] {"/sdcard/DCIM/" + i + ".jpg", i, "DCIM"});
        }
        // Registered under the "media" authority, so the picker's media query gets the rows above.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });

        // Calls the background step directly on the test thread rather than through the executor,
        // so the idle inside getCount can run what the step posted.
        picker.new LoadImagesTask().doInBackground();
        // Fifty images were shown before the scan finished the 51st.
        assertEquals(50, shownEarly[0]);
    }
}
