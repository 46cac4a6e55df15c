package com.lorlavo.yst.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, Drawable placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    /**
     * Loads the image as the background of a layout (the page backgrounds).
     */
    public static void loadImage(Context context, String url, ViewGroup layout) {
        Glide.with(context).load(url).into(new CustomViewTarget<ViewGroup, Drawable>(layout) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            public void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void loadGifImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    /**
     * Loads the image at 1/10 of the view's size, so that the view stretches it into a blurred
     * backdrop.
     */
    public static void blurTransformation(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).sizeMultiplier(0.1f).into(imageView);
    }

    public static void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
