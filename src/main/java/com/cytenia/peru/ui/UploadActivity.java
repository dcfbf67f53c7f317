/*
 * Builds a sticker pack from picked images and a form, with optional links and selectable
 * categories. Image picks go through four result launchers and a legacy onActivityResult.
 * cropMode, set before picking, decides the path: cropper, cutout editor, layer editor or none.
 * onImageReady then sends the image to the tray for modes from 4 up, or to addSticker for the
 * rest. The upload fields are cleared by resetUploadState, and cleanupPack removes a new pack's
 * folder after a failure.
 */
package com.cytenia.peru.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.cytenia.peru.R;
import com.cytenia.peru.Sticker;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;
import com.cytenia.peru.entity.CategoryApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.AppDialog;
import unnamed.CategoryViewHolder;
import unnamed.UploadClickHandler;
import unnamed.WindowHelper;

/**
 * Creates a sticker pack from images: name, publisher, a tray image and 1 to 30 stickers, each
 * picked through the crop-mode dialog; optional links and categories; then stores and uploads it.
 */
public class UploadActivity extends AppCompatActivity {

    /** Where packs made on the device keep their files: one folder per pack identifier. */
    public static String STICKERS_DIR;
    /** The layer editor started in production mode for a sticker (crop mode 7). */
    public static final int LAYER_EDITOR_REQUEST = 7107;

    /**
     * Picked sticker images in the order added; their count drives the counter label.
     */
    public final ArrayList<Uri> selectedImages = new ArrayList<>();
    public boolean isUploading;
    public EditText nameInput;
    public EditText publisherInput;
    public EditText emailInput;
    public EditText websiteInput;
    public EditText privacyPolicyInput;
    public EditText licenseInput;
    public Bitmap trayBitmap;
    public String packId;
    public ArrayList<Sticker> newStickers;
    public ArrayList<String> emojis;
    public ArrayList<String> stickerFileNames;
    public StickerPack stickerPack;
    /**
     * cleanupPack deletes a pack's folder only while this is 0; resetUploadState sets it back to
     * 0.
     */
    public int uploadOffset;
    public int uploadCount;
    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Future<?> uploadFuture;
    public long startTimestamp;
    public long nextClickAllowedAt;
    public boolean isDataLoaded;
    public AppDialog progressDialog;
    public View optionsPanel;
    public ImageView expandArrow;
    public RecyclerView categoriesList;
    public final List<CategoryApi> categories = new ArrayList<>();
    /**
     * Category ids without duplicates, kept in the order they were selected.
     */
    public final Set<Integer> selectedCategories = new LinkedHashSet<>();
    /** The crop-mode dialog's choice for the image being picked (see CropModeClickListener). */
    public int cropMode;
    public ActivityResultLauncher<String> pickImage;
    public ActivityResultLauncher<String> pickImages;
    public ActivityResultLauncher<CropImageContractOptions> cropImage;
    public ActivityResultLauncher<Intent> cutout;
    public ImageView trayImage;
    public LinearLayout stickersRow;
    public TextView stickersCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt on each onCreate under the app's internal files directory; it stays null until
        // this activity has been created once.
        STICKERS_DIR = new File(getFilesDir(), "stickers_asset").getAbsolutePath();
        setContentView(R.layout.activity_upload);
        WindowHelper.setup(this);

        nameInput = findViewById(R.id.upload_input_name);
        publisherInput = findViewById(R.id.upload_input_publisher);
        emailInput = findViewById(R.id.upload_input_email);
        websiteInput = findViewById(R.id.upload_input_website);
        privacyPolicyInput = findViewById(R.id.upload_input_privacy);
        licenseInput = findViewById(R.id.upload_input_license);
        optionsPanel = findViewById(R.id.upload_options_panel);
        expandArrow = findViewById(R.id.upload_options_arrow);
        trayImage = findViewById(R.id.upload_tray_image);
        stickersRow = findViewById(R.id.upload_stickers_row);
        stickersCount = findViewById(R.id.upload_stickers_count);
        // Publisher is prefilled from "NAME_USER" in "status_app", or left blank when the key is
        // absent.
        publisherInput.setText(getSharedPreferences("status_app", MODE_PRIVATE).getString("NAME_USER", ""));

        categoriesList = findViewById(R.id.upload_categories);
        categoriesList.setLayoutManager(new LinearLayoutManager(this));
        categoriesList.setAdapter(new RecyclerView.Adapter<CategoryViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Every row uses the same view type, 2.
                return 2;
            }

            @Override
            public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_category_select, parent, false), UploadActivity.this);
            }

            @Override
            public void onBindViewHolder(CategoryViewHolder holder, int position) {
                CategoryApi category = categories.get(position);
                holder.categoryView.setText(category.getTitle());
                // The tag carries the category id that onCategorySelected reads back as an
                // Integer.
                holder.categoryView.setTag(category.getId());
                // Selection is redrawn from selectedCategories on each bind, so recycled rows do
                // not keep another row's state.
                holder.setSelectedState(selectedCategories.contains(category.getId()));
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });

        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
        // A multiple pick skips cropping and cropMode; each image becomes a sticker in the order
        // returned.
        pickImages = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), uris -> {
            for (Uri uri : uris) addSticker(uri);
        });
        cropImage = registerForActivityResult(new CropImageContract(), result -> {
            // A failed or cancelled crop adds nothing.
            if (result.isSuccessful()) onImageReady(result.getUriContent());
        });
        cutout = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // The cutout editor's result path is wrapped as a file Uri and still goes through
                // onImageReady, so cropMode decides tray or sticker.
                onImageReady(Uri.fromFile(new File(result.getData().getStringExtra(EditorActivity.CUTOUT_EXTRA_RESULT))));
            }
        });

        trayImage.setOnClickListener(new UploadClickHandler(this, 3));
        findViewById(R.id.upload_add_sticker).setOnClickListener(new UploadClickHandler(this, 2));
        findViewById(R.id.upload_options_header).setOnClickListener(new UploadClickHandler(this, 4));
        findViewById(R.id.upload_button).setOnClickListener(new UploadClickHandler(this, 1));

        // A layer edit left pending when the app was closed is taken up again; its export comes
        // back through onActivityResult. The animated pack screen has no layer edits.
        if (savedInstanceState == null && !(this instanceof UploadAnimatedActivity)
                && StaticStickerEditorProActivity.hasPendingProduction(this)) {
            StaticStickerEditorProActivity.resumeProduction(this, LAYER_EDITOR_REQUEST);
        }
    }

    public String getPublisher() {
        return publisherInput.getText().toString();
    }

    /** A category row was clicked: its tag is the category id, its selection the new state. */
    public void onCategorySelected(View categoryView) {
        Integer id = (Integer) categoryView.getTag();
        // The view's selected state already holds the new choice: the id is added when selected
        // and removed otherwise, and a repeated add changes nothing.
        if (categoryView.isSelected()) selectedCategories.add(id);
        else selectedCategories.remove(id);
    }

    private void onImagePicked(Uri uri) {
        // A null Uri means the picker was left without a choice.
        if (uri == null) return;
        // Modes 2 and 5 crop to an oval, 3 and 6 to a rectangle; onImageReady later sends 5 and 6
        // to the tray and 2 and 3 to the stickers.
        if (cropMode == 2 || cropMode == 3 || cropMode == 5 || cropMode == 6) {
            CropImageOptions options = new CropImageOptions();
            options.cropShape = cropMode == 2 || cropMode == 5 ? CropImageView.CropShape.OVAL : CropImageView.CropShape.RECTANGLE;
            cropImage.launch(new CropImageContractOptions(uri, options));
        } else if (cropMode == 0) {
            cutout.launch(new Intent(this, EditorActivity.class).putExtra("uri", uri.toString()));
        } else if (cropMode == 7) {
            // The layer editor edits a copy; its PNG comes back in onActivityResult.
            File input = new File(getCacheDir(), "creative_input_" + System.currentTimeMillis() + ".png");
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // A null stream or a failed copy is caught below and shows the read-error toast
                // instead.
                Files.copy(in, input.toPath());
                StaticStickerEditorProActivity.launchProduction(this, input.getAbsolutePath(), LAYER_EDITOR_REQUEST);
            } catch (Exception e) {
                Toast.makeText(this, R.string.app_image_read_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            onImageReady(uri);
        }
    }

    /** The layer editor's production result (crop mode 7) becomes a sticker. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result adds nothing; a good one is added as a sticker directly,
        // whatever cropMode is.
        if (requestCode == LAYER_EDITOR_REQUEST && resultCode == RESULT_OK && data != null) {
            addSticker(Uri.fromFile(new File(data.getStringExtra(StaticStickerEditorProActivity.EXTRA_RESULT_PATH))));
        }
    }

    /** The picked (and cropped) image becomes the tray in the tray modes, else a sticker. */
    private void onImageReady(Uri uri) {
        // Tray modes are 4 and up: 4 arrives uncropped, 5 and 6 arrive cropped.
        if (cropMode >= 4) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // decodeStream returns null for data it cannot decode, which leaves trayBitmap
                // null and clears the preview.
                trayBitmap = BitmapFactory.decodeStream(in);
                trayImage.setImageBitmap(trayBitmap);
            } catch (Exception e) {
                Toast.makeText(this, R.string.app_image_read_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            addSticker(uri);
        }
    }

    public void addSticker(Uri uri) {
        selectedImages.add(uri);
        ImageView thumb = new ImageView(this);
        // 64 dp in pixels: at density 3.0 this is 192 px.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        thumb.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        thumb.setImageURI(uri);
        stickersRow.addView(thumb);
        stickersCount.setText(getString(R.string.upload_stickers_count, selectedImages.size()));
    }

    /** Drops the "add to WhatsApp" markers an earlier upload left. */
    public void clearPendingState() {
        // The four markers are removed from "favorites_store" through the application context in
        // one edit.
        getApplicationContext().getSharedPreferences("favorites_store", MODE_PRIVATE).edit()
                .remove("static_pending_whatsapp_pack_id").remove("static_pending_whatsapp_offset")
                .remove("static_pending_whatsapp_count").remove("static_pending_whatsapp_tray_backup").apply();
    }

    /**
     * Copies in 8 KB chunks and returns false on any exception.
     */
    public static boolean copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            // Reads until read returns -1 at end of stream, writing only the bytes each read
            // delivered.
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** After a failed upload: a new pack's folder goes, and so do the pending markers. */
    public void cleanupPack(String id) {
        // The folder is deleted only while uploadOffset is 0 and an id is given; the pending
        // markers are cleared in every case.
        if (uploadOffset == 0 && id != null) MyCreationsActivity.deleteRecursively(new File(STICKERS_DIR, id));
        clearPendingState();
    }

    public void resetUploadState() {
        isUploading = false;
        uploadFuture = null;
        uploadOffset = 0;
        uploadCount = 0;
        // The dialog is dismissed only if it exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
