/*
 * Builds multipart parts for quality-check submissions. Finish and rectify requests gather their
 * fields into one JsonObject, serialize it with Gson and send it as a single form field named std
 * or qpi. The to-do rectify and audit requests send plain form fields instead. Every builder calls
 * addUrl first, so image parts always come before the text fields in the returned list.
 */
package com.taldarex.wuye.sas.quality.util

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Utils.GsonUtils
import com.taldarex.wuye.Utils.ImageCacheUtils
import com.taldarex.wuye.V2.system.TimeUtils
import com.taldarex.wuye.sas.quality.bean.QualityCheckLocalData
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object QualityRequestHelper {
    /**
     * 返回提交时数据
     */

    fun getFinishRequest(finishData: QualityCheckLocalData): List<MultipartBody.Part> {
        // Passes an empty JsonObject, so the finish request carries only the finish fields, under
        // the std key.
        return addFinishCheckParams(JsonObject(), finishData, false)
    }

    /**
     * Adds fields to the caller's jsonData in place, so anything getRectifyRequest already put
     * there goes out in the same JSON. Serialization happens only after every property is set.
     */
    private fun addFinishCheckParams(
        jsonData: JsonObject,
        finishData: QualityCheckLocalData,
        fromQpi: Boolean
    ): List<MultipartBody.Part> {
        // The time is stamped when the request is built, not read from finishData.
        jsonData.addProperty("finishDate", TimeUtils.currentTime())
        if (!TextUtils.isEmpty(finishData.memo)) {
            jsonData.addProperty("memo", finishData.memo)
        }
        jsonData.addProperty("finishResults", finishData.finishResults)
        jsonData.addProperty("generateZg", finishData.generateZg)

        val keyValue: String
        // Example: with fromQpi true, packagebillId is sent as proCheckStdId and the form field is
        // named qpi. With false, packageStdId and packagebillId are sent under std.
        if (!fromQpi) {
            jsonData.addProperty("packageStdId", finishData.packageStdId)
            jsonData.addProperty("packagebillId", finishData.packagebillId)
            keyValue = "std"
        } else {
            jsonData.addProperty("proCheckStdId", finishData.packagebillId)
            keyValue = "qpi"
        }
        val paths = finishData.paths
        val arrayList = arrayListOf<MultipartBody.Part>()
        addUrl(arrayList, paths)
        arrayList.add(
            MultipartBody.Part.createFormData(
                keyValue,
                GsonUtils.getGsson().toJson(jsonData)
            )
        )
        return arrayList
    }

    /**
     * 返回提交
     * @param finishData QualityCheckLocalData
     * @return List<MultipartBody.Part>
     */
    fun getRectifyRequest(finishData: QualityCheckLocalData, fromQpi: Boolean): List<MultipartBody.Part> {
        // Collects the rectify fields first, then hands this same object to addFinishCheckParams,
        // so one JSON field holds both the rectify and the finish data.
        val jsonData = JsonObject()
        jsonData.addProperty("projectId", finishData.projectId);
        jsonData.addProperty("projectName", finishData.projectName);
        jsonData.addProperty("problemId", finishData.problemId);
        jsonData.addProperty("problemName", finishData.problemName);
        //主管信息
        if (!finishData.followerId.isNullOrEmpty() && !finishData.followerName.isNullOrBlank()) {
            jsonData.addProperty("followId", finishData.followerId);
            jsonData.addProperty("followName", finishData.followerName);
        }
        //整改期限
        if (!finishData.followerTime.isNullOrBlank()) {
            jsonData.addProperty("planEndDate", finishData.followerTime);
        }

        // The grade block is built only when an operator id string is set. choiceOperatorName and
        // inputOperatorGrade must then be non-null, or the !! below throws a NullPointerException.
        if (!finishData.choiceOperatorId.isNullOrEmpty()) {

            //gradeList对象数组
            val jsonArray = JsonArray()
            val choiceOperatorIds = finishData.choiceOperatorId!!
            val choiceOperatorNames = finishData.choiceOperatorName!!
            val ids = choiceOperatorIds.split(",")
            val names = choiceOperatorNames.split(",")
            // Ids and names are paired by index, so the name string needs at least as many
            // comma-separated entries as the id string. Example: ids a,b with names A,B and grade
            // 5 give two operator entries, each with grade string 5.
            for (i in ids.indices) {
                val id = ids[i]
                val name = names[i]
                val grade = finishData.inputOperatorGrade!!
                jsonArray.add(getRoleJson(id, name, "执行人", grade.toString()))
            }
            // The principal entry is added after the operators, and only when its role id is set.
            // Its name and grade must then be non-null.
            if (!finishData.choicePrincipalRoleId.isNullOrEmpty()) {
                val choicePrincipalRoleId = finishData.choicePrincipalRoleId!!
                val choicePrincipalRoleName = finishData.choicePrincipalRoleName!!
                val grade = finishData.inputPrincipalGrade!!
                jsonArray.add(getRoleJson(choicePrincipalRoleId, choicePrincipalRoleName, "管理人", grade.toString()))
            }
            // The top-level grade repeats the operator grade unconverted, while each gradeList
            // entry carries it as a string.
            jsonData.addProperty("grade", finishData.inputOperatorGrade);
            jsonData.add("gradeList", jsonArray);
        }
        return addFinishCheckParams(jsonData, finishData, fromQpi)
    }

    /**
     * Defaults fromQpi to false, so the payload goes under std.
     */
    fun getRectifyRequest(finishData: QualityCheckLocalData): List<MultipartBody.Part> {
        return getRectifyRequest(finishData, false)
    }

    fun getRoleJson(personId: String, personName: String, type: String, grade: String): JsonObject {
        val jsonData = JsonObject()
        jsonData.addProperty("personId", personId);
        jsonData.addProperty("personName", personName);
        jsonData.addProperty("type", type);
        jsonData.addProperty("grade", grade);
        return jsonData
    }

    /**
     * 代办整改完成
     * @param itemId String
     * @param description String
     * @param paths List<String>
     * @return List<MultipartBody.Part>
     */
    fun abarbeitungFinish(itemId: String, description: String?, paths: List<String>):
            List<MultipartBody.Part> {
        val arrayList: ArrayList<MultipartBody.Part> = arrayListOf()
        addUrl(arrayList, paths)
        arrayList.add(MultipartBody.Part.createFormData("id", itemId))
        // memo is left out entirely when description is null or empty.
        if (!description.isNullOrEmpty()) {
            arrayList.add(MultipartBody.Part.createFormData("memo", description))
        }
        return arrayList
    }

    /**
     * 代办审核完成
     * @param itemId String
     * @param description String
     * @param paths List<String>
     * @param auditResult String
     * @param auditType String
     * @return List<MultipartBody.Part>
     */
    fun abarbeitungAudit(
        itemId: String,
        description: String?,
        paths: List<String>,
        auditResult: String,
        auditType: String
    ): List<MultipartBody.Part> {
        val arrayList: ArrayList<MultipartBody.Part> = arrayListOf()
        addUrl(arrayList, paths)
        arrayList.add(MultipartBody.Part.createFormData("id", itemId))
        // Unlike abarbeitungFinish, auditContent is always sent, as an empty string when there is
        // no description.
        arrayList.add(
            MultipartBody.Part.createFormData(
                "auditContent",
                if (description.isNullOrEmpty()) "" else description
            )
        )
        arrayList.add(MultipartBody.Part.createFormData("auditResult", auditResult))
        arrayList.add(MultipartBody.Part.createFormData("auditType", auditType))
        return arrayList
    }

    /**
     * Adds one part named file for each path whose result from
     * ImageCacheUtils.imageCompressorNoSave is a regular file. Empty paths and non-file results
     * are skipped silently. Every part is labeled image/png, whatever the real format.
     */
    private fun addUrl(arrayList: ArrayList<MultipartBody.Part>, paths: List<String>) {
        for (path in paths) {
            if (path.isNotEmpty()) {
                val file = ImageCacheUtils.imageCompressorNoSave(path)
                if (file.isFile) {
                    val requestFile = RequestBody.create(MediaType.parse("image/png"), file)
                    arrayList.add(MultipartBody.Part.createFormData("file", file.name, requestFile))
                }
            }
        }
    }
}
