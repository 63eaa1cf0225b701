/*
 * Camera lifecycle callbacks: opened with orientation and mirroring, preview frames, closed,
 * errors and configuration changes.
 */
package com.sl.myapp.customize.auth;

import android.hardware.Camera;

public interface CameraListener {

    void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror);

    void onPreview(byte[] data, Camera camera);

    void onCameraClosed();

    void onCameraError(Exception e);

    void onCameraConfigurationChanged(int cameraID, int displayOrientation);
}
