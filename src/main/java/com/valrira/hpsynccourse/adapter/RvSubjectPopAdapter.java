package com.valrira.hpsynccourse.adapter;

import android.content.Context;

import com.icy.libhttp.model.SubjectAndModuleBean;

import java.util.List;

// The subjects of the subject popup.
public class RvSubjectPopAdapter extends PopListAdapter<SubjectAndModuleBean.SubjectsBean> {

    public RvSubjectPopAdapter(Context context, List<SubjectAndModuleBean.SubjectsBean> items) {
        super(context, items);
    }

    @Override
    public String getName(SubjectAndModuleBean.SubjectsBean item) {
        return item.getName();
    }
}
