package com.taldarex.wuye.V2.message.fragment

import android.os.Bundle
import android.view.View
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R

/**
 * 消息 tab（NewMainActivity 隐藏了它的按钮）：消息接口未知，只显示"暂无消息"
 */
class MessageFragment : BaseFragment<BasePresenter<*, *>>() {
    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setFitsSystemWindows(view.findViewById(R.id.fit_layout), true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (isViewCreated) {
            setFitsSystemWindows(requireView().findViewById(R.id.fit_layout), !hidden)
        }
    }
}
