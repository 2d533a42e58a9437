/*
 * Shows a selfie whose file path arrives as the "path" intent extra, and offers to share it or
 * save a copy to the gallery. Share and save controls are revealed only once such a path has been
 * loaded, and both handlers recheck that the file exists. Taking a selfie first checks camera and
 * storage permissions; missing ones are requested, sometimes after an OK/Cancel dialog.
 * onRequestPermissionsResult or btnTakeSelfie then calls startSelfie to open CameraController3.
 * Saving decodes the image through uriToShare, writes a randomly named JPEG under
 * DCIM/Camera/MiniGolfApp, and asks the media scanner to index it.
 */
package com.ixritra.adventuregolf.awesome;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PhotoViewController extends Activity {
    private static final int REQUEST_CAMERA_PERMISSION_RESULT = 0;
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION_RESULT = 0;

    ImageView imgSelfie;
    ImageView imgSelfieLogo;
    TextView txtSelfieShare;
    TextView txtSelfieSave;

    ImageButton btnSelfie;
    ImageButton btnSelfieSave;
    ImageButton btnSelfieShare;
    /**
     * file, filePath and uriToShare are set together from the path extra; share and save treat a
     * null file as no photo received.
     */
    File file;
    String filePath;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_score_card, menu);

        // Show the Up button in the action bar
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean rc = false;

        // Respond to the action bar's Up/Home button
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // This ID represents the Home or Up button; close this activity
            finish();
            rc = true;
        } else {
            rc = super.onOptionsItemSelected(item);
        }

        return rc;
    }

    Uri uriToShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view_controller);

        btnSelfie      = (ImageButton)findViewById(R.id.btnSelfie);
        btnSelfieShare = (ImageButton)findViewById(R.id.btnSelfieShare);
        btnSelfieSave = (ImageButton)findViewById(R.id.btnSelfieSave);
        imgSelfie      = (ImageView)findViewById(R.id.imageSelfie);
        imgSelfieLogo      = (ImageView)findViewById(R.id.imgSelfieLogo);
        txtSelfieShare      = (TextView)findViewById(R.id.txtSelfieShare);
        txtSelfieSave      = (TextView)findViewById(R.id.txtSelfieSave);
        // The share and save buttons and their labels start hidden and are revealed only after an
        // image path has been loaded below.
        btnSelfieSave.setVisibility(View.INVISIBLE);
        btnSelfieShare.setVisibility(View.INVISIBLE);
        txtSelfieShare.setVisibility(View.INVISIBLE);
        txtSelfieSave.setVisibility(View.INVISIBLE);

        // Receive an Intent and check if an image path was passed
        System.out.println("ok here we are in PhotoViewController");
        // Do something with the incoming Intent, if any...
        Intent incomingIntent = getIntent();
        // Without a path extra, the screen keeps the logo and offers only the take-selfie button.
        if (incomingIntent.hasExtra("path")) {
            try {
                System.out.println("trying...");
                filePath  = getIntent().getStringExtra("path");
                file = new File(filePath);
                // uriToShare is a file: Uri built from the same path; both sharing and saving read
                // the image through it.
                uriToShare = Uri.fromFile(file);
                System.out.println("got filepath:"+filePath);
                System.out.println("got filepath:"+file.getAbsolutePath());
                // Memory and disk caching are both turned off, so each load reads the file as it
                // is now rather than an earlier cached copy of the same path.
                Glide.with(this)
                        .load(file)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgSelfie);
                btnSelfieSave.setVisibility(View.VISIBLE);
                btnSelfieShare.setVisibility(View.VISIBLE);
                txtSelfieSave.setVisibility(View.VISIBLE);
                txtSelfieShare.setVisibility(View.VISIBLE);
                imgSelfieLogo.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                System.out.println("big fat fail..");
                System.out.println(e.toString());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void btnShareSelfie(View view) {

        // Both a photo that never arrived (file null) and a file deleted since loading get the
        // same prompt; the existence check matters because the file was only referenced at
        // startup.
        if( file == null)
        {
            CharSequence text = "Please take a selfie, before trying to share!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(PhotoViewController.this, text, duration);
            toast.show();
        }
        else if( !file.exists() )
        {
            CharSequence text = "Please take a selfie, before trying to share!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(PhotoViewController.this, text, duration);
            toast.show();
        }
        else {
            // Offers the image as a JPEG stream to any app that accepts ACTION_SEND, through a
            // system chooser, so the user picks the target.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            System.out.println(filePath);
            share.putExtra(Intent.EXTRA_STREAM, uriToShare);
            startActivity(Intent.createChooser(share, "Share Image!"));
        }
    }

    public void btnTakeSelfie(View view) {
        //
        // Check that we have permission requirements
        //

        // Final permissions list
        final List<String> permissionsList = new ArrayList<String>();
        // permissionsList collects every permission not yet granted. permissionsNeeded gets a
        // readable label for each one where addPermission returned false. For example, if camera
        // is missing with no rationale to show and storage is granted, the lists are [CAMERA] and
        // ["CAMERA"].
        List<String> permissionsNeeded = new ArrayList<String>();

        //Check camera permission
        if (!addPermission(permissionsList, Manifest.permission.CAMERA))
            permissionsNeeded.add("CAMERA");

        //Check storage permission
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("PHOTO STORAGE");

        //Loop through permissions list, and make the requests!
        if (permissionsList.size() > 0) {
            String message = null;
            if (permissionsNeeded.size() > 0) {

                //Need Rationale
                message = "You need to grant access to " + permissionsNeeded.get(0);
                for (int i = 1; i < permissionsNeeded.size(); i++)
                    message = message + ", " + permissionsNeeded.get(i);
                showMessageOKCancel(message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request is sent only if OK is pressed; Cancel closes the
                                // dialog and nothing further happens.
                                ActivityCompat.requestPermissions(PhotoViewController.this, permissionsList.toArray(new String[permissionsList.size()]),
                                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                            }
                        });
            } else {
                // Reached when every missing permission has a rationale to show, which leaves
                // permissionsNeeded empty; the system request is then made without the dialog.
                ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
        } else {
            // Both permissions are already granted, so the camera opens at once.
            startSelfie();
        }
    }

    // Checks that the permission is in place...
    private boolean addPermission(List<String> permissionsList, String permission) {
        // Returns false only when the permission is missing and no rationale should be shown. A
        // granted permission returns true and is not added to the list.
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

    /**
     * The Cancel button has no listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    // To get the requestCode, you need to get this back for the permission requestCode
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                // Both permissions default to granted, so a permission left out of this request
                // because it was already granted still passes the check below. With empty result
                // arrays, both defaults stay and startSelfie runs.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                int length = permissions.length;
                // Each returned result overwrites its default, pairing permissions[i] with
                // grantResults[i].
                for (int i = 0; i < length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if ((perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        && (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED))
                    startSelfie();
                else {
                    Toast.makeText(this,"Some Permission is Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            default:
                // Any other request code goes to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void startSelfie(){
        // The camera ID "0" is stored on the Globals singleton before CameraController3 is
        // launched.
        Globals.getInstance().setCameraID("0");
        Intent intent= new Intent(this, CameraController3.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a CameraController3 already in the task, finishing any
        // activities above it, instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Save the image to the device's gallery
    public Uri addImageToGallery(ContentResolver cr, String imgType, File myfilepath) {
        // Builds a MediaStore row whose DATA column is the given file path and whose MIME type is
        // "image/" plus imgType; for example, "png" gives "image/png". It returns the Uri of the
        // inserted row from ContentResolver.insert.
        ContentValues values = new ContentValues();

        // Note that I hardcoded most of the values but they do not all have to be...
        values.put(MediaStore.Images.Media.TITLE, "player");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "player");
        values.put(MediaStore.Images.Media.DESCRIPTION, "");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + imgType);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.DATA, myfilepath.toString());

        return cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    Bitmap mySelfieBitmap;
    public void btnSaveSelfie(View view) {


        if( file == null)
        {
            CharSequence text = "Please take a selfie before saving!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(PhotoViewController.this, text, duration);
            toast.show();
        }
        else if( !file.exists() )
        {
            CharSequence text = "Please take a selfie before saving!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(PhotoViewController.this, text, duration);
            toast.show();
        }
        else {
            System.out.println("Saving Image");

            // Gives the public DCIM directory plus "/Camera/MiniGolfApp"; mkdirs creates any
            // missing folders on that path, and its false result when they already exist is
            // ignored.
            String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + "/Camera/MiniGolfApp";
            File myDir = new File(root);
            myDir.mkdirs();
            Random generator = new Random();
            // Picks a random name from Image-0.jpg to Image-9999.jpg, e.g. Image-4821.jpg. A name
            // already taken is drawn again, so an earlier photo is never replaced.
            int n = 10000;
            n = generator.nextInt(n);
            String fname = "Image-" + n + ".jpg";
            File myfile = new File(myDir, fname);
            while (myfile.exists()) {
                fname = "Image-" + generator.nextInt(10000) + ".jpg";
                myfile = new File(myDir, fname);
            }
            Log.i("LOAD", root + fname);
            try {
                // Decodes the shown image from uriToShare and re-encodes it as JPEG at quality
                // 100. A failure is reported, and the file is then neither scanned nor called saved.
                Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uriToShare);
                // The stream is closed in finally, so it is released even when compress or flush
                // throws.
                FileOutputStream out = new FileOutputStream(myfile);
                try {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Sorry, the image could not be saved", Toast.LENGTH_LONG).show();
                return;
            }
            // The media scanner is given the new file's path and JPEG type so gallery apps can
            // list it; no completion callback is used.
            MediaScannerConnection.scanFile(this, new String[]{myfile.getPath()}, new String[]{"image/jpeg"}, null);
            Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_LONG).show();
        }
    }

}
