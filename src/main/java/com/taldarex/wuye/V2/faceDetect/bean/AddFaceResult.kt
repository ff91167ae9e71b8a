/*
 * Register reply; FaceDetectProxy.addFace reads error_code 0 as success.
 */
package com.taldarex.wuye.V2.faceDetect.bean

class AddFaceResult {
    var error_code: Int = 0
    var error_msg: String? = null
}
