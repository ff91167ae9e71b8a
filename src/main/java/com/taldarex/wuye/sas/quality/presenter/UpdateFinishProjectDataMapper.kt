/*
 * Maps returned QualityFile lists to the next request: each local file in finishFiles takes the id
 * of a returned file with the same name, then finished data from QualityDbHelper is submitted
 * through the presenter's model and its ObservableSource returned.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.sas.quality.bean.QualityFile
import com.taldarex.wuye.sas.quality.util.QualityDbHelper
import io.reactivex.ObservableSource

internal class UpdateFinishProjectDataMapper(
    private val finishFiles: List<QualityFile>,
    private val presenter: QualityProjectCheckPresenter
) : ((List<List<QualityFile>>) -> ObservableSource<out HttpResult<String>>) {

    override fun invoke(resultList: List<List<QualityFile>>): ObservableSource<out HttpResult<String>> {
        // An empty resultList skips the matching but the data is still submitted.
        if (!resultList.isEmpty()) {
            // Store the server id of each uploaded file on the local file with the same name
            for (qualityFile in finishFiles) {
                for (files in resultList) {
                    for (file in files) {
                        // If several returned files share a name, the id of the last one checked
                        // is kept.
                        if (file.name == qualityFile.name) {
                            qualityFile.uploadSuccessId = file.id.toString()
                            // Saved at once; the !! throws if the local file has no id.
                            qualityFile.update(qualityFile.id!!)
                        }
                    }
                }
            }
        }
        val finishDatasByJsonArray = QualityDbHelper.getInstance().finishDatasByJsonArray
        return presenter.model.updateFinishProjectData(finishDatasByJsonArray)
    }
}
