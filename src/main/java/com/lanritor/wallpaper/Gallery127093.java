/*
 * Shows a grid of photos bundled as app assets. A tap opens a detail screen, and a long-press menu
 * sets the photo as wallpaper or shares it. onCreate sizes square thumbnails from the display and
 * builds the grid with PhotoAdapter, which loads each thumbnail through a shared cache keyed by
 * asset path. Choosing wallpaper stores the position in pendingPosition, asks for storage write
 * permission when needed, and then calls setWallpaper either directly or from
 * onRequestPermissionsResult. A receiver registered in onCreate and removed in onDestroy shows a
 * success toast when a wallpaper change arrives while wallpaperPending is set.
 */
package com.lanritor.wallpaper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery127093 extends AndromoActivity {
    protected RecyclerView recyclerView;
    /**
     * Gates the share entry in the long-press menu and, together with wallpaperEnabled, whether a
     * menu is attached to grid items at all.
     */
    private boolean shareEnabled = true;

    private int columnCount = 0;
    /**
     * Set to 2 before a permission request so the rationale dialog's listener asks with the same
     * code that onRequestPermissionsResult matches.
     */
    int permissionRequestCode;
    /**
     * Adapter position kept across the asynchronous permission request so the wallpaper action can
     * finish once the result comes back.
     */
    private int pendingPosition;
    /**
     * Side length in pixels of each square thumbnail. It is computed in onCreate before the
     * adapter exists, because every view holder reads it in its constructor.
     */
    private int thumbnailSize = 0;
    private boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
    /**
     * True only between handing a stream to WallpaperManager and the next wallpaper-changed
     * broadcast or a failure, so changes made by other apps produce no toast.
     */
    private boolean wallpaperPending = false;

    private static AndromoActivity.ParentResolver parentHelper = new AndromoActivity.ParentResolver();
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * 1 selects a grid with spacing decoration; 0 or any other value selects a single-column list.
     */
    private int layoutMode = 1;
    PhotoAdapter adapter;
    private int selectedIndex = -1;
    /**
     * -1 means no id has been fetched yet; onCreate fills it once.
     */
    int analyticsId = -1;
    private final BroadcastReceiver wallpaperChangedReceiver = new WallpaperChangeReceiver();

    /**
     * Handles the system wallpaper-changed broadcast. It clears the flag after the toast, so a
     * second broadcast for the same change stays silent.
     */
    private final class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Gallery127093.this.wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                Gallery127093.this.wallpaperPending = false;
            }
        }
    }

    /**
     * Supplies one grid cell per entry of the photo index string array; each entry is a file name
     * relative to the gallery asset folder.
     */
    public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
        private ThumbnailCache bitmapLoader = null;
        private Context context;
        private final LayoutInflater inflater;
        int photoArrayId = R.array.Gallery127093_photo_index_files;
        /**
         * Field initializers run before the constructor body and use the activity's resources, so
         * the adapter must be created after the activity has been attached, as onCreate does.
         */
        Resources resources = getResources();
        /**
         * Read once, so the item count is fixed for the adapter's lifetime.
         */
        String[] photoNames = this.resources.getStringArray(this.photoArrayId);

        public PhotoAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.bitmapLoader = ThumbnailCache.getInstance(context);
        }

        @Override
        public final int getItemCount() {
            return this.photoNames.length;
        }

        @Override
        public final PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching to the parent; the holder then forces the thumbnail to
            // the computed square size.
            return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false));
        }

        @Override
        public final void onBindViewHolder(PhotoViewHolder photoViewHolder, int position) {
            if (photoViewHolder != null && photoViewHolder.thumbnail != null) {
                // Folder prefix plus index name; the same string serves as the cache key and the
                // view tag.
                String absAssetName = "Gallery127093/gallery_740583_578290_127093/" + this.photoNames[position];
                ThumbnailTarget loadWrapper = new ThumbnailTarget(photoViewHolder.thumbnail, absAssetName);
                // The tag marks which asset this view is waiting for, and is cleared below when
                // the cache can answer at once.
                photoViewHolder.thumbnail.setTag(absAssetName);
                BitmapDrawable bitmap = this.bitmapLoader.getDrawable(absAssetName, loadWrapper);
                // A non-null result means the drawable was already available, so it is shown now.
                // On null the view is left as it is, with its tag still set for the loading
                // target.
                if (bitmap != null) {
                    photoViewHolder.thumbnail.setImageDrawable(bitmap);
                    photoViewHolder.thumbnail.setTag(null);
                }
            }
        }

        public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;

            public PhotoViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                // The menu listener is attached only when at least one action exists, so a long
                // press never opens a menu with just a header.
                if (Gallery127093.this.wallpaperEnabled || Gallery127093.this.shareEnabled) {
                    view.setOnCreateContextMenuListener(this);
                }
                this.thumbnail = view.findViewById(R.id.thumbnail);
                if (this.thumbnail != null) {
                    // Square cell of thumbnailSize on both sides, so the grid columns exactly fill
                    // the screen width computed in onCreate.
                    this.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(Gallery127093.this.thumbnailSize, Gallery127093.this.thumbnailSize));
                }
            }

            @Override
            public final void onClick(View view) {
                // RecyclerView returns NO_POSITION (-1) here if the item is being removed; the
                // value is passed on unchanged.
                int pos = getAdapterPosition();
                try {
                    // The detail activity is looked up by name. If the class is absent, the
                    // exception is caught and the tap does nothing.
                    Intent intent = new Intent(Gallery127093.this, Class.forName("com.lanritor.wallpaper.Gallery127093_Content"));
                    // CLEAR_TOP removes activities above an existing detail screen in the task
                    // instead of stacking another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index_position", pos);
                    ActivityStarter.start(Gallery127093.this, intent);
                } catch (ClassNotFoundException e) {
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                // The menu item id carries the adapter position and the group id the action (1
                // wallpaper, 3 share); onContextItemSelected decodes both.
                int pos = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (Gallery127093.this.wallpaperEnabled) {
                    menu.add(1, pos, 0, R.string.photo_context_menu_wallpaper);
                }
                if (Gallery127093.this.shareEnabled) {
                    menu.add(3, pos, 0, R.string.photo_context_menu_share);
                }
            }
        }
    }

    private Uri copyAssetToGallery(int position, boolean asWallpaper) {
        Uri fileUri = null;
        String photoPath = getPhotoPath(position);
        String fileName;
        String fileExtension;
        File targetFile;
        String filePath;
        if (photoPath != "") {
            Uri assetUri = Uri.parse(photoPath);
            if (assetUri != null) {
                fileName = assetUri.getLastPathSegment();
                // The extension keeps its dot: for "sunset.jpg" it is ".jpg".
                fileExtension = fileName.substring(fileName.lastIndexOf("."));
                // For sharing the asset's own name is kept. For wallpaper only the extension
                // survives and the base becomes "wallpaper", so repeated saves give wallpaper.jpg,
                // wallpaper1.jpg and so on.
                if (!asWallpaper) {
                    if (fileName == null || "".equals(fileName)) {
                        fileName = "image";
                        fileExtension = ".jpg";
                    }
                } else if (fileName == null || "".equals(fileName)) {
                    fileName = "wallpaper";
                    fileExtension = ".jpg";
                } else {
                    fileExtension = fileName.substring(fileName.lastIndexOf("."));
                    fileName = "wallpaper";
                }
                // getExternalStoragePublicDirectory exists from API 8; older builds assemble the
                // same Pictures path by hand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    targetFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Batman Wallpaper");
                } else {
                    targetFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Batman Wallpaper");
                }
                if (!targetFile.exists()) {
                    // Creates the folder and any missing parents on first use.
                    targetFile.mkdirs();
                }
                filePath = uniqueFilePath(targetFile.getAbsolutePath(), fileName, fileExtension);
                if (filePath != null) {
                    fileUri = Uri.parse(filePath);
                    if (fileUri != null) {
                        targetFile = new File(fileUri.getPath());
                    } else {
                        targetFile = null;
                    }
                } else {
                    targetFile = null;
                }
                if (targetFile != null) {
                    try {
                        // openFd works only for assets stored uncompressed in the package;
                        // otherwise it throws an IOException, which lands in the handler below.
                        copyStream(getResources().getAssets().openFd(photoPath), targetFile);
                        // Asks the media scanner to index the new file so gallery apps and
                        // MediaStore can see it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is removed, so setWallpaper finds no file to offer.
                        targetFile.delete();
                    }
                }
            }
        }
        return fileUri;
    }

    /**
     * Grid positions index into this array as well as the adapter's index array, so both must list
     * the photos in the same order. A position outside the array throws.
     */
    private String getPhotoPath(int position) {
        String path = "";
        String filename = getResources().getStringArray(R.array.Gallery127093_photo_files)[position];
        if (filename != "") {
            return "Gallery127093/gallery_740583_578290_127093/" + filename;
        }
        return path;
    }

    // Appends a counter to the base name until no file with that name exists.
    private static String uniqueFilePath(String directory, String baseName, String extension) {
        int counter = 0;
        String filename = baseName + extension;
        File file = new File(directory, filename);
        while (file.exists()) {
            counter++;
            filename = baseName + counter + extension;
            file = new File(directory, filename);
        }
        return "file://" + directory + File.separator + filename;
    }

    /**
     * Copies the asset in 8 KB chunks into the destination file, replacing any content it had, and
     * closes both streams however the copy ends.
     */
    private static void copyStream(AssetFileDescriptor descriptor, File destination) throws IOException {
        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        try {
            byte[] buffer = new byte[8192];
            // The descriptor's stream covers only this asset's region of the package file.
            input = new BufferedInputStream(descriptor.createInputStream());
            output = new BufferedOutputStream(new FileOutputStream(destination));
            while (true) {
                int read = input.read(buffer);
                // read returns -1 only at end of stream; a 0-byte asset writes an empty file.
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown so copyAssetToGallery can delete the partial file.
            throw e;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    // Closing the buffered output flushes its last chunk; a failure here is also
                    // rethrown, so the copy counts as done only after both closes succeed.
                    output.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
                throw closeError;
            }
        }
    }

    /**
     * Sets the photo at this position as wallpaper. Before API 9, unless the helper forces the
     * chooser, the asset is streamed straight to WallpaperManager. Otherwise it is saved to
     * storage and offered to other apps through a "set as" chooser.
     */
    private void setWallpaper(int position) {
        Uri contentUri = null;
        if (this.wallpaperEnabled) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperHelper.forceChooser()) {
                String photoPath = getPhotoPath(position);
                if (photoPath != "") {
                    try {
                        // Raised before setStream so the broadcast that setStream triggers finds
                        // it set and shows the success toast.
                        this.wallpaperPending = true;
                        InputStream stream = getResources().getAssets().open(photoPath);
                        try {
                            WallpaperManager.getInstance(this).setStream(stream);
                        } finally {
                            // The asset stream is closed whether or not setStream succeeds.
                            stream.close();
                        }
                        getActivityTitleForAnalytics();
                    } catch (IOException e) {
                        // Cleared on failure so a later unrelated wallpaper change does not report
                        // success.
                        this.wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (this.wallpaperEnabled) {
                String photoPath = getPhotoPath(position);
                if (photoPath != "") {
                    Uri fileUri = copyAssetToGallery(position, this.wallpaperEnabled);
                    File imageFile = new File(fileUri.getPath());
                    String imagePath = imageFile.getAbsolutePath();
                    String[] projection = new String[]{"_id"};
                    String[] selectionArgs = new String[]{imagePath};
                    // Looks for an existing MediaStore row whose _data column equals the saved
                    // file's absolute path.
                    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_data=? ", selectionArgs, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // Reuses the row as EXTERNAL_CONTENT_URI/<id>.
                        contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getInt(cursor.getColumnIndex("_id"))));
                    } else if (imageFile.exists()) {
                        ContentValues values = new ContentValues();
                        values.put("_data", imagePath);
                        contentUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (contentUri != null) {
                        // ACTION_ATTACH_DATA is the "set as" action; apps that accept images,
                        // including wallpaper pickers, offer to use the photo.
                        Intent setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                        setAsIntent.setDataAndType(contentUri, "image/*");
                        setAsIntent.putExtra("mimeType", "image/*");
                        // Lets the receiving app open the image.
                        setAsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(setAsIntent, getString(R.string.set_as_chooser_title));
                        // Starts the chooser in a new task.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivityTitleForAnalytics();
                        try {
                            startActivity(chooser);
                        } catch (ActivityNotFoundException e) {
                            if (WallpaperHelper.hasFallbackHandler()) {
                                WallpaperHelper.handleMissingChooser(this);
                            } else {
                                try {
                                    if (photoPath != "") {
                                        try {
                                            this.wallpaperPending = true;
                                            InputStream stream = getResources().getAssets().open(photoPath);
                                            try {
                                                WallpaperManager.getInstance(this).setStream(stream);
                                            } finally {
                                                stream.close();
                                            }
                                            getActivityTitleForAnalytics();
                                        } catch (IOException ioError) {
                                            this.wallpaperPending = false;
                                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } catch (NullPointerException npe) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        // Title string reported to analytics by the base activity.
        return getString(R.string.Gallery127093_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Index";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        // Class names the base activity uses to resolve this screen's parent.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        // Delegates to the shared resolver with the "material" style to decide whether the parent
        // screen can be reached.
        return parentHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean handled;
        int position = item.getItemId();
        if (position == RecyclerView.NO_POSITION) {
            handled = super.onContextItemSelected(item);
        } else {
            handled = true;
            switch (item.getGroupId()) {
                case 1:
                    if (this.wallpaperEnabled) {
                        // Stored so the rationale dialog's listener requests with the same code 2
                        // used below.
                        this.permissionRequestCode = 2;
                        this.pendingPosition = position;
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // True after an earlier denial. An explanation is shown first, and
                            // permission is requested only if the user presses OK; Cancel leaves
                            // the action undone.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String message = getString(R.string.file_save_permission_request);
                                DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                ActivityCompat.requestPermissions(Gallery127093.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Gallery127093.this.permissionRequestCode);
                                                return;
                                            default:
                                                return;
                                        }
                                    }
                                };
                                new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, buttonListener).setNegativeButton(android.R.string.cancel, buttonListener).create().show();
                                return handled;
                            }
                            // First request, made without explanation; the result arrives in
                            // onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            return handled;
                        }
                        // Permission already granted, so the wallpaper is set right away.
                        setWallpaper(this.pendingPosition);
                        return handled;
                    }
                    return handled;
                case 2:
                    return handled;
                case 3:
                    if (!this.shareEnabled) {
                        return handled;
                    }
                    Intent cIntent = null;
                    if (this.shareEnabled) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // Declared as JPEG whatever the file's extension.
                        intent.setType("image/jpeg");
                        String sharePath = getPhotoPath(position);
                        if (sharePath != "") {
                            // The asset path is appended to the app's provider authority, so
                            // receivers read the image through that provider without any file
                            // copy.
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.lanritor.wallpaper.provider.FileAssetProvider/" + sharePath));
                            cIntent = Intent.createChooser(intent, getString(R.string.share_using));
                        }
                    }
                    if (cIntent != null) {
                        startActivity(cIntent);
                        return handled;
                    }
                    return handled;
                default:
                    return super.onContextItemSelected(item);
            }
        }
        return handled;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(this.wallpaperChangedReceiver, filter);
        if (this.analyticsId == -1) {
            this.analyticsId = IdProvider.getId(this);
        }
        setToolbarTitle(R.string.Gallery127093_activity_title);
        this.recyclerView = findViewById(R.id.recycler);
        if (this.recyclerView != null) {
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Example on a 1080x1920 display: min(360, 640) = 360, so 3 columns and 360 px cells.
            // At 1920x1080 it is min(640, 360) = 360, giving 1920 / 360 = 5 columns.
            this.thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            this.columnCount = display.getWidth() / this.thumbnailSize;
            // Rounds the column count up when the width is not a whole multiple: 5 < 5.33, so the
            // 1920-wide case gets 6 columns.
            if (this.columnCount < ((double) display.getWidth()) / this.thumbnailSize) {
                this.columnCount++;
            }
            // Recomputed so the columns fill the width exactly: 1920 / 6 = 320 px cells.
            this.thumbnailSize = display.getWidth() / this.columnCount;
            // Cell sizes never depend on content, which lets RecyclerView skip relayout of the
            // list itself when items change.
            this.recyclerView.setHasFixedSize(true);
            switch (this.layoutMode) {
                case 0:
                    this.layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    this.layoutManager = new GridLayoutManager(this, this.columnCount);
                    break;
                default:
                    this.layoutManager = new LinearLayoutManager(this);
                    break;
            }
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.adapter = new PhotoAdapter(this);
            if (this.layoutMode == 1) {
                // Adds 4-unit gaps between grid cells; the list layout gets none.
                this.recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0f));
            }
            this.recyclerView.setAdapter(this.adapter);
        }
        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        // Loads an ad into the content ad container, if the layout has one.
        AdHelper.loadContentAd(this, adLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; leaving it registered would leak the receiver.
        unregisterReceiver(this.wallpaperChangedReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setWallpaper(this.pendingPosition);
                    return;
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void setContentView() {
        // Inflates the photo index layout that holds the recycler and the ad container onCreate
        // looks up.
        setContentView(R.layout.photo_index_main);
    }
}
