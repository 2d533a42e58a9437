/*
 * Drives the selfie screen through its permission checks, the camera, sharing and saving to the
 * gallery folder under DCIM. A photo reaches PhotoViewController as a file path in the "path"
 * intent extra, whether the camera activity sends it or a test builds the intent itself. Share and
 * save stay hidden, and say so in a toast, until that extra is present. Permissions are answered
 * by calling onRequestPermissionsResult directly, with grant results in the same order as
 * PERMISSIONS.
 */
package com.ixritra.adventuregolf.awesome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Taking, sharing and saving a selfie. The camera is the stand-in ShadowCameraJpeg.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfieTest extends AppTest {

    /**
     * The order matters: it must match the requested array exactly, and each grant-result array
     * below is read position by position against it.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The selfie screen is reached from the home screen's selfie button, not started directly.
     */
    private PhotoViewController openSelfie() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.btnSelfie).performClick();
        return (PhotoViewController) next(home);
    }

    @Test
    public void withoutAPhotoShareAndSaveAskForOne() throws Exception {
        PhotoViewController selfie = openSelfie();
        // With no photo path, share and save are hidden, but clicks on them still show a toast
        // asking for a photo.
        assertEquals(View.INVISIBLE, selfie.findViewById(R.id.btnSelfieShare).getVisibility());
        assertEquals(View.INVISIBLE, selfie.findViewById(R.id.txtSelfieSave).getVisibility());
        selfie.findViewById(R.id.btnSelfieShare).performClick();
        assertEquals("Please take a selfie, before trying to share!", ShadowToast.getTextOfLatestToast());
        selfie.findViewById(R.id.btnSelfieSave).performClick();
        assertEquals("Please take a selfie before saving!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoThatCannotBeWrittenIsNotCalledSaved() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.jpg");
        // The photo file holds only two bytes; saving fails before the content is read.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
        // A file stands where the gallery folder would go
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // An empty regular file takes the MiniGolfApp name, so that path can't be used as a
        // directory.
        Files.write(new File(camera, "MiniGolfApp").toPath(), new byte[0]);
        // The photo reaches the screen through the "path" extra, the same one the camera activity
        // sets.
        Intent intent = new Intent(context, PhotoViewController.class).putExtra("path", photo.getPath());
        start(PhotoViewController.class, intent).findViewById(R.id.btnSelfieSave).performClick();
        assertEquals("Sorry, the image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionsOpenNoCamera() throws Exception {
        PhotoViewController selfie = openSelfie();
        selfie.findViewById(R.id.btnSelfie).performClick();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to grant access to CAMERA, PHOTO STORAGE", shadowOf(rationale).getMessage().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The permission request follows the dialog's positive button, so the main looper is idled
        // before the request is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(PERMISSIONS, shadowOf(selfie).getLastRequestedPermission().requestedPermissions);

        // The same request code is reused for both simulated answers below.
        int requestCode = shadowOf(selfie).getLastRequestedPermission().requestCode;
        selfie.onRequestPermissionsResult(requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Some Permission is Denied", ShadowToast.getTextOfLatestToast());

        // Once the user has refused, the request is made again without the explanation
        ShadowAlertDialog.reset();
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        selfie.findViewById(R.id.btnSelfie).performClick();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        selfie.onRequestPermissionsResult(requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With both permissions granted, the camera activity is the next one started.
        assertEquals(CameraController3.class.getName(), shadowOf(selfie).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhotoIsTakenSharedAndSaved() throws Exception {
        // Permissions are granted up front, so the selfie button opens the camera with no
        // rationale dialog or request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        PhotoViewController selfie = openSelfie();
        selfie.findViewById(R.id.btnSelfie).performClick();
        CameraController3 camera = (CameraController3) next(selfie);
        // The camera that is opened is camera 0.
        assertEquals(0, org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId());

        camera.findViewById(R.id.btnTakePhoto).performClick();
        PhotoViewController taken = (PhotoViewController) next(camera);
        // The camera activity passes the saved photo's location in the "path" extra, and the bytes
        // read from it are checked.
        File photo = new File(taken.getIntent().getStringExtra("path"));
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(View.VISIBLE, taken.findViewById(R.id.btnSelfieShare).getVisibility());
        assertEquals(View.INVISIBLE, taken.findViewById(R.id.imgSelfieLogo).getVisibility());

        taken.findViewById(R.id.btnSelfieShare).performClick();
        Intent chooser = shadowOf(taken).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the share intent, whose stream is the file Uri of the same photo.
        assertEquals(Uri.fromFile(photo), share.getParcelableExtra(Intent.EXTRA_STREAM));

        taken.findViewById(R.id.btnSelfieSave).performClick();
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        // Saving copies into DCIM/Camera/MiniGolfApp; exactly one file there, with a digits-only
        // name, shows a single save.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/MiniGolfApp").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
        byte[] copy = Files.readAllBytes(saved[0].toPath());
        // Only the leading two bytes of the copy are compared, so the check holds whatever the
        // rest of the file holds.
        assertTrue(Arrays.equals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(copy, 2)));
    }
}
