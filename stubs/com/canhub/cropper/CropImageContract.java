// Stand-in for the canhub cropper's CropImageContract: opens the stand-in CropImageActivity and
// hands back its cropped image.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class CropImageContract extends ActivityResultContract<CropImageContractOptions, CropImageView.CropResult> {
    @Override
    public Intent createIntent(Context context, CropImageContractOptions input) {
        return new Intent(context, CropImageActivity.class)
                .setData(input.uri)
                .putExtra(CropImageActivity.EXTRA_OPTIONS, input.cropImageOptions);
    }

    @Override
    public CropImageView.CropResult parseResult(int resultCode, Intent intent) {
        // Unlike the library, which reads the result from extras, this keeps only the data Uri,
        // null unless RESULT_OK.
        return new CropImageView.CropResult(resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null);
    }
}
