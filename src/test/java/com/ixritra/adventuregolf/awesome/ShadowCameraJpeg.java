/*
 * Stand-in for the camera device, which can't be had here (see the README). Robolectric's own
 * ShadowCamera hands the picture callbacks an empty array; this one hands the JPEG callback the
 * bytes of a real JPEG, as a camera would.
 */
package com.ixritra.adventuregolf.awesome;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

@Implements(Camera.class)
public class ShadowCameraJpeg extends ShadowCamera {

    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        jpeg.onPictureTaken(photo(), camera);
    }

    /**
     * A 120 x 160 picture: a sky-blue frame around a sand-coloured face.
     */
    private static byte[] photo() {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0x4FC3F7));
        g.fillRect(0, 0, 120, 160);
        g.setColor(new Color(0xF0C080));
        g.fillOval(30, 40, 60, 80);
        g.dispose();
        try {
            ByteArrayOutputStream jpegBytes = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", jpegBytes);
            return jpegBytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
