/*
 * Keeps one process-wide LiteOrm handle on the database file "remote.db" and wraps its CRUD calls.
 * The static saveGet helpers replace every stored row of an entity class with the given data and
 * then read the table back, so callers get either the fresh data or the last stored copy.
 * getInstance builds the single instance on first use. deleteDatabase drops the file and clears
 * that instance, so the next getInstance opens a new one.
 */
package com.zenbetor.me2.library.utils.Database;

import com.zenbetor.me2.library.BaseApp;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DBUtil {
    private static final String DB_NAME = "remote.db";
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DBUtil manager;
    private LiteOrm liteOrm;

    private DBUtil() {
        if (liteOrm == null) {
            // Opens or creates the database through LiteOrm in cascade mode, using the application
            // context from BaseApp.
            liteOrm = LiteOrm.newCascadeInstance(BaseApp.getAppContext(), DB_NAME);
        }
    }

    public static DBUtil getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from building two instances.
        if (manager == null) {
            synchronized (DBUtil.class) {
                if (manager == null) {
                    manager = new DBUtil();
                }
            }
        }
        return manager;
    }

    /**
     * A non-null list, even an empty one, deletes all rows of clazz and saves the list; null
     * leaves the table as it is. Either way the result is read back from the table and is never
     * null, e.g. null input on an empty table returns an empty ArrayList.
     */
    public static <T> List<T> saveGetDBList(List<T> list, Class<T> clazz) {
        if (list != null) {
            getInstance().deleteAll(clazz);
            getInstance().insertAll(list);
        }

        list = getInstance().queryAll(clazz);
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> T saveGetDB(T object, Class<T> clazz) {
        if (object != null) {
            getInstance().deleteAll(clazz);
            getInstance().insert(object);
        }

        // Reads the row whose primary key is 1, which is not necessarily the object just saved.
        object = getInstance().query(1, clazz);
        if (object == null) {
            // With no row found, falls back to clazz's no-argument constructor; if that throws,
            // the trace is printed and null is returned.
            try {
                object = clazz.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    //------------------------CRUD方法--------------------------//

    /**
     * 插入一条记录
     *
     * @param t （必须是带有@Table注解的类）
     * @return 返回主键ID
     */
    public <T> long insert(T t) {
        return liteOrm.save(t);
    }

    /**
     * 插入所有记录
     *
     * @param list
     */
    public <T> void insertAll(List<T> list) {
        liteOrm.save(list);
    }

    /**
     * 更新一条记录
     *
     * @param t
     * @return 影响的行数
     */
    public <T> int update(T t) {
        return liteOrm.update(t);
    }

    /**
     * 更新集合
     *
     * @param list
     * @return 影响的行数
     */
    public <T> int updateAll(List<T> list) {
        return liteOrm.update(list);
    }

    /**
     * 按主键id查询
     *
     * @param clazz
     * @return T
     */
    public <T> T query(long id, Class<T> clazz) {
        return liteOrm.queryById(id, clazz);
    }

    /**
     * 查询全部
     *
     * @param clazz
     * @return T
     */
    public <T> List<T> queryAll(Class<T> clazz) {
        return liteOrm.query(clazz);
    }

    public <T> List<T> queryByWhere(Class<T> clazz, String field, Object[] value) {
        // field goes into the SQL text as given and the single "?" binds value, so value should
        // hold one element, e.g. field "name" and value {"a"} give name=?.
        return liteOrm.query(new QueryBuilder<T>(clazz).where(field + "=?", value));
    }

    public <T> List<T> queryByWhereLength(Class<T> clazz, String field, Object value[], int start,
                                          int length) {
        // start is the row offset and length the row count, so start 0 and length 10 return the
        // first ten matches.
        return liteOrm.query(
                new QueryBuilder<T>(clazz).where(field + "=?", value).limit(start, length));
    }

    /**
     * 删除一条记录
     *
     * @param t
     */
    public <T> void delete(T t) {
        liteOrm.delete(t);
    }

    /**
     * 删除全部记录
     *
     * @param clazz
     */
    public <T> void deleteAll(Class<T> clazz) {
        liteOrm.deleteAll(clazz);
    }

    /**
     * 删除集合
     *
     * @param list
     */
    public <T> void deleteList(List<T> list) {
        liteOrm.delete(list);
    }

    /**
     * 删除数据库
     */
    public void deleteDatabase() {
        liteOrm.deleteDatabase();
        // Clearing manager makes the next getInstance build a new instance with a new LiteOrm;
        // this instance's liteOrm is null afterwards, so any reference still held to it must not
        // be used.
        manager = null;
        liteOrm = null;
    }

}
