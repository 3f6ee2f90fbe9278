// Stand-in for the image selector library (com.yancy.imageselector.ImageConfig): how the selector
// screen looks and how many pictures it lets the user pick.
package com.yancy.imageselector;

public class ImageConfig {
    final ImageLoader loader;
    final int steepToolBarColor;
    final int titleBgColor;
    final int titleSubmitTextColor;
    final int titleTextColor;
    final int maxSize;

    private ImageConfig(Builder b) {
        loader = b.loader;
        steepToolBarColor = b.steepToolBarColor;
        titleBgColor = b.titleBgColor;
        titleSubmitTextColor = b.titleSubmitTextColor;
        titleTextColor = b.titleTextColor;
        maxSize = b.maxSize;
    }

    public static class Builder {
        private final ImageLoader loader;
        private int steepToolBarColor = 0xFF3F51B5;
        private int titleBgColor = 0xFF3F51B5;
        private int titleSubmitTextColor = 0xFFFFFFFF;
        private int titleTextColor = 0xFFFFFFFF;
        private int maxSize = 9;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        /** Status bar colour. */
        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        /** Most pictures the user may pick. */
        public Builder mutiSelectMaxSize(int max) {
            maxSize = max;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
