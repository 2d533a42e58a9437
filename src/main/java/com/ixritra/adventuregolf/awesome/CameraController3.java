/*
 * Opens the camera whose ID Globals holds as a string on each resume, releases it on each pause,
 * and starts the preview only once both the camera and the preview surface exist. onResume and
 * surfaceCreated can arrive in either order, so each checks the other's field and whichever comes
 * second starts the preview. The shutter's callback writes the JPEG bytes to a file named by the
 * current time, then passes that file's path to PhotoViewController and finishes.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The selfie camera: it previews the camera whose ID Globals holds, and its shutter takes a JPEG,
 * writes it to the app's pictures folder and opens PhotoViewController with the file's path.
 */
public class CameraController3 extends Activity implements SurfaceHolder.Callback {

    /**
     * Non-null only between onResume and onPause, so surfaceCreated never starts a preview on a
     * released camera.
     */
    private Camera camera;
    /**
     * Set while the preview surface exists and cleared when it is destroyed, so onResume only
     * starts a preview when there is a surface to draw on.
     */
    private SurfaceHolder previewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_controller3);

        SurfaceView preview = (SurfaceView) findViewById(R.id.cameraPreview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ID is kept as a string, so parseInt throws NumberFormatException if it does not hold
        // an integer.
        camera = Camera.open(Integer.parseInt(Globals.getInstance().getCameraID()));
        if (previewHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        previewHolder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        previewHolder = null;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(previewHolder);
            camera.startPreview();
        } catch (IOException e) {
            System.out.println(e.toString());
        }
    }

    public void takePhoto(View view) {
        // The shutter and raw callbacks are null, so only the JPEG callback is given.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera theCamera) {
                // The name carries the current time in milliseconds, so successive shots get
                // distinct files.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "selfie-" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(data);
                    out.close();
                } catch (IOException e) {
                    System.out.println(e.toString());
                }
                Intent intent = new Intent(CameraController3.this, PhotoViewController.class);
                intent.putExtra("path", file.getAbsolutePath());
                startActivity(intent);
                // Finishing takes the camera screen off the back stack, so going back from the
                // viewer does not return here.
                finish();
            }
        });
    }
}
