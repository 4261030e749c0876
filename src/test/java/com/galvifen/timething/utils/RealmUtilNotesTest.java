/*
 * Adds two types and three notes through the RealmUtil singleton. It then checks the note count,
 * that every note id is distinct, and that each note listed under a type carries that type's id.
 */
package com.galvifen.timething.utils;

import static org.junit.Assert.assertEquals;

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
        util.addNote("乙2", type("乙"));
        // After two addType and three addNote calls, getNoteCount is expected to be the starting
        // type count plus five. The id set must be just as large, so no two notes may share an id.
        assertEquals(seeded + 5, util.getNoteCount());
        Set<String> ids = new HashSet<>();
        for (NoteInfo n : util.findAllNote()) ids.add(n.getNoteId());
        assertEquals(seeded + 5, ids.size());
        for (TypeInfo t : util.findAllTypes()) {
            for (NoteInfo n : t.getNoteInfos()) assertEquals(t.getTypeId(), n.getTypeId());
        }
    }
}
