/*
 * Drives the photo grid and its detail screen under Robolectric. Each test starts a fresh grid and
 * idles the main looper. It then acts through cells, context-menu items, dialogs and permission
 * results, and checks started intents, files written, toasts and the wallpaper. Images are
 * compared by their top-left pixel against the decoded asset. Intents are read with
 * getNextStartedActivity, which removes each one it returns, so checks must take them in the order
 * they were started.
 */
package com.lanritor.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Gallery127093Test {
    /**
     * Same asset folder that the detail screen reads from.
     */
    private static final String FOLDER = "Gallery127093/gallery_740583_578290_127093/";
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Gallery127093 activity;
    private RecyclerView recycler;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(Gallery127093.class).setup().get();
        recycler = activity.findViewById(R.id.recycler);
        // Runs work posted during setup, such as the first layout, so cells exist.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View cell(int position) {
        // Only valid for positions already laid out; otherwise the holder is null and this throws.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private ImageView thumbnail(int position) {
        return cell(position).findViewById(R.id.thumbnail);
    }

    private byte[] asset(int position) throws IOException {
        String name = activity.getResources().getStringArray(R.array.Gallery127093_photo_files)[position];
        try (InputStream input = activity.getAssets().open(FOLDER + name)) {
            return input.readAllBytes();
        }
    }

    private int colourOf(int position) throws IOException {
        byte[] bytes = asset(position);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(0, 0);
    }

    private static int colourOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private void awaitLoaded(ImageView view) throws InterruptedException {
        // ThumbnailTarget clears the tag once it sets the image, so a null tag means loaded. This
        // waits at most 500 × 10 ms = 5 s and never fails itself; a timeout shows up in the next
        // assertion.
        for (int i = 0; i < 500 && view.getTag() != null; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    // The long-press menu of a cell, built as the view builds it for the window.
    private ContextMenuBuilder contextMenu(int position) {
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        cell(position).createContextMenu(menu);
        return menu;
    }

    private Intent chooserTarget() {
        // Expects the next started intent to be a chooser and returns the intent wrapped inside
        // it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static File savedCopy(String name) {
        // Where "Set as wallpaper" is expected to place its copies.
        return new File(Environment.getExternalStoragePublicDirectory("Pictures"), "Batman Wallpaper/" + name);
    }

    @Test
    public void startShowsTitledGridOfThumbnails() throws Exception {
        assertEquals("Wallpapers", activity.getSupportActionBar().getTitle().toString());
        assertEquals(6, recycler.getAdapter().getItemCount());
        // 320 px wide: a third of it is 106, 3 columns leave a gap, so 4 columns of 80.
        assertEquals(4, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertTrue(recycler.getItemDecorationAt(0) instanceof GridSpacingDecoration);
        // 320 / 4 = 80 px per column.
        assertEquals(80, thumbnail(0).getLayoutParams().width);
        awaitLoaded(thumbnail(0));
        assertEquals(colourOf(0), colourOf(thumbnail(0)));
    }

    @Test
    public void lateThumbnailSkipsViewBoundToAnotherAsset() {
        ImageView view = new ImageView(activity);
        view.setTag(FOLDER + "photo6.jpg");
        // The view's tag names photo6 while the target is for photo1, so onLoaded must leave it
        // empty.
        new ThumbnailTarget(view, FOLDER + "photo1.jpg").onLoaded(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertNull(view.getDrawable());
    }

    @Test
    public void tapOpensDetailOfThatPhotoAndUpReturnsToGrid() throws Exception {
        cell(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery127093_Content.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index_position", -1));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        Gallery127093_Content detail = Robolectric.buildActivity(Gallery127093_Content.class, intent).setup().get();
        assertEquals(colourOf(1), colourOf((ImageView) detail.findViewById(R.id.photo)));
        // Only the detail screen gets an up button; the grid has none.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertTrue((detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Up resolves the parent from activity_000_classes, starts it with CLEAR_TOP and finishes
        // the detail.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertEquals(Gallery127093.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void longPressMenuOffersWallpaperAndShareForThatPosition() {
        ContextMenuBuilder menu = contextMenu(2);
        assertEquals("Photo", menu.getHeaderTitle().toString());
        // Item 0 is "Set as wallpaper" in group 1; item 1 has id 2 in group 3 and is used below as
        // share.
        assertEquals(2, menu.size());
        assertEquals(1, menu.getItem(0).getGroupId());
        assertEquals("Set as wallpaper", menu.getItem(0).getTitle().toString());
        assertEquals(3, menu.getItem(1).getGroupId());
        assertEquals(2, menu.getItem(1).getItemId());
    }

    @Test
    public void setAsWallpaperCopiesEachPhotoWithoutOverwritingAndOffersIt() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        activity.onContextItemSelected(contextMenu(0).getItem(0));
        Intent attach = chooserTarget();
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertTrue(attach.getData().toString().startsWith("content://media/external/images/media/"));
        activity.onContextItemSelected(contextMenu(1).getItem(0));
        assertEquals(Intent.ACTION_ATTACH_DATA, chooserTarget().getAction());

        // The first copy is wallpaper.jpg; the second, rather than overwriting it, becomes
        // wallpaper1.jpg, and the second media insert points at that file.
        assertArrayEquals(asset(0), Files.readAllBytes(savedCopy("wallpaper.jpg").toPath()));
        assertArrayEquals(asset(1), Files.readAllBytes(savedCopy("wallpaper1.jpg").toPath()));
        assertEquals(savedCopy("wallpaper1.jpg").getAbsolutePath(),
                shadowOf(activity.getContentResolver()).getInsertStatements().get(1).getContentValues().get("_data"));
    }

    @Test
    public void withoutPermissionItAsksAndGoesOnOnlyWhenGranted() {
        activity.onContextItemSelected(contextMenu(0).getItem(0));
        // The permission request uses code 2, which onRequestPermissionsResult must be called
        // with.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Drops whatever was started so far, so the null check below sees only what the denied
        // result starts.
        shadowOf(activity).getNextStartedActivity();

        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED; only the grant goes on to the
        // chooser.
        activity.onRequestPermissionsResult(2, new String[]{WRITE}, new int[]{-1});
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onRequestPermissionsResult(2, new String[]{WRITE}, new int[]{0});
        assertEquals(Intent.ACTION_ATTACH_DATA, chooserTarget().getAction());
    }

    @Test
    public void rationaleDialogAsksOnlyThroughItsPositiveButton() {
        // With a rationale due, a dialog shows before any request is made.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        activity.onContextItemSelected(contextMenu(0).getItem(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button must not request the permission at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        activity.onContextItemSelected(contextMenu(0).getItem(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void withNoAppForChooserThePhotoBecomesWallpaperWithOneToast() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        // With activity checking on, starting an intent nothing resolves fails, so the chooser
        // cannot open and the photo is set as wallpaper directly.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.onContextItemSelected(contextMenu(2).getItem(0));
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colourOf(2), wallpaper.getPixel(0, 0));

        // Two change broadcasts must still give one toast.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsProviderUriThatOpensThePhoto() throws Exception {
        // Item 1 is share, here for position 3.
        activity.onContextItemSelected(contextMenu(3).getItem(1));
        Intent send = chooserTarget();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream input = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(asset(3), input.readAllBytes());
        }
        try {
            // A path under the provider that names no asset must fail as FileNotFoundException.
            activity.getContentResolver().openInputStream(Uri.withAppendedPath(stream, "missing.jpg"));
            fail();
        } catch (FileNotFoundException expected) {
        }
    }
}
