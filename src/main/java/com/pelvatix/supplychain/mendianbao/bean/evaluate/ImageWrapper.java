/*
 * Describes one image whose resourceType holds RES_NET, RES_FILE or RES_VIEW, alongside a File, a
 * path string, an Android View and an edit flag. Instances come from the constructors or the
 * nested Builder, and Lombok @Data provides accessors. Nothing here ties the chosen type to which
 * of file, imagePath or view is filled.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import android.view.View;

import java.io.File;

import lombok.Data;

@Data
public class ImageWrapper {

    /**
     * Values meant for resourceType, though that field accepts any int.
     */
    public static final int RES_NET = 1;
    public static final int RES_FILE = 2;
    public static final int RES_VIEW = 3;

    private int resourceType;
    private File file;
    private String imagePath;
    private View view;

    /**
     * Stays true for the no-argument and four-argument constructors.
     */
    private boolean isEdit = true;

    public ImageWrapper() {
    }

    public ImageWrapper(int resourceType, File file, String imagePath, View view) {
        this.resourceType = resourceType;
        this.file = file;
        this.imagePath = imagePath;
        this.view = view;
    }

    public ImageWrapper(int resourceType, File file, String imagePath, View view,boolean isEdit) {
        this.resourceType = resourceType;
        this.file = file;
        this.imagePath = imagePath;
        this.view = view;
        this.isEdit = isEdit;
    }

    /**
     * Each setter returns this; build() passes every buffered value to the five-argument
     * constructor.
     */
    public static class Builder {
        private int resourceType;
        private File file;

        public Builder setIsEdit(boolean isEdit) {
            this.isEdit = isEdit;
            return this;
        }

        private String imagePath;
        private View view;

        /**
         * Starts false, unlike the outer default, so a built wrapper is not editable unless
         * setIsEdit(true) is called.
         */
        private boolean isEdit;

        public Builder() {
        }


        public Builder setResourceType(int resourceType) {
            this.resourceType = resourceType;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public ImageWrapper build() {
            return new ImageWrapper(resourceType, file, imagePath, view,isEdit);
        }
    }
}
