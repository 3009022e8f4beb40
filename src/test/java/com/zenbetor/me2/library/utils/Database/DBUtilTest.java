/*
 * Checks DBUtil.saveGetDBList against the Robolectric database. A non-null list is stored and
 * returned, and a null list reads back what is stored. A later non-null list replaces the stored
 * rows instead of adding to them. The input is parsed from JSON the way Gson reads a server
 * answer, and the database is deleted after each test so no rows carry over.
 */
package com.zenbetor.me2.library.utils.Database;

import static org.junit.Assert.assertEquals;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdavex.onlinelib.entity.QTypeInfo;
import com.valdavex.onlinelib.entity.QuestionTypeBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {

    @After
    public void tearDown() {
        DBUtil.getInstance().deleteDatabase();
    }

    /**
     * The question-type cache of the classroom: what the server sends is stored with each
     * subject's types, read back later, and replaced by the next answer.
     */
    @Test
    public void questionTypesAreStoredWithTheirTypesAndReplaced() {
        List<QTypeInfo> stored = DBUtil.saveGetDBList(fromServer("[{\"subjectName\":\"数学\",\"subjectId\":2,"
                + "\"questionTypeList\":[{\"id\":1,\"name\":\"单选\"},{\"id\":4,\"name\":\"填空\"}]},"
                + "{\"subjectName\":\"物理\",\"subjectId\":5,\"questionTypeList\":[{\"id\":7,\"name\":\"实验\"}]}]"),
                QTypeInfo.class);
        assertEquals(2, stored.size());

        // Passing null saves nothing and returns the rows stored by the call above, including each
        // subject's nested type list.
        List<QTypeInfo> read = DBUtil.saveGetDBList(null, QTypeInfo.class);
        assertEquals(2, read.size());
        // The order of the rows read back is not relied on, so the subject with id 2 is picked by
        // its id.
        QTypeInfo maths = read.get(0).getSubjectId() == 2 ? read.get(0) : read.get(1);
        assertEquals("[单选, 填空]", names(maths.getList()));

        List<QTypeInfo> replaced = DBUtil.saveGetDBList(fromServer("[{\"subjectName\":\"语文\",\"subjectId\":3,"
                + "\"questionTypeList\":[{\"id\":9,\"name\":\"作文\"}]}]"), QTypeInfo.class);
        // Only subject 3 is left, so the two earlier subjects were dropped rather than merged with
        // the new answer.
        assertEquals(1, replaced.size());
        assertEquals(3, replaced.get(0).getSubjectId());
        assertEquals("[作文]", names(replaced.get(0).getList()));
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type List<QTypeInfo>, so Gson builds
     * QTypeInfo elements, each with its nested type list.
     */
    private static List<QTypeInfo> fromServer(String json) {
        return new Gson().fromJson(json, new TypeToken<List<QTypeInfo>>() {
        }.getType());
    }

    /**
     * Sorting the names makes the comparison independent of the order in which the types were
     * stored; an empty list gives "[]".
     */
    private static String names(List<QuestionTypeBean> types) {
        List<String> names = new ArrayList<>();
        for (QuestionTypeBean type : types) {
            names.add(type.getName());
        }
        java.util.Collections.sort(names);
        return names.toString();
    }
}
