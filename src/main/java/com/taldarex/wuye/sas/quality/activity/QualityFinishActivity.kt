/*
 * Lets the user complete one quality-check project, or save their progress on it as a draft. It
 * loads a QualityProjectData row using the "dataId" extra. If that project has a draft of this
 * screen's own type, the saved memo and its not-yet-uploaded files are restored. Both bottom
 * buttons run savePhotos(), which writes QualityFile rows for the shown paths. Finishing also
 * stamps the project as finished, deletes its draft, posts a FragmentTitleBean on EventBus and
 * closes the screen. mPhotoPaths is the one list that the grid, the picker delegate and the save
 * methods all read and change.
 */
package com.taldarex.wuye.sas.quality.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.ImageCacheUtils
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.normalInspection.bean.FragmentTitleBean
import com.taldarex.wuye.V2.system.TimeUtils
import com.taldarex.wuye.V2.works.newInspection.adapter.TakePhotoGridAdapter
import com.taldarex.wuye.permission.IPermissionRequest
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.permission.PermissionRequestImpl
import com.taldarex.wuye.sas.quality.bean.QualityDraft
import com.taldarex.wuye.sas.quality.bean.QualityFile
import com.taldarex.wuye.sas.quality.bean.QualityProjectData
import com.taldarex.wuye.sas.quality.delegate.ChoiceFile
import com.taldarex.wuye.sas.quality.delegate.ChoiceFileImpl
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.QualityDbHelper
import com.taldarex.wuye.sas.quality.util.QualitySettingUtil
import com.taldarex.wuye.widget.CommonToast
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class QualityFinishActivity : BaseActivity<QualityProjectCheckPresenter>() {

    /**
     * Created on first use with a max duration of 15. It handles picking, previewing and adding
     * media for the grid.
     */
    val delegateBase: ChoiceFile by lazy {
        ChoiceFileImpl(this).apply { setMaxDuration(15) }
    }

    var projectData: QualityProjectData? = null
    private var isFromDraft = false
    private var qualityDraft: QualityDraft? = null
    /**
     * True only when the stored draft's dataType equals draftType. It decides whether the draft's
     * memo and files are restored, and whether saveDraft must reset the draft before reusing it.
     */
    private var isSameDraftType = false

    private var mPhotoGridAdapter: TakePhotoGridAdapter? = null
    private val mPhotoPaths = ArrayList<String>()
    /**
     * Paths that were loaded from QualityFile rows already in the database. savePhotos skips these
     * so a reopened draft does not store its files twice.
     */
    private val mDBPhotos = ArrayList<String>()

    private val draftType = "完成草稿"

    /**
     * How many items the grid can hold. It starts at 8, drops to 1 when the draft's only file is
     * an .mp4, and is replaced by the value the delegate returns after each pick.
     */
    private var maxMum: Int = 8

    override fun initView() {
        // If the intent has no "dataId", the row with id 1 is loaded.
        projectData =
            LitePal.find(QualityProjectData::class.java, intent.getLongExtra("dataId", 1L))
        findViewById<TextView>(R.id.tv_quality_finish_project_name).text =
            projectData!!.projectName

        startLoading()
        isFromDraft = projectData!!.saveDraft!!
        if (isFromDraft) {
            // Takes the first draft row returned for this project's beanId.
            qualityDraft =
                QualityDbHelper.getInstance().queryQualityDraft(projectData!!.beanId!!)[0]
            isSameDraftType = qualityDraft!!.dataType == draftType
            if (isSameDraftType) {
                val memo = qualityDraft!!.memo!!
                if (memo.isNotEmpty()) {
                    findViewById<EditText>(R.id.ed_quality_finish_description).setText(memo)
                }
                val files =
                    QualityDbHelper.getInstance().queryUnUploadQualityFiles(projectData!!.beanId!!)
                if (files.isNotEmpty()) {
                    for (file in files) {
                        mPhotoPaths.add(file.localUrl!!)
                        mDBPhotos.add(file.localUrl!!)
                        // a single saved video limits the grid to one item
                        if (files.size == 1 && file.localUrl!!.endsWith(".mp4")) {
                            maxMum = 1
                        }
                    }
                }
            }
        }
        stopLoading()

        setPictureRecyclerView()

        setListener()
    }


    private fun setPictureRecyclerView() {
        findViewById<RecyclerView>(R.id.quality_finish_recycler).layoutManager =
            GridLayoutManager(this, 4)
        resetPhotosAdapter()
    }

    override fun getLayoutId(): Int = R.layout.activity_quality_finish

    override fun initPresenter() {
        mPresenter = QualityProjectCheckPresenter().apply {
            initPresenter(QualityProjectModel(), this@QualityFinishActivity)
        }
    }

    override fun initData() {
        mPresenter.queryBaseSettingIfEmpty()
    }

    /**
     * The grid adapter is built with mPhotoPaths, the capacity maxMum and a click listener. The
     * listener returns early unless storage permission is already granted.
     */
    private fun resetPhotosAdapter() {
        mPhotoGridAdapter = TakePhotoGridAdapter(
            this@QualityFinishActivity,
            mPhotoPaths,
            0,
            maxMum,
            object : TakePhotoGridAdapter.onClickItemListener {
                override fun click(position: Int) {
                    if (!checkPermissions()) {
                        return
                    }
                    // The last position depends on how full the grid is. With 3 of 8 paths it
                    // opens the chooser, passing the current count. With 8 of 8 it previews
                    // photos. With 1 of 1 it plays the video.
                    if (position == mPhotoGridAdapter!!.itemCount - 1) {
                        if (mPhotoPaths.size < maxMum) {
                            delegateBase.showDialog(2, mPhotoPaths.size)
                        } else if (mPhotoPaths.size == maxMum) {
                            if (maxMum == 1) {
                                delegateBase.preViewVideo(mPhotoPaths[0])
                            } else {
                                delegateBase.preViewBigPhoto(mPhotoPaths, position)
                            }
                        }
                    } else {
                        // Any other position plays the video when the list holds a single .mp4;
                        // otherwise it opens the photo viewer at that index.
                        if (mPhotoPaths.size == 1 && mPhotoPaths[0].contains(".mp4")) {
                            delegateBase.preViewVideo(mPhotoPaths[0])
                        } else {
                            delegateBase.preViewBigPhoto(mPhotoPaths, position)
                        }
                    }
                }

                override fun imgDeleteClick(position: Int) {
                    deletePictureFile(position)
                    // Sends the current capacity back to the adapter after a delete so the grid
                    // can resize itself.
                    mPhotoGridAdapter!!.resetMaxNum(maxMum)
                }

            },
            true
        )
        findViewById<RecyclerView>(R.id.quality_finish_recycler).adapter = mPhotoGridAdapter
    }

    override fun initPermissionRequest(): IPermissionRequest {
        return PermissionRequestImpl(this)
    }


    fun checkPermissions(): Boolean {
        // If storage permission is missing, it asks for it and returns false, so the tap that
        // triggered this does nothing. The user has to tap again after granting.
        if (mPermissionRequest?.checkPermissions(PermissionConstant.EXTERNAL_STORAGE) == false) {
            mPermissionRequest?.requestPermission(PermissionConstant.EXTERNAL_STORAGE)
            return false
        }
        return true
    }


    /**
     * The path is removed from the list and the grid refreshes straight away.
     * deletePictureFileAsync then runs with that path on an IO coroutine, off the UI thread.
     */
    private fun deletePictureFile(position: Int) {
        val path: String = mPhotoPaths[position]
        mPhotoPaths.remove(path)
        mPhotoGridAdapter!!.notifyDataSetChanged()
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
            deletePictureFileAsync(path)
        }
    }

    fun setListener() {
        findViewById<TextView>(R.id.tv_bottom_left).setOnClickListener {
            saveDraft()
        }
        findViewById<TextView>(R.id.tv_bottom_right).setOnClickListener {
            finishData()
        }
    }

    private fun finishData() {
        val description =
            findViewById<EditText>(R.id.ed_quality_finish_description).text.toString()
        // When the forcePhoto setting is on, the project cannot be finished without at least one
        // item.
        if (QualitySettingUtil.forcePhoto() && mPhotoPaths.isEmpty()) {
            CommonToast.getInstance("图片不能为空").show()
            return
        }
        resetToFirstLoad()
        startLoading()
        // An empty description leaves any memo already on the project unchanged.
        if (!TextUtils.isEmpty(description)) {
            projectData!!.memo = description
        }
        // These steps run in order on the main dispatcher: store the files, mark the project
        // "finish" with the current time, delete the draft if there was one, post the refresh
        // event, then close.
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
            savePhotos()
            projectData!!.run {
                finishTime = TimeUtils.currentTime()
                finishType = "finish"
                // the draft is deleted below, so the project no longer has one
                setToDefault("saveDraft")
                update(projectData!!.id!!)
            }
            if (isFromDraft) {
                LitePal.delete(QualityDraft::class.java, qualityDraft!!.id!!)
            }
            EventBus.getDefault().post(FragmentTitleBean(null, 0, true, true, "finish"))
            stopLoading()
            finish()
        }
    }

    private fun saveDraft() {
        val description =
            findViewById<EditText>(R.id.ed_quality_finish_description).text.toString()
        val projectName: String? = projectData!!.projectName
        val projectID: String? = projectData!!.beanId
        // A draft needs at least a photo or some text. Either one is enough.
        if (mPhotoPaths.isEmpty() && TextUtils.isEmpty(description)) {
            CommonToast.getInstance("图片或描述信息不能为空").show()
            return
        }
        if (isFromDraft) {
            qualityDraft!!.run {
                memo = description
                // A draft of a different type is reset, given this screen's type, and has its
                // project's file rows deleted. mDBPhotos is only filled for a same-type draft, so
                // in this case it is empty and savePhotos stores every path again.
                if (!isSameDraftType) {
                    resetValue()
                    dataType = draftType
                    deleteFileDB(projectID!!)
                }
                update(id!!)
            }
        } else {
            // A new draft is created, and the project's saveDraft flag is set. On the next visit
            // initView sees that flag and restores this draft.
            QualityDraft(projectName, description, draftType, projectID).save()
            projectData!!.run {
                saveDraft = true
                update(projectData!!.id!!)
            }
        }
        savePhotos()
        finish()
    }

    private fun savePhotos() {
        for (photoPath in mPhotoPaths) {
            if (isFromDraft) {
                // For a reopened draft, only paths added in this session get new rows.
                if (!mDBPhotos.contains(photoPath)) {
                    saveQualityFile(photoPath, projectData!!.beanId!!)
                }
            } else {
                saveQualityFile(photoPath, projectData!!.beanId!!)
            }
        }
    }

    private fun saveQualityFile(it: String, beanId: String) {
        // The file is compressed first. The row keeps the original path, but records the
        // compressed file's length and name, together with the user's authorization and the
        // project's beanId.
        val file: File = ImageCacheUtils.imageCompressorNoSave(it)
        val authorization = UserInfoUtil.getInstance().authorization
        val length = file.length()
        val file1 = file.name
        QualityFile(it, authorization, beanId, length, file1).save()
    }

    private fun deleteFileDB(beanId: String) {
        QualityDbHelper.getInstance().deleteFileByProjectId(beanId)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.run {
            // Runs only when the result carries data. The delegate adds the picked paths to
            // mPhotoPaths and refreshes the adapter. The number it returns becomes the new grid
            // capacity.
            maxMum = delegateBase.addPathByActivityResult(
                requestCode,
                mPhotoPaths,
                mPhotoGridAdapter,
                this
            )
        }
    }
}
