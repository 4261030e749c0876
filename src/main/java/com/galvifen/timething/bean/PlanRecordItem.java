/*
 * Holds four private fields for one record, with no methods to read them.
 */
package com.galvifen.timething.bean;

import java.util.Date;

/**
 * Plan One Finish Time
 *
 */
public class PlanRecordItem {

    private Date createTime;
    private long times;
    private float progress;
    private int status;

}
