/*
 * Shows one tab of the re-inspection screen, with its mode chosen by the title argument. For "待复验"
 * it loads the bill's pending reforms through getUploadReviewData and lets a child click flip each
 * row's isRectify. It then sends the whole list to HouseInspectionSignActivity, and a RESULT_OK
 * from signing is passed up before the host activity finishes. Any other title hides the submit
 * button, loads problem rows with the title as the status, and opens
 * HouseInspectionReviewHistoryActivity for a tapped row. initData reads title and houseInfo, which
 * initView sets; houseInfo is lateinit, so calling initData first would throw.
 */
package com.taldarex.wuye.V2.houseInspection.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.activity.HouseInspectionReviewHistoryActivity
import com.taldarex.wuye.V2.houseInspection.activity.HouseInspectionSignActivity
import com.taldarex.wuye.V2.houseInspection.adapter.HouseInspectionProblemAdapter
import com.taldarex.wuye.V2.houseInspection.adapter.HouseInspectionReviewAdapter
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionInfoBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyChildBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionReviewView
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.fragment_house_inspection_review.*
import java.io.Serializable

/**
 * 复验的一个页签：待复验时逐条选通过/不通过并签名提交；待整改、已通过只列出问题，点一条看复验历史
 */
class HouseInspectionReviewFragment : BaseFragment<HouseInspectionPresenter>(), HouseInspectionReviewView {

    /**
     * Tab title from the arguments; it picks the adapter and the request, and for the other tabs
     * it is also the status sent to the server.
     */
    private var title = ""
    private lateinit var houseInfo: HouseInspectionInfoBean
    private val reviewAdapter = HouseInspectionReviewAdapter(R.layout.item_house_inspection_review_layout)
    private val problemAdapter = HouseInspectionProblemAdapter(R.layout.item_house_inspection_problem_layout)

    override fun getLayoutId() = R.layout.fragment_house_inspection_review

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The !! calls throw when the arguments or the title are missing; newInstance always
        // supplies both keys.
        title = arguments!!.getString("title")!!
        houseInfo = arguments!!.getSerializable("HouseInfo") as HouseInspectionInfoBean
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        if (title == "待复验") {
            mRecyclerView.adapter = reviewAdapter
            reviewAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
                val item = reviewAdapter.data[position]
                // true marks the reform as still failing and false as passed; getUploadReviewData
                // starts every row at false, so each tap flips one row between the two.
                item.isRectify = !item.isRectify
                reviewAdapter.notifyItemChanged(position)
            })
            btn_submit.setOnClickListener {
                // With nothing loaded, or the load not yet back, the sign screen is never opened.
                if (reviewAdapter.data.isEmpty()) {
                    CommonToast.getInstance("暂无待复验的问题").show()
                    return@setOnClickListener
                }
                val intent = Intent(requireContext(), HouseInspectionSignActivity::class.java)
                intent.putExtra("HouseInfo", houseInfo as Serializable)
                intent.putExtra("isReview", true)
                // A new ArrayList of the current rows goes out as the Serializable extra, carrying
                // the choices as they stand at this tap.
                intent.putExtra("reviewData", ArrayList(reviewAdapter.data))
                startActivityForResult(intent, SIGN)
            }
        } else {
            btn_submit.visibility = View.GONE
            mRecyclerView.adapter = problemAdapter
            problemAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val intent = Intent(requireContext(), HouseInspectionReviewHistoryActivity::class.java)
                intent.putExtra("reformId", problemAdapter.data[position].id)
                startActivity(intent)
            })
        }
    }

    override fun initData() {
        // Only the "待复验" tab asks for editable review data; every other tab sends its title as the
        // status for getReviewBillList.
        if (title == "待复验") mPresenter.getUploadReviewData(houseInfo.id)
        else mPresenter.getReviewBillList(houseInfo.id, title)
    }

    override fun getReviewBillList(data: List<HouseInspectionRectifyChildBean>) {
        problemAdapter.setNewData(data)
    }

    override fun getUploadReviewData(data: List<HouseInspectionSubmitData>) {
        reviewAdapter.setNewData(data)
    }

    override fun deleteLocalReviewBillById(id: String, type: Int) {
        // Removes the row at the position passed as type and animates just that one removal.
        reviewAdapter.data.removeAt(type)
        reviewAdapter.notifyItemRemoved(type)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGN && resultCode == Activity.RESULT_OK) {
            // The sign screen's result Intent is handed on unchanged, so whoever opened the host
            // activity sees RESULT_OK with the same extras.
            requireActivity().setResult(Activity.RESULT_OK, data)
            requireActivity().finish()
        }
    }

    companion object {
        private const val SIGN = 1203

        fun newInstance(title: String, houseInfo: HouseInspectionInfoBean): Fragment {
            val fragment = HouseInspectionReviewFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putSerializable("HouseInfo", houseInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
