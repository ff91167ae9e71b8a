/*
 * Hosts MessageFragment as a child fragment. It returns a FrameLayout with a fixed id as the
 * container and adds the child only on a fresh start.
 */
package com.taldarex.wuye.V2.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.taldarex.wuye.R;

/**
 * 旧版首页的消息 tab：内容即 MessageFragment（MessageFragment 是 final 的 Kotlin 类，这里作为子 Fragment 放入）
 */
public class NotifyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The id is the transaction target, and it lets the child fragment manager find the
        // container again after recreation.
        layout.setId(R.id.notify_content);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After recreation, the child fragment manager restores MessageFragment by itself, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.notify_content, new MessageFragment()).commit();
        }
    }
}
