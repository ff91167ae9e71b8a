package com.taldarex.wuye.sas.quality.activity

import com.taldarex.wuye.sas.quality.util.QualityDbHelper

/** Forgets a photo removed from a form: its QualityFile rows go (the file itself stays). */
fun deletePictureFileAsync(path: String) {
    QualityDbHelper.getInstance().deleteQualityFile(path)
}
