/*
 * Token reply; a null access_token is sent on as an empty string.
 */
package com.taldarex.wuye.V2.faceDetect.bean

class FaceDetectToken {
    var access_token: String? = null
}
