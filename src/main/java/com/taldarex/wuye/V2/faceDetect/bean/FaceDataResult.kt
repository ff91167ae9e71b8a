/*
 * Face-list reply; only the first face_token is read, and a null at any level means no face.
 */
package com.taldarex.wuye.V2.faceDetect.bean

/**
 * 用户已注册的人脸，result为空表示没有
 */
class FaceDataResult {
    var error_code: Int = 0
    var result: Result? = null

    class Result {
        var face_list: List<Face>? = null
    }

    class Face {
        var face_token: String? = null
    }
}
