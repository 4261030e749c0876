package com.galvifen.timething.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.entity.TypeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RealmUtilNotesTest {

    private TypeInfo type(String name) {
        for (TypeInfo t : RealmUtil.getInstance().findAllTypes()) {
            if (t.getTypeName().equals(name)) return t;
        }
        return null;
    }

    @Test
    public void addTypeAndNoteGiveUniqueNotesWithTypeIds() {
        RealmUtil util = RealmUtil.getInstance();
        int seeded = util.findAllTypes().size();
        util.addType("甲");
        util.addNote("甲1", type("甲"));
        util.addType("乙");
        util.addNote("乙1", type("乙"));
        NoteInfo moved = util.addNote("乙2", type("乙"));
        assertEquals(seeded + 5, util.getNoteCount());
        Set<String> ids = new HashSet<>();
        for (NoteInfo n : util.findAllNote()) ids.add(n.getNoteId());
        assertEquals(seeded + 5, ids.size());
        for (TypeInfo t : util.findAllTypes()) {
            for (NoteInfo n : t.getNoteInfos()) assertEquals(t.getTypeId(), n.getTypeId());
        }

        // 修改日程：改名并移到另一个类型
        util.updateNote(moved.getNoteId(), "乙二", type("甲").getTypeId());
        assertEquals("乙二", moved.getContent());
        assertEquals(type("甲").getTypeId(), moved.getTypeId());
        assertTrue(type("甲").getNoteInfos().contains(moved));
        assertFalse(type("乙").getNoteInfos().contains(moved));
    }
}
