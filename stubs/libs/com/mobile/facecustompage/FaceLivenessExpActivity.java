/*
 * Stand-in for the face SDK's liveness screen com.mobile.facecustompage.FaceLivenessExpActivity:
 * behaves as the stand-in FaceDetectExpActivity (the face is the system property wuye.face).
 */
package com.mobile.facecustompage;

public class FaceLivenessExpActivity extends FaceDetectExpActivity {
}
