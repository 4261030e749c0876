/*
 * Checks that details written through SQLiteDatabaseUtil come back from queryUserRecord with the
 * fields the bean helper set. The helper fills user number, content, use time and creation time.
 * The test counts the rows first, so it works whatever the store already holds, and then reads the
 * two new rows at positions before and before + 1.
 */
package com.galvifen.timething.db;

import static org.junit.Assert.assertEquals;

import com.galvifen.timething.bean.UserRecordDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    private UserRecordDetailBean bean(String content, long useTime) {
        UserRecordDetailBean b = new UserRecordDetailBean();
        b.setUserno("42");
        b.setContent(content);
        b.setUse_time(useTime);
        b.setCreate_time("2024-01-05 08:00:00");
        return b;
    }

    @Test
    public void sqliteInsertsAndReadsDetails() {
        int before = SQLiteDatabaseUtil.queryUserRecord().size();
        SQLiteDatabaseUtil.insertUserRecordDetail(bean("读书", 30));
        SQLiteDatabaseUtil.insertUserRecordDetail(bean("跑步", 45));
        List<UserRecordDetailBean> rows = SQLiteDatabaseUtil.queryUserRecord();
        assertEquals(before + 2, rows.size());
        // This relies on queryUserRecord returning rows in insertion order, so the two new rows
        // follow every earlier one.
        UserRecordDetailBean a = rows.get(before), b = rows.get(before + 1);
        assertEquals("读书", a.getContent());
        assertEquals(30, a.getUse_time());
        assertEquals("42", a.getUserno());
        assertEquals("2024-01-05 08:00:00", a.getCreate_time());
        assertEquals("跑步", b.getContent());
        assertEquals(45, b.getUse_time());
    }
}
