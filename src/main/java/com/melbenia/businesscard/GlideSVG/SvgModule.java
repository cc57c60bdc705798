package com.melbenia.businesscard.GlideSVG;

import decoders.InputStreamSvgDecoder;

import svg.SvgResource;

import transcoders.SvgToPictureTranscoder;

import glidemodule.GlideModuleBase;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

public class SvgModule extends GlideModuleBase
{
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry)
    {
        // Turns a decoded SvgResource into a PictureDrawable that Glide can display.
        registry.register(SvgResource.class, PictureDrawable.class, new SvgToPictureTranscoder(10));
        // append adds this InputStream-to-SvgResource decoder after the ones already registered
        // for InputStream, so they are tried first.
        registry.append("legacy_append", InputStream.class, SvgResource.class, new InputStreamSvgDecoder(3));
    }
}
