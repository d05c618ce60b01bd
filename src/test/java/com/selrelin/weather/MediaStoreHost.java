/*
 * A ContentProvider that answers each insert with the given Uri plus a running number (the first
 * insert gives .../1) and opens a fresh temp file on each openFile call. It keeps no link between
 * a Uri and a file, so a second open of the same Uri gets a new empty file. query returns null,
 * delete and update report 0 rows, and getType always answers image/jpeg.
 */
package com.selrelin.weather;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The host has no media store: this one keeps each inserted picture in a file of its own, as
 * MediaStore.Images.Media.insertImage needs. Registered by the tests that share pictures.
 */
public class MediaStoreHost extends ContentProvider {
    private int count;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(++count));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            File file = File.createTempFile("media", ".jpg");
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        } catch (IOException e) {
            // openFile may only throw FileNotFoundException, so the IOException from creating the
            // temp file is rethrown as one with the same message.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
