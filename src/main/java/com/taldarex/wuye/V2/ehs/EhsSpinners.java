package com.taldarex.wuye.V2.ehs;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.ehs.bean.EhsProjectBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Spinners of the EHS forms: names shown in a spinner, and the projects of an EhsProjectBean reply in
 * the screen's project_spinner.
 */
final class EhsSpinners {
    private EhsSpinners() {
    }

    /** Keeps the reply's projects in projects and shows their names, after the first ones given, in project_spinner. */
    static void fillProjects(Activity activity, EhsProjectBean bean, List<EhsProjectBean.Project> projects, String... first) {
        projects.clear();
        projects.addAll(bean.getList());
        List<String> names = new ArrayList<>(Arrays.asList(first));
        for (EhsProjectBean.Project project : projects) {
            names.add(project.getProject_name());
        }
        fill(activity, R.id.project_spinner, names);
    }

    /** Shows the names in the screen's spinner spinnerId. */
    static void fill(Activity activity, int spinnerId, List<String> names) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) activity.findViewById(spinnerId)).setAdapter(arrayAdapter);
    }
}
