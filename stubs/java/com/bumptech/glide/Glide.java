// Stand-in for Glide: with(context).load(url).into(imageView) downloads the image off the main thread and
// shows the decoded bitmap on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

public class Glide {

    private String url;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        String src = url;
        view.setTag(src);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                try (InputStream in = new URL(src).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                    }
                } catch (Exception e) {
                    // Like a failed load: the view keeps what it shows.
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                // A later load into the same view wins.
                if (src.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }
}
