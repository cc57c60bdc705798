package com.melbenia.businesscard.GlideSVG;

import decoders.InputStreamSvgDecoder;

import transcoders.SvgToPictureTranscoder;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

@GlideModule
public class SvgModule extends AppGlideModule
{
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry)
    {
        // Turns a decoded SVG into a PictureDrawable that Glide can display.
        registry.register(SVG.class, PictureDrawable.class, new SvgToPictureTranscoder());
        // append adds this InputStream-to-SVG decoder after the ones already registered
        // for InputStream, so they are tried first.
        registry.append(InputStream.class, SVG.class, new InputStreamSvgDecoder());
    }
}
