/*
 * Copies one bundled raw audio resource into a folder on external storage named after the app,
 * then registers the copy in MediaStore and applies it on the UI thread. doInBackground does the
 * file work and returns "Success" or "fail", and onPostExecute acts only on "Success". It tags the
 * MediaStore row by media type, then sets the row as the system default of that type, opens a
 * contact picker or offers it through a share chooser. The constructor's values and savedFile, set
 * in the background step, carry all state between the two steps.
 */
package ringtone.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import ringtone.MainActivity;
import ringtone.R;

public class SetTone extends AsyncTask<String, String, String> {

    /**
     * Name of the saved file and, without its extension, of the raw resource, for example
     * "titanic.mp3".
     */
    String fileName;
    String displayName;
    /**
     * Either a RingtoneManager type, or CONST.TYPE_CONTACT or CONST.TYPE_SHARE. It picks both the
     * MediaStore flags and what is done with the registered uri.
     */
    int mediaType;

    File savedFile;
    Context _context;

    public SetTone(String fileName, String displayName, int mediaType, Context c) {
        this.fileName = fileName;
        this.displayName = displayName;
        this.mediaType = mediaType;
        this._context = c;
    }

    @Override
    protected String doInBackground(String... args) {
        try {

            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + _context.getResources().getString(R.string.app_name));
            dir.mkdir();
            // An existing file of that name is reused as is, so a tone is copied once per name.
            // Changed raw contents are not picked up while the old copy remains.
            savedFile = new File(dir, this.fileName);
            if (savedFile.exists()) {
                return "Success";
            } else {

                AssetFileDescriptor assetFileDescriptor = null;
                try {
                    assetFileDescriptor = _context.getContentResolver().
                            openAssetFileDescriptor(Uri.parse("android.resource://" + _context.getPackageName() +
                                    "/raw/" + fileName.substring(0, fileName.lastIndexOf('.'))), "r");

                } catch (FileNotFoundException e) {

                }
                // Both streams are closed on success and on failure; closing the input stream
                // also closes assetFileDescriptor.
                try (FileInputStream fileInputStream = assetFileDescriptor.createInputStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(savedFile)) {
                    int bytesRead;
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[1024];
                    while ((bytesRead = fileInputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                }
            }
            return "Success";
        } catch (IOException e) {
            // Nothing is registered or applied after "fail". A partial copy is deleted, so the
            // next try copies the tone again instead of reusing a truncated file.
            savedFile.delete();
            return "fail";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result.equals("Success")) {
            Uri mUri;
            ContentResolver mContentResolver = _context.getContentResolver();

            ContentValues values = new ContentValues();
            // For the three RingtoneManager types, exactly one of ringtone, alarm and notification
            // is set true. The contact and share types match no case, so they get no role flags
            // and no snackbar.
            switch (mediaType) {
                case RingtoneManager.TYPE_RINGTONE:
                    values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
                    values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
                    values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
                    showSnackbar(displayName + _context.getString(R.string.info_set_ringtone));
                    break;
                case RingtoneManager.TYPE_ALARM:
                    values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
                    values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);
                    values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
                    showSnackbar(displayName + _context.getString(R.string.info_set_alaram));
                    break;
                case RingtoneManager.TYPE_NOTIFICATION:
                    values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
                    values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);
                    values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
                    showSnackbar(displayName + _context.getString(R.string.info_set_notification));
                    break;
            }

            values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
            values.put(MediaStore.Audio.AudioColumns.ARTIST, _context.getString(R.string.app_name));
            values.put(MediaStore.MediaColumns.DATA, savedFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, savedFile.length());
            // Picks the internal or external audio table from the path, which here lies on
            // external storage.
            Uri newUri = MediaStore.Audio.Media.getContentUriForPath(savedFile.getAbsolutePath());

            // Looks for a row that already points at this path. If one exists, it is updated and
            // its id reused; otherwise a row is inserted. Repeated saves of the same tone
            // therefore add no rows.
            Cursor cursor = mContentResolver.query(newUri, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{savedFile.getAbsolutePath()}, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                long id = cursor.getLong(0);
                try {
                    // A failed update is ignored, and the existing row's id is still used below.
                    mContentResolver.update(newUri, values, MediaStore.MediaColumns.DATA + "=?",
                            new String[]{savedFile.getAbsolutePath()});
                } catch (Exception ex) {

                }
                mUri = ContentUris.withAppendedId(newUri, id);
                cursor.close();
            } else {
                // insert may return null, and then the mUri check below skips everything else.
                mUri = mContentResolver.insert(newUri, values);
                if (cursor != null) cursor.close();
            }

            if (mUri != null) {
                if (mediaType == CONST.TYPE_CONTACT) {
                    try {
                        // Contact mode hands the uri over through CONST.selUrl before starting the
                        // picker with request code 1.
                        CONST.selUrl = mUri.toString();
                        ((MainActivity) _context).startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                    } catch (Throwable ignored) {
                    }
                } else if (mediaType == CONST.TYPE_SHARE) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_STREAM, mUri);
                    share.setType("audio/mp3");
                    // Lets the receiving app read the content uri through this grant.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    MainActivity.MainActivityThis
                            .startActivity(Intent.createChooser(share, "Share audio file"));
                } else {
                    // Any other mediaType is passed straight through, so it must be a
                    // RingtoneManager type such as TYPE_RINGTONE.
                    RingtoneManager.setActualDefaultRingtoneUri(_context, mediaType, mUri);
                }
            }
        }
    }

    /**
     * Uses MainActivity.mLayout, a static view, as the snackbar's anchor.
     */
    private void showSnackbar(String msg) {
        Snackbar.make(MainActivity.mLayout, msg, Snackbar.LENGTH_SHORT).show();
    }
}
