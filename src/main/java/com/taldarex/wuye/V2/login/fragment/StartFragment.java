package com.taldarex.wuye.V2.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.login.activity.NewLoginActivity;
import com.taldarex.wuye.system.SpUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link StartFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StartFragment extends Fragment {

    /**
     * Bundle key for the page number, expected to be 1, 2 or 3.
     */
    private static final String ARG_PARAM1 = "param1";

    private int mParam1;

    public StartFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment StartFragment.
     */
    public static StartFragment newInstance(int param1) {
        // The page travels in the arguments Bundle rather than a constructor parameter, because
        // the system restores arguments when it recreates the fragment.
        StartFragment fragment = new StartFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the page stays 0. No branch below matches, so the layout's own image
        // and text visibility are kept.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_start_fragment1, container, false);
        ImageView iv_body = view.findViewById(R.id.iv_start);
        TextView tv_body = view.findViewById(R.id.tv_start);
        if (mParam1 == 1) {
            iv_body.setImageResource(R.mipmap.start_one);
            tv_body.setVisibility(View.GONE);
        } else if (mParam1 == 2) {
            iv_body.setImageResource(R.mipmap.start_two);
            tv_body.setVisibility(View.GONE);
        } else if (mParam1 == 3) {
            iv_body.setImageResource(R.mipmap.start_three);
            // Only the third page shows the text that leaves the guide.
            tv_body.setVisibility(View.VISIBLE);
        }
        // The listener is set on every page but can only be clicked where the text is visible.
        tv_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewLoginActivity.class));
                // Records under isFirstStart that the guide was passed. Finishing the host
                // activity keeps it out of the back stack behind the login screen.
                SpUtils.writeBoolConfig("isFirstStart", false, getActivity());
                getActivity().finish();
            }
        });
        return view;
    }
}
