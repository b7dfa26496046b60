// Stand-in for the image selector library (not served): the builder calls this app makes. The picker
// is ImageSelectorActivity, which hands the work to the device's camera or the system image picker.
package com.donkingliang.imageselector.utils;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    /** The system picker reads the images itself, so there is nothing to load ahead. */
    public static void preload(Context context) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean onlyTakePhoto;
        private boolean single;
        private int maxSelectCount = Integer.MAX_VALUE;

        public Builder setBackResource(int resId) {
            return this;
        }

        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(new Intent(fragment.getContext(), ImageSelectorActivity.class)
                    .putExtra("onlyTakePhoto", onlyTakePhoto)
                    .putExtra("max", single ? 1 : maxSelectCount), requestCode);
        }
    }
}
