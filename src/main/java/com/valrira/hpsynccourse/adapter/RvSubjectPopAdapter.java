/*
 * Supplies SubjectsBean rows to the shared popup list adapter and labels each row with the
 * subject's name; selection and row views come from the base class.
 */
package com.valrira.hpsynccourse.adapter;

import com.icy.libhttp.model.SubjectAndModuleBean;

import java.util.List;

// The subjects of the subject popup.
public class RvSubjectPopAdapter extends PopListAdapter<SubjectAndModuleBean.SubjectsBean> {

    public RvSubjectPopAdapter(List<SubjectAndModuleBean.SubjectsBean> items) {
        super(items);
    }

    @Override
    public String getName(SubjectAndModuleBean.SubjectsBean item) {
        return item.getName();
    }
}
