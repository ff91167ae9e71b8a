/*
 * Match reply; passing needs error_code 0 and a score of at least 80.
 */
package com.taldarex.wuye.V2.faceDetect.bean

class FaceMatchResult {
    var error_code: Int = 0
    var error_msg: String? = null
    var result: Result? = null

    class Result {
        var score: Double = 0.0
    }
}
