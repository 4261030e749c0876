package com.galvifen.timething.bean;

import io.realm.RealmObject;

/** 时间记录*/
public class TimeRecordBean extends RealmObject {
}
