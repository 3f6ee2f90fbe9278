/*
 * Collects page-transform settings in a Builder and, on construction, installs a CoverTransformer
 * built from them on the given ViewPager. The Builder setters return the builder for chaining, and
 * build passes it to the constructor, which copies the values into final fields. A null builder
 * throws IllegalArgumentException, while a null pager only skips installing the transformer.
 */
package com.sylevo.cp365.customview;

import android.support.v4.view.ViewPager;

public class CoverFlow {
    private final ViewPager pager;
    private final float rotation;
    private final float depth;
    private final float scale;
    private final float spacing;

    public CoverFlow(Builder builder) {
        if (builder == null) {
            throw new IllegalArgumentException("A non-null CoverFlow.Builde must be provided");
        }
        this.pager = builder.pager;
        this.rotation = builder.rotation;
        this.scale = builder.scale;
        this.spacing = builder.spacing;
        this.depth = builder.depth;
        if (pager != null) {
            // Passing false draws the pages in their normal order rather than in reverse drawing
            // order.
            this.pager.setPageTransformer(false, new CoverTransformer(rotation, scale, spacing, depth));
        }
    }

    public static class Builder {
        private ViewPager pager;
        private float rotation;
        private float scale;
        private float spacing;
        private float depth;

        public CoverFlow.Builder setRotation(float rotation) {
            this.rotation = rotation;
            return this;
        }

        public CoverFlow.Builder setPager(ViewPager pager) {
            this.pager = pager;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }

        public CoverFlow.Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public CoverFlow.Builder setSpacing(float spacing) {
            this.spacing = spacing;
            return this;
        }
    }
}
