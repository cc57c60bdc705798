package com.melbenia.businesscard;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.melbenia.businesscard.Entidades.Cartao;

import databinding.MainBinding;

import java.io.File;

/** The finished card: both sides rendered, each can be saved as an image. */
public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public MainBinding binding;
    public Cartao card;
    public ActivityResultLauncher<String> permissionLauncher;
    /** 1 = front, 2 = back. */
    public int selectedImage;
    public File firstImageFile;
    public File secondImageFile;
}
