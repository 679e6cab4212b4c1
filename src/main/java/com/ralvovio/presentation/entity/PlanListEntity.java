package com.ralvovio.presentation.entity;

import com.ralvovio.presentation.bean.Plan;

import java.util.List;

/**
 * The panel's answer listing its plans.
 */
public final class PlanListEntity {
    public List<Plan> list;

    public List<Plan> getList() {
        return list;
    }
}
